/*
 * Declares the Retrofit endpoints for news content, comments, praise, collections, live rooms,
 * live bookings, read counts and root-path fetches; Retrofit turns each annotated method into an
 * HTTP request when it is called. Methods ending in Rx return the Observable type, and the rest return a
 * Call that the caller must execute or enqueue. Several endpoints are declared in both forms with
 * the same path and parameters. Form posts send their map as url-encoded body fields, GETs send it
 * as query parameters, and methods with a BaseUrlName parameter add that request header with the
 * given string. Relative paths resolve against the base URL of the Retrofit instance that creates
 * this interface.
 */
package app.api2;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.EntryListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations the first time that method is called through the
 * proxy, unless eager validation is enabled on the builder. A mismatched pair, such as a field map
 * without form encoding, therefore shows up as an exception at call time.
 */
public interface NewsApi {

    // 我的直播预约列表
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getMyAdvanceList")
    Observable < ResponseBody > getMyAdvanceListRx(@FieldMap HashMap<String, String> params);

    /**
     * Sends GET "/" with a BaseUrlName header set to devRange, and Retrofit omits the header when
     * devRange is null. The ResponseBody is passed through unparsed, so the caller must read it
     * and close it. A Call can be executed only once, so use clone() to retry.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlData(@Header("BaseUrlName") String devRange);

    /**
     * Builds the same request as fetchBaseUrlData (root path plus BaseUrlName header); only the
     * Java method name differs.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlFile(@Header("BaseUrlName") String devRange);

    //首页获取轮播
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> queryMap);

    /**
     * 发表评论
     */
    @POST("sceneapi/api/scene/live/doComment")
    @FormUrlEncoded
    Call<CommonResponse> submitLiveComment(@FieldMap HashMap<String, String> params);

    /**
     * 获取推荐内容列表
     */
    @POST("/recommendapi/recommend/contents")
    Observable < ResponseBody > getRecommendedContents(@Body Object body);

    /**
     * 获取最新客户端基础信息
     */
    @GET("/")
    Call<NewsVersionResponse> fetchVersionInfo(@Header("BaseUrlName") String url);

    /**
     * Rx twin of getShareStyleCards, with the same GET path and query map. Returning Observable instead
     * of Call needs a matching call adapter on the Retrofit builder, or the first invocation
     * throws.
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Observable < ResponseBody > getShareStyleCardsRx(@QueryMap HashMap<String, String> queryMap);

    /**
     * Call form of getSiteChannelListByCodeRx. Retrofit throws when a query map holds a null key
     * or a null value, so callers must leave out absent entries rather than put nulls.
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelsByCode(@QueryMap HashMap<String, String> queryMap);

    /**
     * 提交评论
     *
     * @param params 参数
     * @return 结果
     */
    @POST("contentapi/api/content/addComment")
    @FormUrlEncoded
    Call<AddCommentResponse> addContentComment(@FieldMap HashMap<String, String> params);

    // 请求时间戳
    @GET("http://activity.newsapp.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getEntryTimestamp(@QueryMap HashMap<String, String> params);

    // 获取报名详情
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntryDetail(@Header("BaseUrlName") String devRange, @QueryMap HashMap<String, String> params);

    // 请求相关内容推荐列表
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> getRelatedContentList(@Header("BaseUrlName") String devRange, @FieldMap HashMap<String, String> params);

    // 获取滚动新闻
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(@QueryMap HashMap<String, String> params);

    // 文章列表 评论点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> params);

    /**
     * 获取新闻样式
     *
     * @param queryMap 参数
     * @return 结果
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardsByChannelV2(@QueryMap HashMap<String, String> queryMap);

    // 请求时间戳
    @GET("http://activity.newsapp.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> params);

    //首页获取轮播
    @GET("contentapi/api/content/getCarouselList")
    Observable < ResponseBody > getCarouselListRx(@QueryMap HashMap<String, String> queryMap);

    /**
     * 请求市民页的置顶的线下活动
     */
    @GET("/")
    Observable < NewsGuiYangStickyContentResult > fetchStickyContentRx(@Header("BaseUrlName") String url);

    /**
     * Root GET whose only input is the BaseUrlName header. With no query or body, the header value
     * is the only thing that can make two calls to this method differ.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlBody(@Header("BaseUrlName") String devRange);

    // 猜你喜欢
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> getPersonalizedContentList(@Header("BaseUrlName") String devRange, @FieldMap HashMap<String, String> params);

    /**
     * The root document is converted directly into a HashMap<String, String> through the Observable
     * adapter, so callers get key lookups without a wrapper response class.
     */
    @GET("/")
    Observable < HashMap < String, String >> fetchBaseUrlMap(@Header("BaseUrlName") String url);

    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2(@FieldMap HashMap<String, String> params);

    /**
     * Uses the same LiveReportListResult type as getLiveReportList, so one parsing path can handle
     * both; only the last URL segment differs.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> params);

    /**
     * 请求直播过程中新闻直播间的精彩回顾：
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> params);

    /**
     * 内容评论列表
     */
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getContentCommentList(@QueryMap HashMap<String, String> params);

    /**
     * 获取样式卡片内容
     *
     * @param queryMap 参数
     * @return 结果
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContents(@QueryMap HashMap<String, String> queryMap);

    // 请求内容列表，首页各频道
    @GET("contentapi/api/content/getContentList")
    Observable < ResponseBody > getContentListRx(@QueryMap HashMap<String, String> params);

    // 设置预约直播
    @POST("liveapi/live/setBooking")
    Observable < DoAdvanceNewResult > setLiveBooking(@Body Object body);
    /**
     * The parameter is named url, but like devRange elsewhere it is sent only as the BaseUrlName
     * header value. It never becomes part of the request URL, which stays at the root path.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlResponse(@Header("BaseUrlName") String url);



    /**
     * Call twin of fetchBaseUrlRawRx. It can run synchronously with execute or asynchronously with
     * enqueue. Executing the same Call instance twice throws, so repeated polling needs clone() or
     * a fresh call.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlRaw(@Header("BaseUrlName") String devRange);

    // 请求内容列表，首页各频道
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> getContentList(@QueryMap HashMap<String, String> params);

    // 文章列表 点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap<String, String> params);

    /**
     * Exists only in Rx form. The map goes out as query parameters, and the raw body comes back
     * for the caller to parse.
     */
    @GET("contentapi/api/content/getContentByOriginal")
    Observable < ResponseBody > getContentByOriginalRx(@QueryMap HashMap<String, String> params);




    //获取频道当前栏目列表
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable < ResponseBody > getSiteChannelListByCodeRx(@QueryMap HashMap<String, String> params);



    // 请求投票详情
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVoteDetail(@Header("BaseUrlName") String devRange, @QueryMap HashMap<String, String> params);


    //查询相关内容列表
    @FormUrlEncoded
    @POST("contentapi/api/content/selectRelatedContentList")
    Observable < ResponseBody > selectRelatedContentListRx(@FieldMap HashMap<String, String> params);


    // 请求直播信息
    @GET("sceneapi/api/scene/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@QueryMap HashMap<String, String> params);


    // 获取文章点赞列表
    @GET("contentapi/api/content/getPraiseList")
    Call<ResponseBody> getContentPraiseList(@QueryMap HashMap<String, String> params);

    //取消预约直播
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Observable < DoAdvanceResult > cancelAdvanceRx(@FieldMap HashMap<String, String> params);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlResource(@Header("BaseUrlName") String devRange);


    /**
     * Unlike the raw-body root fetches, this one runs the converter to build MinshengListResponse.
     * A body that does not fit that class fails in conversion rather than reaching the caller as
     * text.
     */
    @GET("/")
    Observable < MinshengListResponse > fetchMinshengListRx(@Header("BaseUrlName") String devRange);

    // 删除文章点赞评论
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> deleteCommentPraise(@FieldMap HashMap<String, String> params);


    // 获取热搜列表
    @FormUrlEncoded
    @POST("recommend/getHotSearchList")
    Call<GetHotSearchListResponse> getHotSearchList(@Header("BaseUrlName") String devRange, @FieldMap HashMap<String, String> params);


    // 获取分享轮播列表
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Observable < ResponseBody > getShareCarouselListRx(@QueryMap HashMap<String, String> params);

    /**
     * 相关新闻
     */
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(@QueryMap HashMap<String, String> params);

    /**
     * The body is streamed, so it can be read only once. It must be consumed or closed, for
     * example with string() or close(), to release the connection.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlDocument(@Header("BaseUrlName") String devRange);


    /**
     * 预览分享增加积分
     */
    @GET
    @Headers("filterSignature:true")
    Observable < BaseResponse3 < AddIntegralHZResponse >> addIntegralHzByUrlRx(@Url String url);

    // 直播阅读量
    @FormUrlEncoded
    @POST("contentapi/api/content/addLiveReadCountByLog")
    Call<ResponseBody> addLiveReadCountByLog(@FieldMap HashMap<String, String> params);

    /**
     * 获取话题音频内容列表
     */
    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(@QueryMap HashMap<String, String> queryMap);

    /**
     * 获取im信息
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> getImRequestAddr(@FieldMap HashMap<String, String> params);


    /**
     * 关闭推荐位 feedback
     */
    @POST("/recommendapi/recommend/dislike")
    Observable < ObjResponse > dislikeRecommendationRx(@Body Object body);


    // 直播列表
    @GET("liveapi/live/getLiveList")
    Observable < NewsContentResult2 > getLiveListRx(@QueryMap HashMap<String, String> queryMap);

    // 根据条件搜索
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2Alt(@FieldMap HashMap<String, String> params);

    /**
     * Call form of getShareStyleCardsRx, with the same path and query map, returning the body
     * unparsed.
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getShareStyleCards(@QueryMap HashMap<String, String> queryMap);

    /**
     * Builds a request that cannot be told apart from fetchBaseUrlData's; only the Java call site
     * differs.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlContent(@Header("BaseUrlName") String devRange);


    // 直播预约
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Observable < DoAdvanceResult > doAdvanceRx(@FieldMap HashMap<String, String> params);


    // 直播列表
    @GET("/liveapi/live/findLiveList")
    Observable < NewsContentResult2 > findLiveListRx(@QueryMap HashMap<String, String> queryMap);

    // 获取正在进行的栏目列表和全部直播
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> queryMap);

    // 根据频道code获取直播
    @POST("contentapi/api/content/searchLiveByCode")
    @FormUrlEncoded
    Call<ResponseBody> searchLiveByCode(@FieldMap HashMap<String, String> queryMap);

    @GET("/")
    Call<ResponseBody> fetchBaseUrlCatalog(@Header("BaseUrlName") String devRange);



    //阅读量－添加地址，id
    @GET("addReadCountByLog")
    Call<Void> addReadCountByBaseUrl(@Header("BaseUrlName") String devRange, @QueryMap HashMap<String, String> params);

    // 热词列表
    @GET("json/hotWords.json")
    Observable < List < String >> getHotWordsRx();

    /**
     * 搜索内容
     */
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchContent(@QueryMap HashMap<String, String> queryMap);


    // 阅读量
    @GET("auxiliaryapi/api/read/getReadCount")
    Observable < NewsPropertiesBean > getReadCountRx(@QueryMap HashMap<String, String> queryMap);

    /**
     * 根据栏目Code获取获取音频章节列表
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(@QueryMap HashMap<String, String> queryMap);

    /**
     * Fetches the collect list with a form POST rather than a GET, so whatever params carries
     * travels in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> params);

    /**
     * 获取礼物列表
     *
     * @param params 参数
     * @return 列表
     */
    @POST("sceneapi/config/queryGiftReward")
    @FormUrlEncoded
    Call<LiveGiftRewardConfigResponse> queryGiftReward(@FieldMap Map<String, String> params);


    // 云厅  获取我的云厅的数据
    @GET("/")
    Observable < CloudRctListResponse > fetchCloudRctListRx(@Header("BaseUrlName") String url);

    /**
     * Posts form fields for the live-room comment list and parses the reply into
     * LiveCommentListResult. getTrainingCommentList reuses the same result type for its own path.
     */
    @POST("sceneapi/api/scene/live/getCommentList")
    @FormUrlEncoded
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Fetches topic info under the styleCard prefix and returns the raw body, so the caller
     * chooses how to parse it.
     */
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo(@QueryMap HashMap<String, String> params);

    /**
     * @param devRange baseurl
     */
    @GET("/")
    Observable < Response < ResponseBody >> fetchBaseUrlResponseRx(@Header("BaseUrlName") String devRange);

    /**
     * Returns only the body. fetchBaseUrlResponseRx sends the same request but wraps the result in
     * Response, so its status code and headers stay visible.
     */
    @GET("/")
    Observable < ResponseBody> fetchBaseUrlBodyRx(@Header("BaseUrlName") String devRange);

    // 阅读量 直播 + 文章
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addReadCount(@QueryMap HashMap<String, String> params);

    // 直播阅读量
    @GET("auxiliaryapi/api/read/getLiveReadCount")
    Observable < NewsPropertiesBean > getLiveReadCountRx(@QueryMap HashMap<String, String> queryMap);

    /**
     * Rx twin of fetchBaseUrlRaw. It returns the unparsed body through the Observable adapter.
     */
    @GET("/")
    Observable < ResponseBody> fetchBaseUrlRawRx(@Header("BaseUrlName") String devRange);

    // 取消预约直播

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> params);

    /**
     * 请求版本信息
     */
    @GET("/")
    Observable < NewsVersionResponse > fetchVersionInfoRx(@Header("BaseUrlName") String url);

    /**
     * A network failure reaches the caller through onFailure, or as an IOException from execute.
     * An HTTP error status still arrives as a Response whose body() is null and whose errorBody()
     * holds the bytes.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlPayload(@Header("BaseUrlName") String devRange);

    /**
     * Call counterpart of fetchBaseUrlFeedRx, with the same root path and BaseUrlName header.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlFeed(@Header("BaseUrlName") String devRange);

    // 获取直播间用户赞和收藏记录
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    @FormUrlEncoded
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> params);

    // 相关推荐联动
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@QueryMap HashMap<String, String> params);


    // 直播预约
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> params);

    // 请求时间戳
    @GET("http://activity.newsapp.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> getSurveyTimestamp(@QueryMap HashMap<String, String> params);

    // 发送礼物
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> givePresent(@FieldMap HashMap<String, String> params);

    //获取第一条的评论列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Retrofit's built-in handling passes a ResponseBody return type through without conversion,
     * so no model class is involved and the root may return any format.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlAsset(@Header("BaseUrlName") String devRange);

    // 直播间点赞
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> params);

    /**
     * 获取内容详情
     *
     * @param params code 编码，appVersion 版本版本号，clientType 客户端类型，timestamp 时间戳，signature 签名
     * @return 内容详情
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(@QueryMap HashMap<String, String> params);

    //第三方报名列表
    @FormUrlEncoded
    @POST("entryapi/third/getUserEntryList")
    Call<CloudEntryListResult> getThirdUserEntryList(@Header("BaseUrlName") String devRange, @FieldMap HashMap<String, String> params);

    /**
     * Posts form fields to getAdvanceCount under the live scene prefix and parses the reply into
     * GetAdvanceCountResponse.
     */
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    @FormUrlEncoded
    Call<GetAdvanceCountResponse> getAdvanceCount(@FieldMap HashMap<String, String> params);

    // 请求云厅切换列表
    @GET("/")
    Call<RunTypeJsonResponse> fetchRunTypeJson(@Header("BaseUrlName") String devRange);

    // 请求正文字数统计
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> params);

    // 请求视频列表
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getVideoList(@QueryMap HashMap<String, String> params);

    /**
     * 传文章id 获取评论 点赞 分享 的统计量
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/read/getStatisticsCountBatch")
    Observable < NewsPropertiesResult > getStatisticsCountBatchRx(@FieldMap HashMap<String, String> params);

    /**
     * Posts an integral event as form fields to integralapi, a different path prefix from the
     * content endpoints. The reply is parsed into AddIntegralResponse.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEvent(@FieldMap HashMap<String, String> params);

    /**
     * Rx twin of getStyleCardsByChannelV2, with the same V2 path and query map. It returns the raw
     * body through the Observable adapter.
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Observable < ResponseBody> getStyleCardsByChannelV2Rx(@QueryMap HashMap<String, String> queryMap);

    // 请求调查
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurveyDetail(@Header("BaseUrlName") String devRange, @QueryMap HashMap<String, String> params);


    // 推荐直播列表
    @GET("liveapi/live/getRecommendLiveList")
    Observable < NewsContentResult2 > getRecommendLiveListRx(@QueryMap HashMap<String, String> queryMap);

    // 阅读量
    @GET("auxiliaryapi/api/read/getMpReadCount")
    Observable < NewsPropertiesBean > getMpReadCountRx(@QueryMap HashMap<String, String> queryMap);

    /**
     * 获取文章详情
     */
    @GET("contentapi/api/content/getContentDetail")
    Observable < ArticleDetailResult > getContentDetailRx(@QueryMap HashMap<String, String> params);

    // 获取子评论列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> params);

    // 用户预约的直播列表
    @POST("liveapi/live/getUserBookingLive")
    Observable < NewsContentResult2 > getUserBookingLiveRx(@Body LiveNewListParam liveNewListParam);


    /**
     * 文章收藏
     */
    @POST("contentapi/api/content/collect")
    @FormUrlEncoded
    Call<NewsCollectBean> collectContent(@FieldMap HashMap<String, String> params);

    // 获取预览直播链接
    @GET("auxiliaryapi/api/realTimePreview/getRealTimePreview")
    Observable < SlowLiveResponse > getRealTimePreviewRx(@QueryMap HashMap<String, String> queryMap);

    //获取报名列表（需获取非第三方的接口）
    @GET("entryapi/api/entry/getUserEntryList")
    Call<EntryListResult> getUserEntryList(@Header("BaseUrlName") String devRange, @QueryMap HashMap<String, String> params);

    // 获取关键词
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> getLabelList(@Header("BaseUrlName") String devRange, @FieldMap HashMap<String, String> params);

    /**
     * 内容分享转发
     *
     * @param params 内容id
     */
    @POST("contentapi/api/content/addShareCount")
    @FormUrlEncoded
    Call<CommonResponse> addShareCount (@FieldMap HashMap<String, String> params);

    // 获取分享轮播列表
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(@QueryMap HashMap<String, String> params);

    /**
     * 获取activity_url 数据
     *
     * @param url 域名
     */
    @GET
    Call<OtherSiteResult> fetchOtherSite(@Url String url);

    // 控制文件
    @GET("/")
    Observable < ResponseBody> fetchBaseUrlTextRx(@Header("BaseUrlName") String url);


    /**
     * Saves operation statistics with a form POST. The reply is read only as CommonResponse, so no
     * endpoint-specific data is parsed from it.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播节目预告
     *
     * @param params:channel  频道
     * @param params：date   日期
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call < NewsLiveProgramResponse > getChannelLivingProgram(@FieldMap HashMap<String, String> params);

    /**
     * Uses the delPraise path under the same live scene prefix as addLivePraise, with the same
     * form shape and NewsPraiseBean result, so one handler can process both replies.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> deleteLivePraise(@FieldMap HashMap<String, String> params);

    /**
     * @param devRange baseurl
     */
    @GET("/")
    Observable < ResponseBody > fetchBaseUrlFeedRx(@Header("BaseUrlName") String devRange);


    /**
     * Posts form fields for label content details and gets the raw body back through the Observable
     * adapter.
     */
    @POST("contentapi/api/label/getLabelContentDetailList")
    @FormUrlEncoded
    Observable < ResponseBody > getLabelContentDetailListRx(@FieldMap HashMap<String, String> params);

    /**
     * Posts form fields to getLiveListByState and gets the raw body back through the Observable adapter.
     */
    @POST("sceneapi/api/scene/live/getLiveListByState")
    @FormUrlEncoded
    Observable < ResponseBody > getLiveListByStateRx(@FieldMap HashMap<String, String> params);


    // 频道下全部内容
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContents(@FieldMap HashMap<String, String> params);

    // 取消收藏
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<NewsCollectBean> deleteCollect(@FieldMap HashMap<String, String> params);

    /**
     * Posts to addPraiseCount and returns CommonResponse, while addContentPraise posts to
     * addPraise and returns NewsPraiseBean. The two are separate requests, not interchangeable.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> params);

    // 批量阅读量
    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Observable < NewsPropertiesResult > getReadCountBatchRx(@QueryMap HashMap<String, String> queryMap);

    /**
     * 直播间的人数
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> params);


    /**
     * Call twin of fetchBaseUrlIndexRx; both send GET "/" with the BaseUrlName header.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlIndex(@Header("BaseUrlName") String devRange);

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getCommentList")
    Call<LiveCommentListResult> getTrainingCommentList(@FieldMap HashMap<String, String> params);

    // 专题下新闻列表
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(@QueryMap HashMap<String, String> params);


    /**
     * Posts form fields for the live user config and parses the reply into NewsLiveUserSigBean.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getLiveUserConfig(@FieldMap HashMap<String, String> params);

    /**
     * 删除点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> deleteContentPraise(@FieldMap HashMap<String, String> params);

    // 置顶分页列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getTopContentList(@FieldMap HashMap<String, String> params);


    /**
     * Rx form of fetchBaseUrlIndex, returning the unparsed body. As with every ResponseBody here,
     * the subscriber must read or close it.
     */
    @GET("/")
    Observable < ResponseBody > fetchBaseUrlIndexRx(@Header("BaseUrlName") String devRange);
}
