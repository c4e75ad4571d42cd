/*
 * Gathers the app's content, live, upload, burst and paper endpoints behind one process-wide
 * object, and mostly forwards each call to a sub-repository and returns its result unchanged. On
 * top of that forwarding it adds a cache through CacheStore, checked by age and version, for paged
 * news lists, sticky news, carousels and style cards. loadPaged is the shared paging engine, and
 * callers drive it through small CacheLoader objects. Successful praise and collect actions, and
 * their cancellations, are mirrored into the PraiseCollectCache singleton so later reads can see
 * that state without another request. The constructor eagerly builds the sub-repositories that
 * delegate methods read directly, while the others appear only when their getters run.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import app.api2.ApiCaller;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.GetALFileInfoParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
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
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.params.news.SearchNewsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveListParams;
import com.dravator.basic.dao.model.params.txlive.GetUserImInfoParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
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
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

import cache.Cache;
import upload.UploadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every freshness check in this class uses the same window of 300000 ms, which is five minutes,
 * measured with System.currentTimeMillis against the save time stored with each entry.
 */
public final class DataRepository extends BaseApiService {
    /**
     * Becomes true the first time getRunTypeJson gets a successful response and is never set back
     * to false in this class, so it records that run-type data has loaded at least once.
     */
    public boolean runTypeLoaded;
    /**
     * These public fields are filled either in the constructor (cacheStore, newsApi, burstApi,
     * paperApi, uploadApi, liveApi) or lazily by their own getter; the lazily built ones stay null
     * until that getter has run, and some delegate methods read them directly.
     */
    public ChatRepository chatRepository;
    public NewsRepository newsApi;
    public CacheStore cacheStore;
    public LiveApiService alLiveApi;
    public PoliticsRepository channelApi;
    public SubscribeApi followApi;
    public MediaApi mediaApi;
    public MainRepository articleCache;
    public PaperRepository paperApi;
    public MaterialRepository albumApi;
    public UploadApi uploadApi;
    public AudioApi audioApi;
    public RecommendApiService commentApi;
    public BurstApiService burstApi;
    public SettingsApi settingsApi;
    public LiveApi liveApi;
    public MainApi mainApi;
    public UserApiClient txLiveApi;

    public DataRepository(Context context) {
        super(context);
        // The cache store must exist before any loader runs, since loadPaged, getStickyNews,
        // getStyleCard and getCarouselList all read it without a null check.
        cacheStore = new CacheStore(context);
        // These five getters fill the fields that most delegate methods use directly, such as
        // newsApi in getLiveList, so any delegate on newsApi, burstApi, paperApi, uploadApi or
        // liveApi depends on this eager setup.
        getNewsApi();
        getBurstApi();
        getPaperApi();
        getUploadApi();
        getLiveApi();
    }

    /**
     * Holds the single repository; getInstance sets it once and nothing in this class clears it.
     */
    public static volatile DataRepository instance;

    /**
     * Double-checked creation: the first caller's context builds the instance, and every later
     * call returns that same object and ignores the context it passes.
     */
    public static DataRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Created on the first request and reused afterwards; the other lazy getters below follow the
     * same check-then-create pattern, and only getArticleCache adds a lock.
     */
    public ChatRepository getChatRepository() {
        if (chatRepository == null) {
            chatRepository = new ChatRepository(context);
        }
        return chatRepository;
    }

    /**
     * Most methods from here on pass a params object to one sub-repository and return its result
     * unchanged; the fields they read without a null check are the ones the constructor has
     * already built.
     */
    public NewsLiveListResult getLiveList(RequestLiveListParams requestLiveListParams) {
        return newsApi.fetchLiveList(requestLiveListParams);
    }

    public CommentListResult getFirstCommentList(GetFirstCommentListParams commentParams) {
        return newsApi.fetchFirstComments(commentParams);
    }

    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams commentParams) {
        return newsApi.fetchLivePraiseCount(commentParams);
    }

    public ALImputFileInfoResponse getAlFileInfo(GetALFileInfoParams fileParams) {
        return uploadApi.fetchFileInfo(fileParams);
    }

    public LiveReportListResult getLiveReport(LiveReportParams reportParams) {
        return newsApi.fetchLiveReports(reportParams);
    }

    /**
     * Reads txLiveApi directly, so getTxLiveApi must already have run or the field is still null.
     * The request is sent as the map from getMapNotNull, together with the expected response
     * class, through ApiCaller.execute.
     */
    public MediaCommentListResponse getMyComments(MyCommentsParams commentsParams) {
        return ApiCaller.execute(MediaCommentListResponse.class,
                txLiveApi.service.getMyComments(commentsParams.getMapNotNull()));
    }

    public LiveDetailResponse getLiveDetail(GetLiveDetailParams detailParams) {
        return liveApi.fetchLiveDetail(detailParams);
    }

    public MyBurstResult getMyBursts(MyBurstParams burstParams) {
        return burstApi.getMyBurst(burstParams);
    }

    public TxLiveListResponse getTxLiveList(GetLiveListParams listParams) {
        return liveApi.fetchLiveList(listParams);
    }

    public NewsContentResult getNewsContentList(NewsContentListParams contentListParams) {
        return newsApi.fetchPagedNewsContent(contentListParams);
    }

    public NewsLiveUserSigBean getLiveUserSign(LiveUserSignParams signParams) {
        return newsApi.fetchLiveUserSign(signParams);
    }

    /**
     * Serves a channel's news list through loadPaged, keyed by channel id and checked against the
     * request's version, and can put sticky news in front of the first page.
     */
    public NewsContentResult getCachedNewsContent(NewsContentListParams contentListParams) {
        final NewsContentListParams params = contentListParams;
        // Asks for the preset JSON source only when a JSON path is set; an empty or null path, as
        // TextUtils.isEmpty judges it, sends the request to the regular list endpoint.
        params.setRequestJson(!TextUtils.isEmpty(params.getJsonPath()));
        NewsContentResult contentResult = this.loadPaged(params.getPageSize(), new CacheLoader() {
            @Override
            public void prepare() {
                // loadPaged calls this only when a later page cannot be cut from the cached list,
                // so the remote fetch for such a page always uses the regular endpoint rather than
                // the JSON file.
                params.setRequestJson(false);
            }

            @Override
            public NewsContentResult fetchRemote() {
                return newsApi.fetchNewsContent(params);
            }

            @Override
            public String getKey() {
                // The channel id names the cache slot for both the list and its save time, so two
                // requests for the same channel share one entry whatever their other parameters.
                return params.getChannelId();
            }
        }, params.getPageNum(), params.isPullRefresh(), params.getVersion());
        // Put the sticky news on top of the first page
        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult stickyResult = getStickyNews(params.isPullRefresh());
            if (stickyResult._success && stickyResult.getList() != null && !stickyResult.getList().isEmpty()) {
                // A page whose own fetch failed is still reported as a success once sticky items
                // exist, so the caller shows the sticky items instead of an error.
                contentResult._success = true;
                if (contentResult.getList() == null) {
                    contentResult.setList(new ArrayList<>());
                }
                // Inserting at index 0 keeps the order built by getStickyNews ahead of the channel
                // items; for example, a 20-item page with total 100 and 3 sticky items becomes 23
                // items with total 103.
                contentResult.getList().addAll(0, stickyResult.getList());
                contentResult.setTotal(contentResult.getTotal() + stickyResult.getList().size());
            }
        }
        return contentResult;
    }

    /**
     * Gives ascending order by sort value: an item with sort 2 against one with sort 5 gives -3,
     * so the first one comes earlier. getStickyNews calls this only on items whose sort field is
     * not null.
     */
    public static int compareBySort(NewsItemBean o1, NewsItemBean o2) {
        return o1.getSort() - o2.getSort();
    }

    public NewsContentResult getStickyNews(boolean pullRefresh) {
        // A cached copy is used for five minutes while its version is current
        NewsContentResult cachedResult = cacheStore.getStickyNews();
        if (cachedResult != null && System.currentTimeMillis() - cachedResult.getSaveTime() <= 300000L
                && cachedResult.getVersion() == newsApi.fetchStickyVersion() && cachedResult.getVersion() != 0L) {
            return cachedResult;
        }
        // A fetch is made when the cache is missing, older than five minutes or from another
        // version; a failed response is returned as it is and nothing is stored.
        NewsContentResult stickyResult = newsApi.fetchStickyTask();
        if (stickyResult._success) {
            stickyResult.setSaveTime(System.currentTimeMillis());
            if (stickyResult.getList() != null && !stickyResult.getList().isEmpty()) {
                // Items with a sort value come first in order, the rest follow
                List<NewsItemBean> sortedList = new ArrayList<>();
                List<NewsItemBean> unsortedList = new ArrayList<>();
                for (NewsItemBean bean : stickyResult.getList()) {
                    // Null entries are dropped from the rebuilt list, and every remaining item is
                    // tagged with sign type 1, including items that end up in the unsorted tail.
                    if (bean != null) {
                        bean.setSignType(1);
                        if (bean.sort == null) {
                            unsortedList.add(bean);
                            continue;
                        }
                        sortedList.add(bean);
                    }
                }
                // Example: items with sort 3, 1, null and 2 come out as 1, 2, 3 and then the
                // null-sort item. Items without a sort keep their arrival order because they are
                // appended after the sort.
                Collections.sort(sortedList, (bean1, bean2) -> compareBySort(bean1, bean2));
                sortedList.addAll(unsortedList);
                stickyResult.setList(sortedList);
            }
            // Stored whenever the request succeeded, even with an empty or null list, so an empty
            // answer is also served from the cache while it stays fresh.
            cacheStore.putStickyNews(stickyResult);
        }
        return stickyResult;
    }

    /**
     * Page 1 comes from the cache or the server and is then trimmed to pageSize. Every later page
     * is sliced from the list stored for page 1, and the server is asked only once that list runs
     * out.
     */
    public final NewsContentResult loadPaged(int pageSize, CacheLoader loader, int pageNum, boolean pullRefresh, long version) {
        if (pageNum == 1) {
            long currentTimeMillis = System.currentTimeMillis();
            long saveTime = cacheStore.getSaveTime(loader.getKey());
            NewsContentResult result = null;
            NewsContentResult cachedResult = cacheStore.getNewsContent(loader.getKey());
            // The cache is valid for five minutes and only for the same non-zero version
            if (cachedResult != null && currentTimeMillis - saveTime <= 300000L
                    && version == cachedResult.getVersion() && version != 0L) {
                result = cachedResult;
            }
            // On a miss the loader fetches. A success overwrites both the save time and the list
            // for the key. A failure falls back to the stale cached list if one exists, whatever
            // its age or version, so an old list is preferred to an error.
            if (result == null) {
                result = loader.fetchRemote();
                if (result._success) {
                    cacheStore.putSaveTime(loader.getKey(), currentTimeMillis);
                    cacheStore.putNewsContent(loader.getKey(), result);
                } else {
                    result = cachedResult == null ? result : cachedResult;
                }
            }
            List<NewsItemBean> list = result.getList();
            if (list != null && !list.isEmpty()) {
                // Trimming happens after the store call; for example, a 50-item list with pageSize
                // 20 returns items 0 to 19, and a 12-item list returns all 12.
                result.setList(list.subList(0, pageSize > list.size() ? list.size() : pageSize));
            }
            return result;
        }
        // Later pages are cut from the cached list, else loaded from the server
        NewsContentResult result = cacheStore.getNewsContent(loader.getKey());
        List<NewsItemBean> list = result == null ? null : result.getList();
        // Example: pageNum 3 with pageSize 20 gives offset 40. With 50 cached items the page is
        // items 40 to 49; with 40 or fewer, the loader is asked instead.
        int offset = (pageNum - 1) * pageSize;
        if (list != null && !list.isEmpty() && list.size() > offset) {
            result.setList(list.subList(offset, Math.min(pageSize + offset, list.size())));
            return result;
        }
        if (result != null && result.getJsonPresetSize() != 0) {
            int presetPages = (result.getJsonPresetSize() - list.size()) / pageSize;
        }
        // prepare runs right before the remote fetch, so the loader can switch its parameters for
        // a page the cache cannot supply; that remote result is returned untrimmed and is not
        // stored.
        loader.prepare();
        return loader.fetchRemote();
    }

    public NewsDetailResult getNewsDetail(NewsDetailParams detailParams) {
        NewsDetailResult detailResult = newsApi.fetchNewsDetail(detailParams);

        if (detailResult != null && detailResult.getArticleDetailResult() != null) {
            // A praised article that reports zero praises is shown with one: isPraise 1 with count
            // 0 gives 1, while isPraise 0 with count 0, or any non-zero count, is kept as it is.
            detailResult.getArticleDetailResult().setPraiseCount(detailResult.getArticleDetailResult().getIsPraise() != 1 ||
                    detailResult.getArticleDetailResult().getPraiseCount() != 0 ?
                    detailResult.getArticleDetailResult().getPraiseCount() : 1);
        }
        // Make sure the part for the content type is not null
        switch (detailParams.getContentType()) {
            // Content types 1 to 5 and 8 to 10 share the article part. The placeholders are built
            // with false, so callers always find a non-null part that matches the requested type.
            case 1:case 2:case 3:case 4:case 5:
            case 8:case 9:case 10:
                if (detailResult.getArticleDetailResult() == null) {
                    detailResult.setArticleDetailResult(new ArticleDetailResult(false));
                }
                break;
            case 6:
                if (detailResult.getTopicDetailResult() == null) {
                    detailResult.setTopicDetailResult(new TopicDetailResult(false));
                }
                break;
            case 7:
                if (detailResult.getLiveDetailResult() == null) {
                    detailResult.setLiveDetailResult(new NewsLiveBean(false));
                }
                break;
            // Type 0 and any type not listed above end up here and get the comment-list part.
            case 0:
            default:
                if (detailResult.getCommentListResult() == null) {
                    detailResult.setCommentListResult(new CommentListResult(false));
                }
                break;
        }
        return detailResult;
    }

    /**
     * Double-checked creation locked on MainRepository.class; the article cache is given this
     * repository's cacheStore rather than making its own.
     */
    public MainRepository getArticleCache() {
        if (articleCache == null) {
            synchronized (MainRepository.class) {
                if (articleCache == null) {
                    articleCache = new MainRepository(context, cacheStore);
                }
            }
        }
        return articleCache;
    }

    public AudioApi getAudioApi() {
        if (audioApi == null) {
            audioApi = new AudioApi(context);
        }
        return audioApi;
    }

    public NewsLiveProgramResponse getNewsLiveProgram(NewsLiveProgramParams params) {
        return newsApi.fetchLiveProgram(params);
    }

    public NewsContentResult getMyPaipai(GetMyPaipaiParams params) {
        return uploadApi.fetchMyPaipai(params);
    }

    public NewsPropertiesResult getNewsProperties(NewsPropertiesParams params) {
        NewsPropertiesResult result = new NewsPropertiesResult();
        result.statusOK();
        return result;
    }

    public NewsContentResult getNewsBySiteCode(GetNewsBySiteCodeParams params) {
        // Passes version 0, which never satisfies loadPaged's version check, so page 1 is always
        // fetched remotely while later pages are still sliced from the list that page 1 stored.
        NewsContentResult contentResult = loadPaged(params.getPageSize(), new CacheLoader() {
            @Override
            public NewsContentResult fetchRemote() {
                return newsApi.fetchNewsBySiteCode(params);
            }

            @Override
            public String getKey() {
                // The key joins channel code and site code with no separator; for example, "news"
                // and "01" give "news01".
                return params.getChannelCode() + params.getSiteCode();
            }

            // prepare does nothing here, so a page beyond the cached list repeats the remote
            // request with the caller's own page settings.
            @Override
            public void prepare() {}
        }, params.getPageNum(), params.isPullRefresh(), 0L);
        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult stickyResult = getStickyNews(params.isPullRefresh());
            if (stickyResult._success && stickyResult.getList() != null && !stickyResult.getList().isEmpty()) {
                contentResult._success = true;
                if (contentResult.getList() == null) {
                    contentResult.setList(new ArrayList<>());
                }
                contentResult.getList().addAll(0, stickyResult.getList());
                contentResult.setTotal(contentResult.getTotal() + stickyResult.getList().size());
            }
        }
        return contentResult;
    }

    /**
     * Like getMyComments, this reads txLiveApi directly and needs getTxLiveApi to have built it
     * first.
     */
    public CommentListResult getMyNewsComments(MyCommentsParams params) {
        return ApiCaller.execute(CommentListResult.class,
                txLiveApi.service.getMyNewsComments(params.getMapNotNull()));
    }

    public NewsRepository getNewsApi() {
        if (newsApi == null) {
            newsApi = new NewsRepository(context);
        }
        return newsApi;
    }

    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        return newsApi.fetchNewsVersion(params);
    }

    public NewsContentResult getNewsRecommendData(GetNewsRecommmentDataParams params) {
        // Goes through the getter rather than the field; after construction both refer to the same
        // object.
        return getNewsApi().fetchRecommendData(params);
    }

    public OtherSiteResult getOtherSite(OtherSiteParams params) {
        return newsApi.fetchOtherSiteConfig(params);
    }

    public PaperRepository getPaperApi() {
        if (paperApi == null) {
            paperApi = new PaperRepository(context);
        }
        return paperApi;
    }

    public PaperArticleResult getPaperArticle(PaperArticleInfoParams params) {
        return paperApi.fetchPaperArticle(params);
    }

    public PoliticsRepository getChannelApi() {
        if (channelApi == null) {
            channelApi = new PoliticsRepository(context);
        }
        return channelApi;
    }

    public PaperLastPeriodResult getLastPaperPeriod() {
        return paperApi.fetchLastPaperPeriod();
    }

    public MediaApi getMediaApi() {
        if (mediaApi == null) {
            mediaApi = new MediaApi(context);
        }
        return mediaApi;
    }

    public PaperPeriodResult getPaperPeriod(PaperPeriodParams params) {
        return paperApi.fetchPaperPeriod(params);
    }

    /**
     * On success, the six praise and collect lists from the server replace the matching categories
     * of PraiseCollectCache wholesale; on failure or a null response, the cache keeps its earlier
     * contents.
     */
    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        PraisedCollectedResponse response = newsApi.fetchPraisedCollected(params);
        if (response != null && response._success) {
            PraiseCollectCache.getInstance().setAll(PraiseCollectCache.CONTENT_COLLECT, response.getContentCollectList());
            PraiseCollectCache.getInstance().setAll(PraiseCollectCache.CONTENT_PRAISE, response.getContentPraiseList());
            PraiseCollectCache.getInstance().setAll(PraiseCollectCache.MP_CONTENT_COLLECT, response.getMpContentCollectList());
            PraiseCollectCache.getInstance().setAll(PraiseCollectCache.MP_CONTENT_PRAISE, response.getMpContentPraiseList());
            PraiseCollectCache.getInstance().setAll(PraiseCollectCache.MP_QUESTION_PRAISE, response.getMpQuestionPraiseList());
            PraiseCollectCache.getInstance().setAll(PraiseCollectCache.LIVE_PRAISE, response.getLivePraiseList());
        }
        return response;
    }

    public NewsContentResult getNewsRecommend(NewsRecommParams params) {
        return newsApi.fetchRecommendByUrl(params);
    }

    public MaterialRepository getAlbumApi() {
        if (albumApi == null) {
            albumApi = new MaterialRepository(context);
        }
        return albumApi;
    }

    public PopNewsBean getPopNews(PopNewsParams params) {
        return newsApi.fetchPopNews(params);
    }

    public UploadApi getUploadApi() {
        if (uploadApi == null) {
            uploadApi = new UploadApi(context);
        }
        return uploadApi;
    }

    public NewsContentResult getRecommendNews(RecommNewsParams params) {
        return newsApi.fetchRecommendNewsAlt(params);
    }

    public MainApi getMainApi() {
        if (mainApi == null) {
            mainApi = new MainApi(context);
        }
        return mainApi;
    }

    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        return newsApi.fetchRelatedContent(params);
    }

    public SubscribeApi getFollowApi() {
        if (followApi == null) {
            followApi = new SubscribeApi(context);
        }
        return followApi;
    }

    public LiveReportListResult getReportList(ReportParams params) {
        return newsApi.fetchReports(params);
    }

    public NewsContentResult getMoreRecommendNews(RecommNewsParams params) {
        return newsApi.fetchTopContent(params);
    }

    public RunTypeJsonResponse getRunTypeJson() {
        RunTypeJsonResponse response = newsApi.fetchRunType();
        if (response._success) {
            runTypeLoaded = true;
        }
        return response;
    }

    public SettingsApi getSettingsApi() {
        if (settingsApi == null) {
            settingsApi = new SettingsApi(context);
        }
        return settingsApi;
    }

    public NewsContentResult classifySearchNews(ClassifySearchNewsParam param) {
        return newsApi.searchClassifiedNews(param);
    }

    public LiveApi getLiveApi() {
        if (liveApi == null) {
            liveApi = new LiveApi(context);
        }
        return liveApi;
    }

    public NewsContentResult searchLiveType(SearchLiveTypeParams params) {
        return newsApi.searchLiveType(params);
    }

    /**
     * Must run before getMyComments or getMyNewsComments, which read this field directly.
     */
    public UserApiClient getTxLiveApi() {
        if (txLiveApi == null) {
            txLiveApi = new UserApiClient(context);
        }
        return txLiveApi;
    }

    public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
        return liveApi.fetchUserImInfo(params);
    }

    public NewsContentResult getStyleCardContents(StyleCardContentsParams params) {
        return newsApi.fetchStyleCardContents(params);
    }

    @Override
    public Cache openCache(String name) {
        // Passes straight through to the BaseApiService lookup without adding anything.
        return super.openCache(name);
    }

    /**
     * A cached style card is reused within five minutes if the request is not a pull refresh. On a
     * pull refresh it is reused only if both versions match and are non-zero: version 7 against a
     * cached 7 is served, while 0 against 0 is reloaded.
     */
    public NewsContentResult getStyleCard(NewsStyleCardParams params) {
        NewsContentResult result = cacheStore.getStyleCard(params);
        if (result != null && System.currentTimeMillis() - result.getSaveTime() <= 300000L
                && (!params.isPullRefresh() || params.getVersion() == result.getVersion() && params.getVersion() != 0L)) {
            return result;
        }
        // loadStyleCard fetches the card and refreshes the cache only on success, so a failure
        // here returns the failed result rather than the stale card.
        return loadStyleCard(params);
    }

    public NewsPraiseBean addLivePraise(LiveAddPraiseParams params) {
        NewsPraiseBean bean = newsApi.addLivePraise(params);
        if (bean != null && bean._success) {
            // After a successful praise the live id joins the LIVE_PRAISE set, so later checks see
            // it without asking the server; cancelLivePraise below removes it the same way.
            PraiseCollectCache.getInstance().add(PraiseCollectCache.LIVE_PRAISE, params.getLiveId());
        }
        return bean;
    }

    public NewsContentResult getFollowList(FollowListParams params) {
        // The class name is the cache key, so every follow-list request shares one slot, and each
        // page-1 fetch replaces the previous list whatever the other parameters were.
        String key = FollowListParams.class.getSimpleName();
        return loadPaged(params.getPageSize(), new CacheLoader() {
            @Override
            public NewsContentResult fetchRemote() {
                // Goes through getFollowApi so the follow API is built lazily on the first fetch.
                return DataRepository.this.getFollowApi().getFollowList(params);
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void prepare() {}
        }, params.getPageNum(), params.isPullRefresh(), 0L);
    }

    public NewsPraiseBean cancelLivePraise(LiveAddPraiseParams params) {
        NewsPraiseBean bean = newsApi.cancelLivePraise(params);
        if (bean != null && bean._success) {
            PraiseCollectCache.getInstance().remove(PraiseCollectCache.LIVE_PRAISE, params.getLiveId());
        }
        return bean;
    }

    public NewsContentResult getHotList(HotListParams params) {
        String key = HotListParams.class.getSimpleName();
        // Without needCache the list bypasses loadPaged entirely: nothing is read from or written
        // to the cache, and paging is left to the server.
        if (!params.isNeedCache()) {
            return getFollowApi().getHotList(params);
        }
        // Cached hot lists use the class name as key and version 0, so page 1 always goes to the
        // server and later pages are sliced from the list it stored.
        return loadPaged(params.getPageSize(), new CacheLoader() {
            @Override
            public NewsContentResult fetchRemote() {
                return DataRepository.this.getFollowApi().getHotList(params);
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void prepare() {}
        }, params.getPageNum(), params.isPullRefresh(), 0L);
    }

    public ALImAddrResponse getLiveImAddr(LiveImAddrParams params) {
        return newsApi.fetchLiveImAddress(params);
    }

    public MediaUploadResponse uploadMedia(UploadFileParams params) {
        return uploadApi.uploadMedia(params);
    }

    public SurveyDetailResult getSurveyDetail(SurveyDetailParams params) {
        return newsApi.fetchSurveyDetail(params);
    }

    public InputFileResponse uploadInputFile(UploadFileParams params) {
        return uploadApi.uploadInputFile(params);
    }

    public TimeStampResult getTimeStamp() {
        return newsApi.fetchServerTime();
    }

    public NewsCollectBean addCollect(AddCollectParams params) {
        NewsCollectBean bean = newsApi.addCollect(params);
        if (bean != null && bean._success) {
            // The bean is stamped with the content id so callers can tell which item changed, and
            // that id is added to CONTENT_COLLECT.
            bean.setId(params.getContentId());
            PraiseCollectCache.getInstance().add(PraiseCollectCache.CONTENT_COLLECT, params.getContentId());
        }
        return bean;
    }

    public InputFileResponse submitInputFile(UploadFileParams params) {
        return uploadApi.submitInputFile(params);
    }

    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams params) {
        return newsApi.fetchTopicAudioAround(params);
    }

    public AddCommentResponse addComment(AddCommentParams params) {
        return newsApi.addComment(params);
    }

    public NewsPraiseBean addNewsPraise(NewsAddPraiseParams params) {
        NewsPraiseBean bean = newsApi.addNewsPraise(params);
        // Only the id is stamped here; unlike addLivePraise and addCollect, no entry is written to
        // PraiseCollectCache, and cancelNewsPraise below behaves the same way.
        if (bean != null && bean.isSuccess()) {
            bean.setId(params.getId());
        }
        return bean;
    }

    public NewsContentResult getTopicInfo(TopicInfoParams params) {
        return newsApi.fetchTopicInfo(params);
    }

    public CommentPraiseBean addCommentPraise(NormalCommentPraiseParams params) {
        // Comment praise and its cancellation in cancelCommentPraise are not mirrored into
        // PraiseCollectCache.
        return newsApi.praiseComment(params);
    }

    public NewsPraiseBean cancelNewsPraise(NewsAddPraiseParams params) {
        NewsPraiseBean bean = newsApi.cancelNewsPraise(params);
        if (bean != null && bean.isSuccess()) {
            bean.setId(params.getId());
        }
        return bean;
    }

    public NewsVideoListResult getVideoNews(VideoNewsParams params) {
        return newsApi.fetchVideoNews(params);
    }

    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return newsApi.addLiveComment(params);
    }

    public VoteDetailResult getVoteDetail(VoteDetailParams params) {
        return newsApi.fetchVoteDetail(params);
    }

    public CommonResponse addPraiseCount(AddPraiseCountParams params) {
        return newsApi.addPraiseCount(params);
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return uploadApi.publishPaipai(params);
    }

    public TimeStampResult getLatestTimeStamp() {
        return newsApi.fetchServerTimeFallback();
    }

    public CommonResponse addReadCount(AddReadCountParams params) {
        return newsApi.addReadCount(params);
    }

    public final NewsContentResult loadCarouselList(CarouseListParams params) {
        NewsContentResult result;
        // Chooses the source in a fixed order: the JSON path first, then the site code, then the
        // general list. An empty JSON path and an empty site code together mean the general list
        // endpoint.
        if (!TextUtils.isEmpty(params.getCarouselJsonPath())) {
            result = newsApi.fetchCarouselListFromPath(params);
        } else if (!TextUtils.isEmpty(params.getSiteCode())) {
            result = newsApi.fetchCarouselListByType(params);
        } else {
            result = newsApi.fetchCarouselList(params);
        }
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            // When the server returns version 0, the request's version is stored instead, so a
            // later getCarouselList with the same non-zero version can hit the cache.
            if (result.getVersion() == 0L) {
                result.setVersion(params.getVersion());
            }
            // Only successful results are cached, keyed by the params object; a failure leaves any
            // earlier entry in place.
            cacheStore.putCarouselList(params, result);
        }
        return result;
    }

    public NewsContentResult searchNews(SearchNewsParams params) {
        return newsApi.searchNews(params);
    }

    public CommonResponse addShareCount(AddShareCountParams params) {
        return newsApi.addShareCount(params);
    }

    /**
     * Uses the same source order, version back-fill and success-only caching as loadCarouselList,
     * applied to style cards and their own cache slot.
     */
    public final NewsContentResult loadStyleCard(NewsStyleCardParams params) {
        NewsContentResult result;
        if (!TextUtils.isEmpty(params.getStyleCardJsonPath())) {
            result = newsApi.fetchStyleCardFromPath(params);
        } else if (!TextUtils.isEmpty(params.getSiteCode())) {
            result = newsApi.fetchStyleCard(params);
        } else {
            result = newsApi.fetchStyleCardAlt(params);
        }
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            if (result.getVersion() == 0L) {
                result.setVersion(params.getVersion());
            }
            cacheStore.putStyleCard(params, result);
        }
        return result;
    }

    public SendGiftResponse sendGift(NewsLiveSendGiftParams params) {
        return newsApi.sendLiveGift(params);
    }

    /**
     * The fully qualified txlive params type keeps this separate from addLiveComment above, which
     * takes the live package's class of the same simple name and goes to newsApi instead of
     * liveApi.
     */
    public CommonResponse addTxLiveComment(com.dravator.basic.dao.model.params.live.AddLiveCommentParams params) {
        return liveApi.addLiveComment(params);
    }

    public AddIntegralResponse addIntegral(AddIntegralParam param) {
        return newsApi.addIntegral(param);
    }

    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params, UploadManager.UploadCallback callback) {
        // The upload callback is handed to burstApi unchanged; progress reporting is done there,
        // not in this class.
        return burstApi.uploadBurstInfo(params, callback);
    }

    public DoAdvanceResult doAdvance(DoAdvanceParams params) {
        // doAdvance and cancelAdvance share DoAdvanceParams and DoAdvanceResult, and neither one
        // updates any local state.
        return newsApi.doAdvance(params);
    }

    public GetAdvanceCountResponse getAdvanceCount() {
        return newsApi.fetchAdvanceCount();
    }

    public NewsCollectBean cancelCollect(CancelCollectParams params) {
        NewsCollectBean bean = newsApi.cancelCollect(params);
        if (bean != null && bean._success) {
            // contentIds is a comma-separated string: "12,34" is stamped on the bean unchanged and
            // removes "12" and "34" from CONTENT_COLLECT. The split happens only after a
            // successful response.
            bean.setId(params.getContentIds());
            String[] contentIds = TextUtils.split(params.getContentIds(), ",");
            PraiseCollectCache.getInstance().removeAll(PraiseCollectCache.CONTENT_COLLECT, Arrays.asList(contentIds));
        }
        return bean;
    }

    public NewsContentResult getPraisedVideoList(AlreadyPraiseVideoListParams params) {
        return newsApi.fetchPraisedVideoList(params);
    }

    public CreatPaipaiResponse createPaipai(CreatALPaipaiParams params) {
        return uploadApi.createPaipai(params);
    }

    public NewsContentResult getAudioList(GetAudioListParams params) {
        return newsApi.fetchAudioList(params);
    }

    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return newsApi.cancelCommentPraise(params);
    }

    public NewsContentResult getNewsList() {
        return newsApi.fetchDefaultNews();
    }

    public DoAdvanceResult cancelAdvance(DoAdvanceParams params) {
        return newsApi.cancelAdvance(params);
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return burstApi.getBurstDetail(params);
    }

    public LiveApiService getAlLiveApi() {
        if (alLiveApi == null) {
            alLiveApi = new LiveApiService(context);
        }
        return alLiveApi;
    }

    public NewsContentResult getCarouselList(CarouseListParams params) {
        NewsContentResult result = cacheStore.getCarouselList(params);
        // A cached carousel is reused only within five minutes and only when the request's version
        // equals the cached one and is not 0; unlike getStyleCard, pull refresh plays no part
        // here.
        if (result != null && System.currentTimeMillis() - result.getSaveTime() <= 300000L
                && params.getVersion() == result.getVersion() && params.getVersion() != 0L) {
            return result;
        }
        // A cache miss goes through loadCarouselList, which writes the new result back only when
        // it succeeds.
        return loadCarouselList(params);
    }

    public GetArticlesTxtInfoResponse getArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        return newsApi.fetchArticleText(params);
    }

    public CollectListResult getCollectList(CollectListParams params) {
        return newsApi.fetchCollectList(params);
    }

    public RecommendApiService getCommentApi() {
        if (commentApi == null) {
            commentApi = new RecommendApiService(context);
        }
        return commentApi;
    }

    public CommentListResult getCommentList(CommentListParams params) {
        return newsApi.fetchCommentList(params);
    }

    public BurstApiService getBurstApi() {
        if (burstApi == null) {
            burstApi = new BurstApiService(context);
        }
        return burstApi;
    }

    public EntryDetailResult getEntryDetail(EntryDetailParams params) {
        return newsApi.fetchEntryDetail(params);
    }

    public NewsContentResult getChannelAllContents(GetChannelAllContentsParams params) {
        return newsApi.fetchChannelContents(params);
    }

    public CloudEntryListResult getCloudEntryList(CloudEntryListParams params) {
        return newsApi.fetchCloudEntryList(params);
    }

    public NewsContentResult getChannelContents(GetChannelAllContentsParams params) {
        return newsApi.fetchChannelContents(params);
    }

    public TimeStampResult getContentTimeStamp() {
        return newsApi.fetchTimeStampLegacy();
    }

    public CommentListResult getChildCommentList(GetChildCommentListParams params) {
        return newsApi.fetchChildComments(params);
    }

    public CommonResponse reportFirstInstallation(FirstInstallationParams params) {
        return newsApi.submitFirstInstallation(params);
    }

    /**
     * These comments come from liveApi with txlive params, while getLiveCommentList just below
     * reads newsApi; the two use different params and result types.
     */
    public CommentListResponse getTxLiveComments(GetLiveCommentParams params) {
        return liveApi.fetchLiveComments(params);
    }

    public LiveCommentListResult getLiveCommentList(LiveCommentListParams params) {
        return newsApi.fetchLiveComments(params);
    }

    /**
     * Supplies loadPaged with the cache key, the remote fetch, and a hook that runs just before a
     * later-page fetch. getKey should return the same value on every call, because it is used for
     * both lookup and store.
     */
    public interface CacheLoader {
        void prepare();

        /**
         * Used for a page-1 cache miss and for later pages that are past the cached list;
         * loadPaged reads _success on the result, so it should not return null.
         */
        NewsContentResult fetchRemote();

        String getKey();
    }
}
