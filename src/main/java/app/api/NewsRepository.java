/*
 * Wraps the NewsApi endpoints for news, live, comment, praise, collect, advert and statistics
 * calls, each method building a call from the inherited service with the params' request map or a
 * JSON path and returning a typed result. Typed endpoints go through ApiCaller.request, while
 * endpoints whose body needs custom decoding execute the call and hand the response to a
 * ResponseParser method. Almost every parser-based method catches IOException and returns a fresh
 * empty result object, so those callers get a non-null value on network failure. Many content
 * calls have two sources: a query endpoint driven by getMapNotNull and a static JSON file fetched
 * by path, chosen by isRequestJson or by whether a json path is empty. The only state kept between
 * calls is cachedNews, the batch that fetchPagedNewsContent slices into pages, so paged requests
 * for one list must arrive in order on the same instance.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.AddVisitCountParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.params.main.FirstInstallationParams;
import com.dravator.basic.dao.model.params.main.NewsVersionParams;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.params.news.CollectListParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.GetHotSearchListParams;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.params.news.RelatedListParams;
import com.dravator.basic.dao.model.params.news.SearchNewsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import app.api2.ApiCaller;
import app.api2.NewsApi;
import util.ArticleUrlCrypto;
import util.ResponseParser;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BaseApiService typed with NewsApi, so the inherited service field exposes the NewsApi
 * endpoints used by every method here; a new instance starts with no cached batch.
 */
public class NewsRepository extends BaseApiService<NewsApi> {

    /**
     * Holds the last enlarged batch fetched by fetchPagedNewsContent, sorted newest first; later
     * pages of the same group are sliced from it without another request, and it is replaced only
     * when a group's first page is requested or it is still null.
     */
    public NewsContentResult cachedNews;
    /**
     * With 3, client pages 1-3 come from one server page of three times the size, pages 4-6 from
     * the next, and so on.
     */
    public static final int PAGE_GROUP_SIZE = 3; // 分页进行分组

    /**
     * Passes NewsApi.class to the base class, which supplies the service field the methods below
     * call.
     */
    public NewsRepository(Context context) {
        super(context, NewsApi.class);
    }

    /**
     * Sends the params as a non-null map and lets ApiCaller.request build the NewsVideoListResult
     * from the call.
     */
    public NewsVideoListResult fetchVideoNews(VideoNewsParams videoNewsByIdProxy) {
        return ApiCaller.request(NewsVideoListResult.class, service.getVideoList(videoNewsByIdProxy.getMapNotNull()));
    }

    /**
     * Search results are decoded by ResponseParser.parseNewsContent rather than ApiCaller.request;
     * an IOException yields an empty NewsContentResult instead of null.
     */
    public NewsContentResult searchNews(SearchNewsParams searchNewsParams) {
        Call<ResponseBody> call = service.searchContent(searchNewsParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Reads version info from a static JSON path rather than a query map.
     */
    public NewsVersionResponse fetchNewsVersion(NewsVersionParams params) {
        NewsVersionResponse response = ApiCaller.request(NewsVersionResponse.class, service.fetchVersionInfo(params.getJsonPath()));
        // When any of getC, getS or getL is nonzero, statusOK is called on the response before it
        // is returned; when all three are zero it is returned exactly as ApiCaller.request
        // produced it.
        if(response.getC()!=0 || response.getS()!=0 || response.getL()!=0){
            response.statusOK();
        }
        return response;
    }

    public NewsLiveListResult fetchLiveList(RequestLiveListParams params) {
        return ApiCaller.request(NewsLiveListResult.class, service.getAllLiveList(params.getMapNotNull()));
    }

    /**
     * Same parse-or-empty pattern as searchNews, against the audio list endpoint sorted by the
     * params.
     */
    public NewsContentResult fetchAudioList(GetAudioListParams params) {
        Call<ResponseBody> call = service.getAudioListBySort(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Picks an endpoint and parser from the params, then, for paid articles, swaps the article URL
     * for one derived from the downloaded content; on IOException the result holds whatever was
     * assigned before the failure, the initial empty NewsDetailResult if the request itself
     * failed.
     */
    public NewsDetailResult fetchNewsDetail(NewsDetailParams params) {
        NewsDetailResult newsDetailResult = new NewsDetailResult();
        try {
            Response<ResponseBody> response;
            int type = params.getContentType();

            // A JSON request ignores the type-based routing and always uses parseJsonNewsDetail,
            // passing the content type along so the parser can choose the detail shape.
            if (params.isRequestJson()) {
                response = service.fetchBaseUrlResponse(params.getJsonPath()).execute();
                newsDetailResult = ResponseParser.parseJsonNewsDetail(response, type);
            } else {
                // Types up to 6 and 8, 9, 10 share the general content-detail endpoint; for
                // example type 3 and type 9 take this branch.
                if (type <= 6 || type == 8 || type == 9 || type == 10) {
                    response = service.getContentDetail(params.getMapNotNull()).execute();
                    newsDetailResult = ResponseParser.parseNewsDetail(response, type);
                } else if (type == 7) {
                    response = service.getLiveDetail(params.getMapNotNull()).execute();
                    newsDetailResult = ResponseParser.parseNewsDetail(response, type);
                }
            }

            // Post-processing runs only on a non-null parse result.
            if (newsDetailResult != null) {
                // 付费文章：下载原地址的内容，从中解析出新的地址
                ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
                newsDetailResult.getLiveDetailResult();
                // Only content type 1 with an article detail present is checked for payment; all
                // other types return the parsed result unchanged.
                if (params.getContentType() == 1 && articleDetailResult != null) {
                    // For a paid article (payAmount above 0) the text at the current URL is
                    // downloaded through downloadText and passed, with the article id, to
                    // ArticleUrlCrypto.decodeUrl, whose output becomes the new URL.
                    if (articleDetailResult.getPayAmount() > 0) {
                        String articleContent = downloadText(articleDetailResult.getUrl());
                        String details = ArticleUrlCrypto.decodeUrl(articleDetailResult.getId(), articleContent);
                        // An empty or null decoded value leaves the original URL in place, so a
                        // failed download or decode never blanks the URL.
                        if (!TextUtils.isEmpty(details)) {
                            articleDetailResult.setUrl(details);
                        }
                    }
                } else {
                    params.getContentType();
                }
            }
        } catch (IOException e) {
            // Swallowed here so the caller still receives a result object rather than an
            // exception.
            e.printStackTrace();
        }
        return newsDetailResult;
    }

    /**
     * Uses the searchContentV2 endpoint with the channel params; fetchChannelContents further down
     * sends the same params to getChannelAllContents instead.
     */
    public NewsContentResult fetchChannelContentsAlt(GetChannelAllContentsParams params) {
        Call<ResponseBody> channelContentsCall = service.searchContentV2(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(channelContentsCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * A JSON request fetches a static list file by path; otherwise the list endpoint is queried
     * with the params map; both bodies go through parseNewsContent.
     */
    public NewsContentResult fetchNewsContent(NewsContentListParams params) {
        Call<ResponseBody> responseApiCall;
        if (params.isRequestJson()) {
            responseApiCall = service.fetchBaseUrlPayload(params.getJsonPath());
        } else {
            responseApiCall = service.getContentList(params.getMapNotNull());
        }
        try {
            return ResponseParser.parseNewsContent(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Serves small client pages by fetching one server page three times as large and slicing it;
     * pages 1, 4, 7 and so on trigger a request, pages in between are cut from cachedNews.
     */
    public NewsContentResult fetchPagedNewsContent(NewsContentListParams params) {
        // Page numbers below 1 have no slot in the grouping arithmetic, so they return an empty
        // result without any request.
        if (params.getPageNum() < 1) {
            return new NewsContentResult();
        }
        // Refetch on a group's first page (pageNum % 3 == 1) or when nothing is cached. cachedNews
        // is not keyed by the params, so pages 2 and 3 of a group are sliced from whatever batch
        // was fetched last, and callers must request the group's first page of the same list
        // before the others.
        if (params.getPageNum() % PAGE_GROUP_SIZE == 1 || cachedNews == null) {
            // Works on a clone so the caller's params keep the client page number and size.
            NewsContentListParams newParams = (NewsContentListParams) params.clone();
            // Server page is pageNum divided by 3, rounded up: page 1 gives 1, page 4 gives 1 + 1
            // = 2, page 5 (with no cache) gives 1 + 1 = 2.
            newParams.setPageNum(params.getPageNum() / PAGE_GROUP_SIZE + (params.getPageNum() % PAGE_GROUP_SIZE > 0 ? 1 : 0));
            // A client page size of 10 becomes a server page size of 30, enough for three client
            // pages.
            newParams.setPageSize(params.getPageSize() * PAGE_GROUP_SIZE);
            Call<ResponseBody> responseApiCall;
            responseApiCall = service.getContentListByPublishTime(newParams.getMapNotNull());
            try {
                // The publish-time list endpoint is used here, and the batch is sorted newest
                // first right after parsing so every slice keeps that order.
                cachedNews = ResponseParser.parseNewsContent(responseApiCall.execute());
                //按发布时间倒序排列
                Collections.sort(cachedNews.getList(), (o1, o2) -> compareByPublishTime(o1, o2));
            } catch (IOException e) {
                // The assignment never ran, so cachedNews keeps its previous batch and the caller
                // gets an empty result.
                e.printStackTrace();
                return new NewsContentResult();
            }
        }
        List<NewsItemBean> targetList = new ArrayList<>();
        // Offset within the batch: with page size 10, page 4 starts at 0, page 5 at 10, page 6 at
        // 20.
        int startPosition = ((params.getPageNum() - 1) % PAGE_GROUP_SIZE) * params.getPageSize();
        int endPosition;
        // Clamps the end to the batch size: a batch of 25 items with page 6 gives start 20 and end
        // 25, so the last page has 5 items.
        if (cachedNews.getList().size() < startPosition + params.getPageSize()) {
            endPosition = cachedNews.getList().size();
        } else {
            endPosition = startPosition + params.getPageSize();
        }
        // When the batch is shorter than the start offset (say 25 items and start 30), end is 25
        // and the slice is skipped, which keeps subList from being called with start past end.
        if (startPosition < endPosition) {
            targetList.addAll(cachedNews.getList().subList(startPosition, endPosition));
        }
        // The returned object comes from cachedNews.clone(), and the setters below act on that
        // clone, giving it the slice, the client page number and client paging figures.
        NewsContentResult result = (NewsContentResult) cachedNews.clone();
        result.setList(targetList);
        result.setPageNum(params.getPageNum());
        // Reported page size is the batch's page size divided by 3, for example 30 back to 10.
        result.setPageSize(cachedNews.getPageSize() / PAGE_GROUP_SIZE);
        // Page count uses the client page size and rounds up: a total of 45 with size 10 gives 4 +
        // 1 = 5 pages, a total of 40 gives 4.
        result.setPages(cachedNews.getTotal() / params.getPageSize() + (cachedNews.getTotal() % params.getPageSize() > 0 ? 1 : 0));
        return result;
    }

    /**
     * Builds the config URL from the app's configured base URL plus a per-site path keyed by
     * getOtherSite(), then fetches it as an OtherSiteResult.
     */
    public OtherSiteResult fetchOtherSiteConfig(OtherSiteParams params) {
        OtherSiteResult otherSiteResult = ApiCaller.request(OtherSiteResult.class, service.
                fetchOtherSite(AppThemeInstance.getInstance().getConfig().getBaseUrl() + "/json/config/" + params.getOtherSite() + "/site.sitejson"));
        // Any non-null config result is marked with statusOK before returning; a null from
        // ApiCaller.request is passed through as null.
        if (otherSiteResult != null) {
            otherSiteResult.statusOK();
        }
        return otherSiteResult;
    }

    /**
     * Takes no caller params; an empty CommonParams supplies the request map for the breaking news
     * endpoint.
     */
    public NewsContentResult fetchDefaultNews() {
        Call<ResponseBody> call = service.getBreakingNews(new CommonParams().getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public LiveReportListResult fetchReports(ReportParams reportParams) {
        // An empty json path selects the regular report endpoint decoded by ApiCaller.request; a
        // non-empty one fetches that static file and decodes it with parseLiveReports, falling
        // back to an empty list result on IOException.
        if (TextUtils.isEmpty(reportParams.getJsonPath())) { //非本地json,请求正常的接口
            return ApiCaller.request(LiveReportListResult.class, service.getNoLiveReportList(reportParams.getMapNotNull()));
        } else {
            Call<ResponseBody> responseApiCall;
            responseApiCall = service.fetchBaseUrlFile(reportParams.getJsonPath());
            try {
                return ResponseParser.parseLiveReports(responseApiCall.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new LiveReportListResult();
        }
    }

    /**
     * Gift reward configuration for one live, keyed by the LiveIdParam map.
     */
    public LiveGiftRewardConfigResponse fetchLiveGiftConfig(LiveIdParam params) {
        return ApiCaller.request(LiveGiftRewardConfigResponse.class, service.queryGiftReward(params.getMapNotNull()));
    }

    /**
     * Sends the gift through the givePresent endpoint and returns its typed SendGiftResponse.
     */
    public SendGiftResponse sendLiveGift(NewsLiveSendGiftParams params) {
        return ApiCaller.request(SendGiftResponse.class, service.givePresent(params.getMapNotNull()));
    }

    /**
     * Fetches the document at getJsonUrl and decodes it as a single advert; fetchAdList reads the
     * same kind of URL with a list parser.
     */
    public ADDetailResponse fetchAdDetail(LiveAdListParams params) {
        Call<ResponseBody> call = service.fetchBaseUrlDocument(params.getJsonUrl());
        try {
            return ResponseParser.parseAdDetail(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ADDetailResponse();
    }

    /**
     * Same document fetch as fetchAdDetail, decoded with parseAdList; IOException gives an empty
     * ADListResponse.
     */
    public ADListResponse fetchAdList(LiveAdListParams params) {
        Call<ResponseBody> call = service.fetchBaseUrlDocument(params.getJsonUrl());
        try {
            return ResponseParser.parseAdList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ADListResponse();
    }

    /**
     * Typed collect list for the user described by the params map.
     */
    public CollectListResult fetchCollectList(CollectListParams params) {
        return ApiCaller.request(CollectListResult.class, service.getCollectList(params.getMapNotNull()));
    }

    /**
     * Style cards via getShareStyleCards; fetchStyleCardAlt and fetchStyleCardFromPath below reach
     * the same result type through a channel endpoint and a static JSON path.
     */
    public NewsContentResult fetchStyleCard(NewsStyleCardParams newsStyleCardParams) {
        Call<ResponseBody> responseApiCall;
        responseApiCall = service.getShareStyleCards(newsStyleCardParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Lists content the user has already praised, decoded as ordinary news content.
     */
    public NewsContentResult fetchPraisedVideoList(AlreadyPraiseVideoListParams params) {
        Call<ResponseBody> call = service.getContentPraiseList(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Carousel from the query endpoint; fetchCarouselListFromPath reads it from a static file and
     * fetchCarouselListByType from the share carousel endpoint.
     */
    public NewsContentResult fetchCarouselList(CarouseListParams params) {
        Call<ResponseBody> newsListCall = service.getCarouselList(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(newsListCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Builds a GET URL by hand from the params' map, using getMap rather than getMapNotNull, and
     * decodes the reply with parseRecommendNews.
     */
    public NewsContentResult fetchRecommendByUrl(NewsRecommParams newsRecommParams) {
        HashMap<String, String> map = newsRecommParams.getMap();
        StringBuilder url = new StringBuilder("https://recom.example/recom");
        // A null or empty map leaves the bare URL with no query part.
        if (map != null && map.size() > 0) {
            url.append("?");
            boolean first = true;
            // Pairs follow HashMap iteration order, not the order the params were put in, and keys
            // and values are appended as given.
            for (String key : map.keySet()) {
                String value = map.get(key);
                // Entries with empty values are dropped: {a=1, b="", c=3} becomes ?a=1&c=3,
                // possibly in another order.
                if (!TextUtils.isEmpty(value)) {
                    // The first flag puts '&' only between kept pairs; it flips after the first
                    // pair actually written, so a skipped first entry adds no leading '&'.
                    if (!first) {
                        url.append("&");
                    }
                    url.append(key).append("=").append(value);
                    first = false;
                }
            }
        }
        Call<ResponseBody> responseApiCall;
        responseApiCall = service.fetchBaseUrlRaw(url.toString());
        try {
            return ResponseParser.parseRecommendNews(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Reads the carousel from the static file at getCarouselJsonPath rather than querying.
     */
    public NewsContentResult fetchCarouselListFromPath(CarouseListParams params) {
        Call<ResponseBody> call = service.fetchBaseUrlData(params.getCarouselJsonPath());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * One of three timestamp endpoints; each sends an empty BaseParam map and decodes a
     * TimeStampResult.
     */
    public TimeStampResult fetchServerTime() {
        BaseParam param = new BaseParam();
        return ApiCaller.request(TimeStampResult.class, service.getVoteTimestamp(param.getMapNotNull()));
    }

    /**
     * Same result type as fetchServerTime, from the entry timestamp endpoint.
     */
    public TimeStampResult fetchServerTimeFallback() {
        return ApiCaller.request(TimeStampResult.class, service.getEntryTimestamp(new BaseParam().getMapNotNull()));
    }

    /**
     * Reports a points event described by the params and returns the typed response.
     */
    public AddIntegralResponse addIntegral(AddIntegralParam addIntegralParam) {
        return ApiCaller.request(AddIntegralResponse.class, service.addIntegralEvent(addIntegralParam.getMapNotNull()));
    }

    /**
     * Fetches praised and collected state in one call, keyed by the CommonParams map.
     */
    public PraisedCollectedResponse fetchPraisedCollected(CommonParams params) {
        return ApiCaller.request(PraisedCollectedResponse.class,
                service.getPraisesAndCollect(params.getMapNotNull()));
    }

    /**
     * Passes a fixed activity base URL as the first argument, so this request goes to that host
     * instead of the service default; survey, vote and some read counts use the same host.
     */
    public EntryDetailResult fetchEntryDetail(EntryDetailParams entryDetailParams) {
        return ApiCaller.request(EntryDetailResult.class,
                service.getEntryDetail("http://activity.example/", entryDetailParams.getMapNotNull()));
    }

    /**
     * Collect and cancel below share NewsCollectBean as their result and differ only in endpoint.
     */
    public NewsCollectBean addCollect(AddCollectParams addCollectParams) {
        return ApiCaller.request(NewsCollectBean.class, service.collectContent(addCollectParams.getMapNotNull()));
    }

    public NewsCollectBean cancelCollect(CancelCollectParams cancelCollectParams) {
        return ApiCaller.request(NewsCollectBean.class, service.deleteCollect(cancelCollectParams.getMapNotNull()));
    }

    /**
     * Comment list for one content item; the two methods after it split comments into first-level
     * and child lists.
     */
    public CommentListResult fetchCommentList(CommentListParams params) {
        return ApiCaller.request(CommentListResult.class, service.getContentCommentList(params.getMapNotNull()));
    }

    public CommentListResult fetchFirstComments(GetFirstCommentListParams params) {
        return ApiCaller.request(CommentListResult.class, service.getFirstCommentList(
                params.getMapNotNull()));
    }

    public CommentListResult fetchChildComments(GetChildCommentListParams params) {
        return ApiCaller.request(CommentListResult.class, service.getChildCommentList(
                params.getMapNotNull()));
    }

    /**
     * Posts the comment map and returns the typed AddCommentResponse.
     */
    public AddCommentResponse addComment(AddCommentParams addCommentParams) {
        return ApiCaller.request(AddCommentResponse.class, service.addContentComment(addCommentParams.getMapNotNull()));
    }

    /**
     * Reads runType.json under the configured base URL and turns its run type into the response's
     * success flag.
     */
    public RunTypeJsonResponse fetchRunType() {
        String url = AppThemeInstance.getInstance().getConfig().getBaseUrl() + "json/runType.json";
        RunTypeJsonResponse res = ApiCaller.request(RunTypeJsonResponse.class, service.fetchRunTypeJson(url));
        // _success is true only when the run type equals "high" ignoring case, so "HIGH" gives
        // true and "low" or a null run type gives false.
        res._success = "high".equalsIgnoreCase(res.getRunType());
        return res;
    }

    /**
     * Live IM server address for the params, decoded as ALImAddrResponse.
     */
    public ALImAddrResponse fetchLiveImAddress(LiveImAddrParams addrParams) {
        return ApiCaller.request(ALImAddrResponse.class, service.getImRequestAddr(addrParams.getMapNotNull()));
    }

    /**
     * Program currently playing on a live channel, keyed by the params map.
     */
    public NewsLiveProgramResponse fetchLiveProgram(NewsLiveProgramParams params) {
        return ApiCaller.request(NewsLiveProgramResponse.class, service.getChannelLivingProgram(params.getMapNotNull()));
    }

    public LivePraiseCountResult fetchLivePraiseCount(LivePraiseCountParams params) {
        return ApiCaller.request(LivePraiseCountResult.class, service.getLiveStatistics(params.getMapNotNull()));
    }

    /**
     * Three sources: a static JSON file when isRequestJson is set, the training comment endpoint
     * for TRAIN_CENTER pages, otherwise the live comment endpoint.
     */
    public LiveCommentListResult fetchLiveComments(LiveCommentListParams params) {
        // The JSON branch returns before the page type is checked, so a JSON request never reaches
        // the training endpoint.
        if (params.isRequestJson()) {
            Call<ResponseBody> responseApiCall = service.fetchBaseUrlCatalog(params.getJsonPath());
            try {
                return ResponseParser.parseLiveComments(responseApiCall.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new LiveCommentListResult();
        }
        if (params.getPageType() == LiveCommentListParams.TRAIN_CENTER) {
            return ApiCaller.request(LiveCommentListResult.class, service.getTrainingCommentList(params.getMapNotNull()));
        }
        return ApiCaller.request(LiveCommentListResult.class, service.getLiveCommentList(params.getMapNotNull()));
    }

    /**
     * User signature config for joining a live, returned as NewsLiveUserSigBean.
     */
    public NewsLiveUserSigBean fetchLiveUserSign(LiveUserSignParams params) {
        return ApiCaller.request(NewsLiveUserSigBean.class, service.getLiveUserConfig(params.getMapNotNull()));
    }

    /**
     * Submits a live comment and returns the raw CommonResponse from ApiCaller.request.
     */
    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return ApiCaller.request(CommonResponse.class, service.submitLiveComment(params.getMapNotNull()));
    }

    /**
     * Counts a live visit through the read-count-by-log endpoint.
     */
    public CommonResponse addVisitCount(AddVisitCountParams params) {
        return ApiCaller.request(CommonResponse.class, service.addLiveReadCountByLog(params.getMapNotNull()));
    }

    /**
     * Same empty-path rule as fetchReports, but with the live report endpoint and
     * fetchBaseUrlAsset for the file.
     */
    public LiveReportListResult fetchLiveReports(LiveReportParams params) {
        if (TextUtils.isEmpty(params.getJsonPath())) {
            return ApiCaller.request(LiveReportListResult.class, service.getLiveReportList(params.getMapNotNull()));
        } else {
            Call<ResponseBody> responseApiCall;
            responseApiCall = service.fetchBaseUrlAsset(params.getJsonPath());
            try {
                return ResponseParser.parseLiveReports(responseApiCall.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new LiveReportListResult();
        }
    }

    /**
     * Records a first-install statistic through the operation statistics endpoint.
     */
    public CommonResponse submitFirstInstallation(FirstInstallationParams params) {
        return ApiCaller.request(CommonResponse.class, service.saveOperationStatistics(params.getMapNotNull()));
    }

    /**
     * Related content for one item, decoded as news content with an empty fallback on IOException.
     */
    public NewsContentResult fetchRelatedContent(RelatedContentParams relatedContentParams) {
        Call<ResponseBody> newsListCall = service.getRelatedContent(relatedContentParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(newsListCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Converts the recommendation params into RelatedListParams and sends their map to the related
     * list endpoint.
     */
    public NewsContentResult fetchRelatedList(GetRelatedRecomListParams getRelatedRecomListParams) {
        Call<ResponseBody> responseApiCall = service.getRelatedContentList("", new RelatedListParams(getRelatedRecomListParams).getMap());
        try {
            return ResponseParser.parseNewsContent(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Praise counter increment; the CommonResponse is returned unchanged.
     */
    public CommonResponse addPraiseCount(AddPraiseCountParams addPraiseCountParams) {
        return ApiCaller.request(CommonResponse.class, service.addPraiseCount(addPraiseCountParams.getMapNotNull()));
    }

    /**
     * Sent to addCommentPraise; cancelCommentPraise with the same params goes to deleteCommentPraise.
     */
    public CommentPraiseBean praiseComment(NormalCommentPraiseParams params) {
        return ApiCaller.request(CommentPraiseBean.class, service.addCommentPraise(params.getMapNotNull()));
    }

    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return ApiCaller.request(CommentPraiseBean.class, service.deleteCommentPraise(params.getMapNotNull()));
    }

    /**
     * Share counter increment, returned as the typed CommonResponse.
     */
    public CommonResponse addShareCount(AddShareCountParams addShareCountParams) {
        return ApiCaller.request(CommonResponse.class, service.addShareCount(addShareCountParams.getMapNotNull()));
    }

    /**
     * Fires the read-count request and discards its body; a new empty CommonResponse is returned
     * whether the call succeeds or throws IOException.
     */
    public CommonResponse addReadCount(AddReadCountParams addReadCountParams) {
        try {
            // Types "8", "9" and "10" are matched as strings and sent to the activity host; any
            // other type uses the default read-count endpoint.
            if (addReadCountParams.getType().equals(String.valueOf(8)) ||
                    addReadCountParams.getType().equals(String.valueOf(9)) ||
                    addReadCountParams.getType().equals(String.valueOf(10))) {
                service.addReadCountByBaseUrl("http://activity.example/", addReadCountParams.getMapNotNull()).execute();
            } else {
                service.addReadCount(addReadCountParams.getMapNotNull()).execute();
            }
            return new CommonResponse();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new CommonResponse();
    }

    /**
     * Sends the params to the service's cancelAdvance endpoint; doAdvance below uses the
     * doAdvance endpoint with the same params.
     */
    public DoAdvanceResult cancelAdvance(DoAdvanceParams params) {
        return ApiCaller.request(DoAdvanceResult.class, service.cancelAdvance(params.getMapNotNull()));
    }

    public DoAdvanceResult doAdvance(DoAdvanceParams params) {
        return ApiCaller.request(DoAdvanceResult.class, service.doAdvance(params.getMapNotNull()));
    }

    /**
     * Fetches the sticky version file, decodes it as news content and returns only its version
     * number.
     */
    public long fetchStickyVersion() {
        Call<ResponseBody> apiCall = service.fetchBaseUrlBody("https://linkage.example/json/linkage/stickyVersion.stickyVersionJson");
        try {
            return ResponseParser.parseNewsContent(apiCall.execute()).getVersion();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException gives version 0.
        return 0;
    }

    /**
     * Fetches the sticky task file and returns its full content, with an empty result on
     * IOException.
     */
    public NewsContentResult fetchStickyTask() {
        Call<ResponseBody> apiCall = service.fetchBaseUrlFeed("https://linkage.example/json/linkage/stickyTask.linkageContentjson");
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Downloads the body at any URL as a string; fetchNewsDetail uses it for paid article content.
     */
    public final String downloadText(String url) {
        Call<ResponseBody> responseApiCall;
        responseApiCall = service.fetchBaseUrlContent(url);
        try {
            Response<ResponseBody> call = responseApiCall.execute();
            // The body is read only when call.isSuccessful() returns true; otherwise, and on IOException, the
            // method returns null, so callers must handle null.
            if (call.isSuccessful()) {
                return call.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Site channels for the code in the params, decoded as news content.
     */
    public NewsContentResult fetchNewsBySiteCode(GetNewsBySiteCodeParams params) {
        Call<ResponseBody> apiCall = service.getSiteChannelsByCode(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Sends the list request to a fixed cloud host passed as the first argument rather than the
     * service default.
     */
    public CloudEntryListResult fetchCloudEntryList(CloudEntryListParams params) {
        return ApiCaller.request(CloudEntryListResult.class,
                service.getThirdUserEntryList("https://cloud.example/", params.getMapNotNull()));
    }

    /**
     * Channel-based style cards through getStyleCardsByChannelV2.
     */
    public NewsContentResult fetchStyleCardAlt(NewsStyleCardParams newsStyleCardParams) {
        Call<ResponseBody> responseApiCall = service.getStyleCardsByChannelV2(newsStyleCardParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Reads style cards from the static file at getStyleCardJsonPath.
     */
    public NewsContentResult fetchStyleCardFromPath(NewsStyleCardParams newsStyleCardParams) {
        Call<ResponseBody> responseApiCall = service.fetchBaseUrlIndex(newsStyleCardParams.getStyleCardJsonPath());
        try {
            return ResponseParser.parseNewsContent(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Fetches the pop-up news document at getJsonUrl; IOException gives an empty PopNewsBean.
     */
    public PopNewsBean fetchPopNews(PopNewsParams data) {
        Call<ResponseBody> responseCall = service.fetchBaseUrlResource(data.getJsonUrl());
        try {
            return ResponseParser.parsePopNews(responseCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new PopNewsBean();
    }

    /**
     * Third timestamp source, from the survey timestamp endpoint.
     */
    public TimeStampResult fetchTimeStampLegacy() {
        return ApiCaller.request(TimeStampResult.class, service.getSurveyTimestamp(new BaseParam().getMapNotNull()));
    }

    /**
     * Advance count for the current user; the request map comes from an empty CommonParams.
     */
    public GetAdvanceCountResponse fetchAdvanceCount() {
        return ApiCaller.request(GetAdvanceCountResponse.class, service.getAdvanceCount(new CommonParams().getMapNotNull()));
    }

    /**
     * Reverses the natural order of getPublishTime so that the later-published item sorts first in
     * fetchPagedNewsContent.
     */
    public static int compareByPublishTime(NewsItemBean newsItem1, NewsItemBean newsItem2) {
        return newsItem2.getPublishTime().compareTo(newsItem1.getPublishTime());
    }

    /**
     * Topic info decoded as news content; fetchStyleCardContents also routes card type 5 here.
     */
    public NewsContentResult fetchTopicInfo(TopicInfoParams params) {
        Call<ResponseBody> call = service.getTopicInfo(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Audio contents around a topic, with the usual empty result on IOException.
     */
    public NewsContentResult fetchTopicAudioAround(GetTopicAudioAroundParams params) {
        Call<ResponseBody> apiCall = service.getTopicAudioContents(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Survey detail from the activity host passed as the first argument.
     */
    public SurveyDetailResult fetchSurveyDetail(SurveyDetailParams surveyDetailParams) {
        return ApiCaller.request(SurveyDetailResult.class, service.getSurveyDetail("http://activity.example/",
                surveyDetailParams.getMapNotNull()));

    }

    /**
     * Vote detail from the same activity host as surveys.
     */
    public VoteDetailResult fetchVoteDetail(VoteDetailParams voteDetailParams) {
        return ApiCaller.request(VoteDetailResult.class, service.getVoteDetail("http://activity.example/",
                voteDetailParams.getMapNotNull()));
    }

    /**
     * Sent to addLivePraise; cancelLivePraise with the same params goes to deleteLivePraise.
     */
    public NewsPraiseBean addLivePraise(LiveAddPraiseParams params) {
        return ApiCaller.request(NewsPraiseBean.class, service.addLivePraise(params.getMapNotNull()));
    }

    public NewsPraiseBean cancelLivePraise(LiveAddPraiseParams params) {
        return ApiCaller.request(NewsPraiseBean.class, service.deleteLivePraise(params.getMapNotNull()));
    }

    /**
     * News praise and cancelNewsPraise below share params and result type, differing only in add
     * or delete endpoint.
     */
    public NewsPraiseBean addNewsPraise(NewsAddPraiseParams params) {
        return ApiCaller.request(NewsPraiseBean.class, service.addContentPraise(params.getMapNotNull()));
    }

    public NewsPraiseBean cancelNewsPraise(NewsAddPraiseParams params) {
        return ApiCaller.request(NewsPraiseBean.class, service.deleteContentPraise(params.getMapNotNull()));
    }

    /**
     * Recommended list from the recommend endpoint, unlike fetchRecommendByUrl, which builds its
     * own URL.
     */
    public NewsContentResult fetchRecommendNewsAlt(RecommNewsParams recommNewsParams) {
        Call<ResponseBody> newsListCall = service.getRecommendContentList(recommNewsParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(newsListCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Classified search through searchContentV2Alt.
     */
    public NewsContentResult searchClassifiedNews(ClassifySearchNewsParam param) {
        Call<ResponseBody> newsListCall = service.searchContentV2Alt(param.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(newsListCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * Live search by type code, decoded as news content.
     */
    public NewsContentResult searchLiveType(SearchLiveTypeParams searchLiveTypeParams) {
        Call<ResponseBody> call = service.searchLiveByCode(searchLiveTypeParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Style card type 5 swaps the default style-card contents call for the topic info call with
     * the same params before executing; every other type uses the style-card endpoint.
     */
    public NewsContentResult fetchStyleCardContents(StyleCardContentsParams styleCardContentsParams) {
        Call<ResponseBody> apiCall = service.getStyleCardContents(styleCardContentsParams.getMapNotNull());
        if (styleCardContentsParams.getStyleCardType() == 5) {
            apiCall = service.getTopicInfo(styleCardContentsParams.getMapNotNull());
        }
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * All contents of a channel from getChannelAllContents.
     */
    public NewsContentResult fetchChannelContents(GetChannelAllContentsParams params) {
        Call<ResponseBody> apiCall = service.getChannelAllContents(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Carousel from the share carousel endpoint with the params map.
     */
    public NewsContentResult fetchCarouselListByType(CarouseListParams params) {
        Call<ResponseBody> apiCall = service.getShareCarouselList(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Personalised list; the endpoint takes an empty string as its first argument and the params
     * map.
     */
    public NewsContentResult fetchRecommendData(GetNewsRecommmentDataParams getNewsRecommmentDataParams) {
        Call<ResponseBody> apiCall = service.getPersonalizedContentList("", getNewsRecommmentDataParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Top content from getTopContentList, reusing RecommNewsParams.
     */
    public NewsContentResult fetchTopContent(RecommNewsParams recommNewsParams) {
        Call<ResponseBody> apiCall = service.getTopContentList(recommNewsParams.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * A null from ApiCaller.request is replaced by an empty GetLabelListResponse, so callers never
     * receive null here.
     */
    public GetLabelListResponse fetchLabelList(GetLabelListParams getLabelListParams) {
        GetLabelListResponse response = ApiCaller.request(GetLabelListResponse.class, service.getLabelList("", getLabelListParams.getMapNotNull()));
        if (response == null) {
            response = new GetLabelListResponse();
        }
        return response;
    }

    /**
     * Same null guard as fetchLabelList, for the hot search list.
     */
    public GetHotSearchListResponse fetchHotSearchList(GetHotSearchListParams getHotSearchListParams) {
        GetHotSearchListResponse response = ApiCaller.request(GetHotSearchListResponse.class, service.getHotSearchList("", getHotSearchListParams.getMapNotNull()));
        if (response == null) {
            response = new GetHotSearchListResponse();
        }
        return response;
    }

    /**
     * Article text info for the params, returned as the typed response.
     */
    public GetArticlesTxtInfoResponse fetchArticleText(GetArticlesTxtInfoParams params) {
        return ApiCaller.request(GetArticlesTxtInfoResponse.class, service.getArticlesTxtInfo(params.getMapNotNull()));
    }

}
