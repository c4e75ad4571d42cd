/*
 * Declares the media-account (subscribe) endpoints: media accounts, their groups and contents,
 * following and the followed news, recommendations, media comments and praise, collections,
 * questions and messages to a media account and their answers, paipai, media lives, applications
 * and certification, with the uploads of their files. Methods the repositories run answer with the
 * raw body, which ApiCaller or the parsers read; the ones screens subscribe to answer with an
 * Observable. download goes to the full URL given.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SubscribeService {

    /**
     * Retrofit rejects a null map, key or value with IllegalArgumentException while it builds the
     * request, before anything is sent. Every field put into params therefore needs a non-null
     * value.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/addChildComment")
    Call<ResponseBody> addChildComment(@FieldMap HashMap<String, String> params);

    /**
     * The Call runs once only: executing or enqueueing it again throws IllegalStateException, so a
     * retry after a failure needs clone().
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/addFirstComment")
    Call<ResponseBody> addFirstComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/addMediaCollect")
    Call<ResponseBody> addMediaCollect(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/addMediaComment")
    Call<ResponseBody> addMediaComment(@FieldMap HashMap<String, String> params);

    /**
     * Praising pairs with removePraise further down, as two separate posts. Two enqueued calls run
     * independently on OkHttp's dispatcher, so the order in which they reach the server is not
     * fixed by this client.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/addPraise")
    Call<ResponseBody> addPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/addReporterComment")
    Call<ResponseBody> addReporterComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/answerMessage")
    Call<ResponseBody> answerMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/answerQuestion")
    Call<ResponseBody> answerQuestion(@FieldMap HashMap<String, String> params);

    /**
     * The body goes out unchanged, with its own content type. Any multipart parts carrying the
     * application's files have to be assembled by the caller, since nothing here adds parts or
     * fields.
     */
    @POST("mpapi/api/mp/applyMedia")
    Call<ResponseBody> applyMedia(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mpapi/api/mp/cancelCommentPraise")
    Call<ResponseBody> cancelCommentPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/cancelQuestionPraise")
    Call<ResponseBody> cancelQuestionPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/checkMediaRegister")
    Call<ResponseBody> checkMediaRegister(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/createMessage")
    Call<ResponseBody> createMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/createQuestion")
    Call<ResponseBody> createQuestion(@FieldMap HashMap<String, String> params);

    /**
     * This is the only method here whose reply is parsed into a model. The subscriber receives a
     * CommonResponse value, while a failed connection or an HTTP error status arrives through
     * onError instead.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/delFollowMedia")
    Observable<CommonResponse> delFollowMedia(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/deletePaiPai")
    Call<ResponseBody> deletePaiPai(@FieldMap HashMap<String, String> params);

    @GET
    Call<ResponseBody> download(@Url String url);

    @FormUrlEncoded
    @POST("mpapi/api/mp/editAnswerMessage")
    Call<ResponseBody> editAnswerMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/editAnswerQuestion")
    Call<ResponseBody> editAnswerQuestion(@FieldMap HashMap<String, String> params);

    /**
     * The reply stays raw here, unlike delFollowMedia, so the caller parses it. HashMap order does
     * not carry into the body, so fields are matched by name only.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/followMedia")
    Call<ResponseBody> followMedia(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getAlternateFollowList")
    Call<ResponseBody> getAlternateFollowList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getAlternateHotList")
    Call<ResponseBody> getAlternateHotList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getApplyRecords")
    Call<ResponseBody> getApplyRecords(@FieldMap HashMap<String, String> params);

    /**
     * This is the only method here with neither fields nor a URL argument. It is a plain GET on a
     * fixed path, so every call asks for the same resource.
     */
    @GET("mpapi/api/mp/getArea")
    Call<ResponseBody> getArea();

    /**
     * Observable<ResponseBody> keeps the body unparsed but starts the POST only on subscribe, and
     * each new subscription posts again. The subscriber gets the body and reads it itself.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/getAttentionNewsList")
    Observable<ResponseBody> getAttentionNewsList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getAudiosByAttention")
    Call<ResponseBody> getAudiosByAttention(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getAuditStatus")
    Call<ResponseBody> getAuditStatus(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getAuthGroupList")
    Call<ResponseBody> getAuthGroupList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getAuthInfo")
    Call<ResponseBody> getAuthInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getCanPaiPai")
    Call<ResponseBody> getCanPaiPai(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getChildComments")
    Call<ResponseBody> getChildComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getCommentList")
    Call<ResponseBody> getCommentList(@FieldMap HashMap<String, String> params);

    /**
     * The three getContentListBy methods differ only in path. The fields each one needs come from
     * the caller's map, since the declaration fixes none of them.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/getContentListByCategory")
    Call<ResponseBody> getContentListByCategory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getContentListByRelative")
    Call<ResponseBody> getContentListByRelative(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getContentListByType")
    Call<ResponseBody> getContentListByType(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getFollowList")
    Call<ResponseBody> getFollowList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getFollowMediaList")
    Call<ResponseBody> getFollowMediaList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getGroupListByCode")
    Call<ResponseBody> getGroupListByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getHotContent")
    Call<ResponseBody> getHotContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getHotList")
    Call<ResponseBody> getHotList(@FieldMap HashMap<String, String> params);

    /**
     * This posts to the mpapi path, while ApiService2 has its own getMediaComments on the member
     * path. The two are separate endpoints and are not interchangeable.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaComments")
    Call<ResponseBody> getMediaComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaContentDetail")
    Call<ResponseBody> getMediaContentDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaDetail")
    Call<ResponseBody> getMediaDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaGatherContent")
    Call<ResponseBody> getMediaGatherContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaGatherList")
    Call<ResponseBody> getMediaGatherList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaGroupList")
    Call<ResponseBody> getMediaGroupList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaIdCreate")
    Call<ResponseBody> getMediaIdCreate(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaInfo")
    Call<ResponseBody> getMediaInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaInfoByCode")
    Call<ResponseBody> getMediaInfoByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaInfoById")
    Call<ResponseBody> getMediaInfoById(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaItemList")
    Call<ResponseBody> getMediaItemList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaItemsPage")
    Call<ResponseBody> getMediaItemsPage(@FieldMap HashMap<String, String> params);

    /**
     * It uses the same raw Observable form as getAttentionNewsList: nothing is sent until a
     * subscriber arrives, and the body is left for that subscriber to parse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaNewsByCode")
    Observable<ResponseBody> getMediaNewsByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMediaServiceList")
    Call<ResponseBody> getMediaServiceList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMessageByMedia")
    Call<ResponseBody> getMessageByMedia(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMessageDetail")
    Call<ResponseBody> getMessageDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMissiveUrl")
    Call<ResponseBody> getMissiveUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getMyMediaComments")
    Call<ResponseBody> getMyMediaComments(@FieldMap HashMap<String, String> params);

    /**
     * The reply is left raw here, whereas ChatApiService.requestOssConfig, posting to the rftapi
     * path, has its reply parsed into OSSConfigBean.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/getOssConfig")
    Call<ResponseBody> getOssConfig(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getPushUrl")
    Call<ResponseBody> getPushUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getQuestionByCode")
    Call<ResponseBody> getQuestionByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getQuestionByMedia")
    Call<ResponseBody> getQuestionByMedia(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getQuestionDetail")
    Call<ResponseBody> getQuestionDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getReadAudit")
    Call<ResponseBody> getReadAudit(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getRecommendList")
    Call<ResponseBody> getRecommendList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getRecommendMediaList")
    Call<ResponseBody> getRecommendMediaList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getReporterLiveComments")
    Call<ResponseBody> getReporterLiveComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getSubscribeAudioAround")
    Call<ResponseBody> getSubscribeAudioAround(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getUserFollowList")
    Call<ResponseBody> getUserFollowList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/getXcLiveList")
    Call<ResponseBody> getXcLiveList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/leaveMessage")
    Call<ResponseBody> leaveMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/obtainAllPai")
    Call<ResponseBody> obtainAllPai(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/praiseComment")
    Call<ResponseBody> praiseComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/praiseQuestion")
    Call<ResponseBody> praiseQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/removeMediaCollect")
    Call<ResponseBody> removeMediaCollect(@FieldMap HashMap<String, String> params);

    /**
     * This is the counterpart of addPraise. Like it, the call is a single-use Call that needs
     * clone() before a retry.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/removePraise")
    Call<ResponseBody> removePraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/searchMediaContent")
    Call<ResponseBody> searchMediaContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/searchMediaRecommend")
    Call<ResponseBody> searchMediaRecommend(@FieldMap HashMap<String, String> params);

    /**
     * Like the other form POSTs, it returns the raw body. Whether the code was sent can only be
     * judged by the caller reading that body.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/sendAuthCode")
    Call<ResponseBody> sendAuthCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/submitAnswer")
    Call<ResponseBody> submitAnswer(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/submitMediaApply")
    Call<ResponseBody> submitMediaApply(@Body RequestBody body);

    /**
     * It pairs with unsubscribeActivity below; each is an independent form POST with its own
     * single-use Call.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/subscribeActivity")
    Call<ResponseBody> subscribeActivity(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/unfollowMedia")
    Call<ResponseBody> unfollowMedia(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/unsubscribeActivity")
    Call<ResponseBody> unsubscribeActivity(@FieldMap HashMap<String, String> params);

    /**
     * Each upload takes one prebuilt RequestBody. Retrofit uses that body's own content type, so
     * what the server sees is exactly what the caller built.
     */
    @POST("mpapi/api/mp/uploadAnswerFile")
    Call<ResponseBody> uploadAnswerFile(@Body RequestBody body);

    @POST("mpapi/api/mp/uploadMediaIcon")
    Call<ResponseBody> uploadMediaIcon(@Body RequestBody body);

    @POST("mpapi/api/mp/uploadMissiveFile")
    Call<ResponseBody> uploadMissiveFile(@Body RequestBody body);

    @POST("mpapi/api/mp/uploadQuestionFile")
    Call<ResponseBody> uploadQuestionFile(@Body RequestBody body);

    /**
     * It is the last form POST of the interface, with the same non-null rule for every entry in
     * params.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/verifyAuthCode")
    Call<ResponseBody> verifyAuthCode(@FieldMap HashMap<String, String> params);
}
