/*
 * Wraps the main API behind blocking calls that return parsed result objects, and falls back to
 * empty or cached results when a request fails. Channel lists take a layered path: fetchSiteInfo
 * fills siteChannels, loadChannelList chooses cached or remote loading, loadChannelListCached
 * compares versions against localChannels, and syncChannelList fetches remotely and records the
 * outcome through updateLocalChannel. CacheStore is the shared state for channels, site info and
 * app config. Calling fetchSiteInfo(false) before any cached channel load lets the request params
 * take versions and JSON paths from the site configuration.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentListParams;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.params.main.OpenAppParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.main.VersionUpdateParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.AutologinUrlParams;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.DownloadResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.AutoLoginUrlResult;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import helper.ChannelUtil;
import util.ResponseParser;
import network.HttpClientManager;
import okhttp3.ResponseBody;
import app.api2.ApiCaller;
import app.api2.MainApi;
import bh.MediaUtils;
import util.StringUtils;

public class MainRepository extends BaseApiService<MainApi> {
    /**
     * Channel descriptors from the last fetchSiteInfo call; while it is still null,
     * loadChannelListCached skips its version lookup.
     */
    public List<ChannelJson> siteChannels;
    public CacheStore cache;
    /**
     * In-memory copy of the channel descriptors that CacheStore persists; updateLocalChannel adds
     * to it and writes it back on every change.
     */
    public List<ChannelJson> localChannels;

    public MainRepository(Context context, CacheStore cache) {
        super(context, MainApi.class);
        this.cache = cache;
        // The constructor replaces a null from the cache with an empty list, so later code can
        // call size() and iterate without a null check.
        localChannels = cache.getLocalChannels();
        if (localChannels == null) {
            localChannels = new ArrayList<>();
        }

    }


    public SplashADResult fetchSplashAd(RequestSplashADParam params) {
        retrofit2.Call<ResponseBody> call = service.fetchRawBodyAlt(params.getJsonUrl());
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            // ResponseParser builds the result from the raw response; an IOException from the call
            // instead yields a fresh empty SplashADResult.
            return ResponseParser.parseSplashAd(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new SplashADResult();
    }

    public VersionUpdateResult fetchVersionUpdate(VersionUpdateParams params) {
        retrofit2.Call<ResponseBody> call = service.fetchRawPage(params.getJsonUrl());
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            // The update JSON is fetched from the URL carried by the params; on an IOException a
            // fresh empty VersionUpdateResult is returned.
            return ResponseParser.parseVersionUpdate(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new VersionUpdateResult();
    }

    public WebStyleVersionResult fetchWebStyleVersion() {
        WebStyleVersionResult result = ApiCaller.parse(WebStyleVersionResult.class, service.getWebStyleVersion());
        // A parsed result counts as successful only when it carries a non-empty version string;
        // otherwise it is returned without being marked OK.
        if (result != null && !TextUtils.isEmpty(result.getV())) {
            result.statusOK();
        }
        return result;
    }

    public final void updateLocalChannel(ChannelListParams requestParams, ChannelListResult result) {
        // The descriptor joins the id, alias and version from the result with the JSON path from
        // the request, so later cached loads can compare versions and locate the file.
        ChannelJson json = new ChannelJson(result.getId(), result.getAlias(), requestParams.getJsonPath(), result.getVersion());
        if (!localChannels.contains(json)) {
            localChannels.add(json);
        } else {
            // Removing and then re-adding the equal entry moves it to the end of the list and
            // replaces the stored version and path with the new ones.
            localChannels.remove(json);
            localChannels.add(json);
        }
        cache.saveLocalChannels(localChannels);
    }

    public BaseResponse bindO2OPhone(PrizeListParam params) {
        return ApiCaller.parse(BaseResponse.class, service.bindPhone("https://api.example/", params.getMapNotNull()));
    }

    public DownloadResponse downloadFile(String url, String filename, HttpClientManager.DownloadProgressListener progressListener) {
        // When the file already exists, no request is made; the listener gets one completed
        // 100-of-100 report and the response is marked OK and flagged as existing.
        if (MediaUtils.isExist(url)) {
            if (progressListener != null) {
                progressListener.onProgress(100L, 100L, true);
            }
            DownloadResponse response = new DownloadResponse();
            response.statusOK();
            response.setExist(true);
            return response;
        }
        retrofit2.Call<ResponseBody> call = service.fetchRawBody(StringUtils.toRequestPath(filename));
        // The request path comes from filename, while url is handed to ApiCaller.download together
        // with the call and listener.
        DownloadResponse response = ApiCaller.download(call, url, progressListener);
        return response;
    }

    public DownloadResponse downloadFiles(String host, List<String> filesUrl, HttpClientManager.DownloadProgressListener progressListener) {
        DownloadResponse response = new DownloadResponse();
        // A null or empty list returns a fresh DownloadResponse without any request.
        if (filesUrl == null || filesUrl.isEmpty()) {
            return response;
        }
        for (String s : filesUrl) {
            // Only the last path segment of each entry is appended to host, with its leading
            // slash; for example host "h" and entry "a/b/c.js" give "h/c.js".
            String url = host + s.substring(s.lastIndexOf("/"));
            response = downloadFile(url, s, progressListener);
            // Downloads stop at the first failure, so the returned response is either the failed
            // one or the response for the last file.
            if (!response._success) {
                break;
            }

        }
        return response;
    }

    public ChannelListResult loadChannelList(ChannelListParams params) {
        ChannelListResult result;
        // With useCache off, the cache is bypassed completely and the remote fetch result is
        // returned as is, with nothing saved.
        if (!params.isUseCache()) {
            result = fetchChannelListRemote(params);
        } else {
            result = loadChannelListCached(params, true);
        }
        return result;
    }

    public ChannelListResult loadChannelListCached(ChannelListParams params, boolean allowRequest) {
        if (siteChannels != null) {
            for (ChannelJson json : siteChannels) {
                // A match on code or on id versus pid copies version, JSON path and code into
                // params and ends the scan, so the first matching site channel wins.
                if (TextUtils.equals(json.getCode(), params.getCode()) || TextUtils.equals(json.getId(), params.getPid())) {
                    params.setVersion(json.getVersion());
                    params.setJsonPath(json.getJsonPath());
                    params.setCode(json.getCode());
                    break;
                }
                // A match on a part of the long code only takes over the version
                if (!TextUtils.isEmpty(params.getLongCode())) {
                    // For example, long code "a-b-c" and a site channel with code "b" give params
                    // that channel's version; the outer scan keeps going, so a later match can
                    // overwrite it.
                    String[] codes = TextUtils.split(params.getLongCode(), "-");
                    if (codes != null) {
                        for (String code : codes) {
                            if (TextUtils.equals(code, json.getCode())) {
                                params.setVersion(json.getVersion());
                                break;
                            }
                        }
                    }
                }
            }

        }
        // With no local descriptors there is nothing to compare against, so the list is always
        // synchronised.
        if (localChannels.size() == 0) {
            return syncChannelList(params);
        }
        for (ChannelJson json : localChannels) {
            if ((json.getCode() != null && TextUtils.equals(json.getCode(), params.getCode()))
                    || (json.getId() != null && TextUtils.equals(json.getId(), params.getPid()))) {
                // The cached list is used only when the params carry a non-zero version and the
                // local copy is at least that new; for example local 5 against requested 5 reads
                // the cache, while requested 6 or 0 triggers a sync.
                if (json.getVersion() >= params.getVersion() && params.getVersion() != 0L) {
                    ChannelListResult result = cache.getChannelCache(params);
                    if (result == null) {
                        return syncChannelList(params);
                    }
                    return result;
                }
                return syncChannelList(params);
            }
        }
        // A channel that has no local descriptor also goes through a sync.
        return syncChannelList(params);
    }

    public ExamDetailBean fetchExamDetail(ExamParams params) {
        ExamDetailBean result = ApiCaller.parse(ExamDetailBean.class, service.getExamDetail("https://api.example/", params.getMapNotNull()));
        return result;
    }

    public ExamListBean fetchExamList(ExamListParams params) {
        ExamListBean result = ApiCaller.parse(ExamListBean.class, service.getExamList("https://api.example/", params.getMapNotNull()));
        return result;
    }

    public ExamSpecialListBean fetchExamSpecialList(ExamParams params) {
        ExamSpecialListBean result = ApiCaller.parse(ExamSpecialListBean.class, service.getExamSpecialList("https://api.example/", params.getMapNotNull()));
        return result;
    }

    public IntegralRuleResponse fetchIntegralRule(IntegralRuleParams params) {
        IntegralRuleResponse result = ApiCaller.parse(IntegralRuleResponse.class, service.getIntegralRule(params.getMapNotNull()));
        return result;
    }

    public LeaderDetailBean fetchLeaderDetail(LeaderDetailParams params) {
        LeaderDetailBean result = ApiCaller.parse(LeaderDetailBean.class, service.getLeaderDetail(params.getMapNotNull()));
        return result;
    }

    /** One page of the news that carry a label (labelCode). */
    public NewsContentResult fetchContentByLabel(LeaderNewsContentParams params) {
        try {
            return ResponseParser.parseNewsContent(service.getContentByLabel(params.getMapNotNull()).execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public NewsContentResult fetchLeaderNews(LeaderNewsContentParams params) {
        retrofit2.Call<ResponseBody> call;
        // The installed package name selects the endpoint: one package queries content by label
        // directly, and every other package asks for a label content list.
        if (TextUtils.equals(context.getPackageName(), "com.example.news")) {
            call = service.getContentByLabel(params.getMapNotNull());
        } else {
            LeaderNewsContentListParams params1 = new LeaderNewsContentListParams();
            // The label code from the caller becomes the value of a fixed "leader" label, and
            // paging values are copied across unchanged.
            params1.setLabelCodes("leader");
            params1.setLabelVals(params.getLabelCode());
            params1.setPageNum(params.getPageNum());
            params1.setPageSize(params.getPageSize());
            call = service.getLabelContentList(params1.getMapNotNull());
        }
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            return ResponseParser.parseNewsContent(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public PersonalIntegralResponse fetchPersonalIntegral() {
        PersonalIntegralResponse response = ApiCaller.parse(PersonalIntegralResponse.class, service.getPersonalIntegral(new CommonParams().getMapNotNull()));
        return response;
    }

    public PrizeListResponse fetchPrizeList(PrizeListParam params) {
        PrizeListResponse response = ApiCaller.parse(PrizeListResponse.class, service.getMyLotteryPrizes("https://api.example/", params.getMapNotNull()));
        return response;
    }

    public ExamScoreListBean fetchExamScoreList(ExamListParams params) {
        ExamScoreListBean result = ApiCaller.parse(ExamScoreListBean.class, service.getExamSampleList("https://api.example/", params.getMapNotNull()));
        return result;
    }


    public final ChannelListResult syncChannelList(ChannelListParams params) {
        // The remote fetch always runs first; its version decides whether the stored copy is still
        // current.
        ChannelListResult remote = fetchChannelListRemote(params);
        ChannelListResult cache;
        cache = this.cache.getChannelCache(params);
        // A cached list with a non-zero version that is at least as new as the remote one is
        // returned in its place; for example cache 7 against remote 7 returns the cache.
        if (cache != null && cache.getVersion() != 0L && cache.getVersion() >= remote.getVersion()) {
            return cache;
        }
        // With an existing cache and local sorting on, the remote list is reordered by ChannelUtil
        // and recorded in localChannels, and a successful one is written to the channel cache.
        if (cache != null && params.isUseLocalSort()) {
            remote = ChannelUtil.sortChannels(context, params, remote);
            if (remote._success) {
                this.cache.saveChannelList(params, remote);
            }
            updateLocalChannel(params, remote);
        } else if (remote._success) {
            // Only a successful remote result is saved and recorded; a failed one is returned
            // without touching either store.
            this.cache.saveChannelList(params, remote);
            updateLocalChannel(params, remote);
        }
        return remote;
    }

    public AppConfigBean fetchAppConfig() {
        AppConfigBean result = ApiCaller.parse(AppConfigBean.class, service.getClientTplData(new CommonParams().getMapNotNull()));
        // A successful fetch refreshes the stored config; a failed one is replaced by whatever
        // config the cache holds.
        if (result._success) {
            cache.saveAppConfig(result);
        } else {
            result = cache.getAppConfig();
        }
        return result;
    }

    public AutoLoginUrlResult fetchAutoLoginUrl(AutologinUrlParams params) {
        AutoLoginUrlResult result = new AutoLoginUrlResult();
        retrofit2.Call<ResponseBody> call = service.getAutoLoginUrl(params.getMapNotNull());

        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            // The result is marked OK and given the body text only when this response check
            // passes; otherwise it comes back unmarked and empty.
            if (response.isSuccessful()) {
                result.statusOK();
                result.setResponseStr(response.body().string());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public ChannelInfoResponse fetchChannelInfo(ChannelInfoParams params) {
        ChannelInfoResponse result = ApiCaller.parse(ChannelInfoResponse.class, service.getChannelInfo(params.getMapNotNull()));
        return result;
    }

    public final ChannelListResult fetchChannelListRemote(ChannelListParams params) {
        ChannelListResult result;
        String jsonPath = params.getJsonPath();
        // With no JSON path but a code, the path is built from the code as a static channel JSON
        // file.
        if (TextUtils.isEmpty(jsonPath) && !TextUtils.isEmpty(params.getCode())) {
            jsonPath = String.format("https://app.example/json/channel/%s.channeljson", params.getCode());
        }
        if (!TextUtils.isEmpty(jsonPath)) {
            result = ApiCaller.parse(ChannelListResult.class, service.fetchChannelListPage(jsonPath));
            // The static file wins only when it answers with HTTP 200; otherwise the method falls
            // back to the branches below.
            if (result != null && result._responseCode == 200) {
                result.statusOK();
                return result;
            }
        }
        if (!TextUtils.isEmpty(params.getPid())) {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                // When a pid is present the choice depends only on the JSON path the params
                // carried, not on the one derived from the code above.
                result = ApiCaller.parse(ChannelListResult.class, service.getChannelList(params.getMapNotNull()));
            } else {
                result = ApiCaller.parse(ChannelListResult.class, service.fetchChannelListPage(params.getJsonPath()));
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
            }
        } else {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                result = ApiCaller.parse(ChannelListResult.class, service.getChildChannelList(params.getMapNotNull()));
                // The child-channel endpoint returns entries under children, so they are moved
                // into the list field and children is cleared, giving callers a single place to
                // read them.
                if (result.getChildren() != null) {
                    result.setList(result.getChildren());
                    result.setChildren(null);
                }
            } else {
                result = ApiCaller.parse(ChannelListResult.class, service.fetchChannelListCall(params.getJsonPath()));
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
            }
        }
        return result;
    }

    public IntegralDetailBaseResponse fetchIntegralDetail(IntegralDetailParams params) {
        IntegralDetailBaseResponse result = ApiCaller.parse(IntegralDetailBaseResponse.class, service.getIntegralDetailList(params.getMapNotNull()));
        return result;
    }

    public IntegralDaysTaskResponse fetchIntegralDays() {
        IntegralDaysTaskResponse result = ApiCaller.parse(IntegralDaysTaskResponse.class, service.getIntegralTaskProgress(new CommonParams().getMapNotNull()));
        return result;
    }

    public CommonResponse reportOpenApp(OpenAppParams params) {
        // The outcome of the report call is ignored; callers always receive a new CommonResponse.
        ApiCaller.execute(service.reportAppOpen(params.getMapNotNull()));
        CommonResponse response = new CommonResponse();
        return response;
    }

    public CommonResponse subscribeMember(CommonParams params) {
        CommonResponse response = ApiCaller.parse(CommonResponse.class, service.subscribeMember(params.getMapNotNull()));
        return response;
    }

    public RequestSiteInfoResult fetchSiteInfo(boolean includeUser) {
        // With includeUser set, no request is made: the stored site info is returned, or a fresh
        // empty result when nothing is stored.
        if (includeUser) {
            RequestSiteInfoResult siteInfoResult = cache.getSiteInfo();
            if (siteInfoResult == null) {
                siteInfoResult = new RequestSiteInfoResult();
            }
            return siteInfoResult;
        }
        RequestSiteInfoResult result = ApiCaller.parse(RequestSiteInfoResult.class, service.fetchSiteInfo("https://app.example/json/config/site.sitejson"));
        // The static site JSON counts as successful only when it contains an id; otherwise the
        // parameterised site-info API is tried next.
        if (!TextUtils.isEmpty(result.getId())) {
            result.statusOK();
        }
        if (!result._success) {
            result = ApiCaller.parse(RequestSiteInfoResult.class, service.getSiteInfo(new CommonParams().getMapNotNull()));
        }
        if (result._success) {
            cache.saveSiteInfo(result);
        }
        // siteChannels is replaced even after a failed fetch, so loadChannelListCached always
        // works from the latest attempt.
        siteChannels = result.getChannelsJson();
        return result;
    }

}
