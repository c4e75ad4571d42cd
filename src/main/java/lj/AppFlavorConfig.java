/*
 * Answers questions about the build flavour from the app's build configuration
 * (app.config.AppBuildConfig): whether this is a debug build, which regional or customer flavour
 * the build is (a flavour name such as "yiwu_prod" answers isYiWuFlavor), which optional features
 * the flavour switches on, which route opens a radio/TV programme, and it fetches the site
 * information the home and personal screens are themed from.
 */
package lj;

import android.content.Context;

import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.config.AppBuildConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.HttpClientManager;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public final class AppFlavorConfig {

    /** Detail screen of an on-demand programme (episodes + chat). */
    private static final String VOD_DETAIL = "/rft/RftVodDetailActivity";
    /** Replay screen with the list of the programme's other replays. */
    private static final String VOD_DETAIL_TWO = "/rft/RftVodDetailTwoActivity";

    private AppFlavorConfig() {
    }

    public static boolean isDebug() {
        return AppBuildConfig.DEBUG;
    }

    /** True when one of the '_'-separated parts of the flavour name starts with one of the names. */
    private static boolean flavor(String... names) {
        String f = AppBuildConfig.FLAVOR == null ? "" : AppBuildConfig.FLAVOR.toLowerCase(Locale.ROOT);
        for (String part : f.split("_")) {
            for (String name : names) {
                if (part.startsWith(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- regional and customer flavours

    public static boolean isHzFlavor() { return flavor("hz"); }
    public static boolean isStyleHz() { return isHzFlavor(); }
    public static boolean isYiWuFlavor() { return flavor("yiwu"); }
    public static boolean isAiyw() { return flavor("aiyw"); }
    public static boolean isEerDuoSiFlavor() { return flavor("eerduosi"); }
    public static boolean isEeds() { return flavor("eeds"); }
    public static boolean isRftEeds() { return flavor("rfteeds"); }
    public static boolean isStreetFlavor() { return flavor("street"); }
    public static boolean isElderFlavor() { return flavor("elder"); }
    public static boolean isGuiYang() { return flavor("guiyang"); }
    public static boolean isLj() { return flavor("lj"); }
    public static boolean isSj() { return flavor("sj"); }
    public static boolean isNthh() { return flavor("nthh"); }
    public static boolean isZssm() { return flavor("zssm"); }
    public static boolean isZjMediaCenter() { return flavor("zjmedia"); }
    public static boolean isGovernment() { return flavor("gov"); }
    public static boolean isGovernmentEdition() { return flavor("gov"); }
    public static boolean isSmartInfoApp() { return flavor("smartinfo"); }
    public static boolean isHeadlineFlavor() { return flavor("headline"); }
    public static boolean isServiceHeaderFlavor() { return flavor("serviceheader"); }
    public static boolean isCarouselHeaderFlavor() { return flavor("carousel"); }
    public static boolean isThemedHeaderFlavor() { return flavor("themedheader"); }
    public static boolean isLeaderSpecialFlavor() { return flavor("leader"); }
    public static boolean isChannelAccountFlavor() { return flavor("channelaccount"); }
    public static boolean isCustomServiceFlavor() { return flavor("customservice"); }
    public static boolean isCustomServiceEdition() { return flavor("customservice"); }
    public static boolean isEmbeddedServiceEdition() { return flavor("embeddedservice"); }
    public static boolean isCustomFlavor() { return flavor("custom"); }
    public static boolean isSpecialFlavor() { return flavor("special"); }
    public static boolean isAlternateFlavor() { return flavor("alt"); }
    public static boolean isPaipaiFlavor() { return flavor("paipai"); }
    public static boolean isFloatAudioFlavor() { return flavor("floataudio"); }
    public static boolean isBackgroundAudioFlavor() { return flavor("bgaudio"); }
    public static boolean isSearchVariant() { return flavor("search"); }
    public static boolean isAltSearchVariant() { return flavor("altsearch"); }
    public static boolean isNewsOnly() { return flavor("newsonly"); }
    public static boolean isStandalone() { return !flavor("passport"); }
    public static boolean isPassportEnabled() { return flavor("passport"); }
    public static boolean isRftDefault() { return !isRftEeds() && !isSj(); }

    // ---- features: on for the standard flavours unless the flavour name turns them off/on

    public static boolean isBbs() { return !isNewsOnly(); }
    public static boolean hasStraitCircle() { return !isNewsOnly(); }
    public static boolean isLive() { return true; }
    public static boolean isLogoutEnabled() { return true; }
    public static boolean isNewFlowEnabled() { return true; }
    public static boolean isNotifyEnabled() { return true; }
    public static boolean isBackgroundPlayEnabled() { return true; }
    public static boolean isSmallWindowEnabled() { return true; }
    public static boolean isLiveTimeShown() { return true; }
    public static boolean isCaseSensitiveUrl() { return false; }
    /** Passwords are signed (SignUtils) unless an encrypting flavour is built. */
    public static boolean isEncryptionEnabled() { return flavor("encrypt"); }
    public static boolean isAesEnabled() { return flavor("aes"); }
    public static boolean useAesPassword() { return flavor("aes"); }
    public static boolean useAlternateEndpoints() { return isAlternateFlavor(); }
    public static boolean isCloudServiceEnabled() { return isEerDuoSiFlavor(); }
    public static boolean hasWeather() { return isYiWuFlavor(); }
    public static boolean isSimpleStyle() { return flavor("simple"); }
    public static boolean isSimpleBottomBar() { return flavor("simple"); }
    public static boolean isCardStyle() { return flavor("card"); }
    public static boolean isTopLayout() { return isSmartInfoApp(); }
    public static boolean isRecommendSwitchHidden() { return isGovernment(); }
    public static boolean isAuthorHidden() { return isGovernment(); }
    public static boolean isGradientHeaderEnabled() { return isThemedHeaderFlavor(); }
    public static boolean isBannerTintDisabled() { return isGovernment(); }
    public static boolean isCustomLeaderTitle() { return isLeaderSpecialFlavor(); }
    public static boolean isPoliticsIndicator() { return flavor("politic"); }
    public static boolean useCompactTabSpacing() { return isYiWuFlavor() || isElderFlavor(); }
    public static boolean useLargeNavIcon() { return isElderFlavor(); }

    // ---- routes of radio/TV programmes

    /** The on-demand detail route for a programme of the given type (1 TV, 2 radio). */
    public static String getProgramDetailPath(int type) {
        return isAlternateFlavor() ? VOD_DETAIL_TWO : VOD_DETAIL;
    }

    public static String getRouteByType(int type) {
        return getProgramDetailPath(type);
    }

    public static String getVodDetailPath(int type) {
        return getProgramDetailPath(type);
    }

    public static String getDetailPath(int type) {
        return getProgramDetailPath(type);
    }

    // ---- site information

    /** The two places the site information is served from: the site's static JSON, then the config API. */
    interface SiteInfoApi {
        @GET
        Call<RequestSiteInfoResult> fetchSiteJson(@Url String url);

        @GET("configapi/api/config/site/getSiteInfo")
        Call<RequestSiteInfoResult> getSiteInfo(@QueryMap Map<String, String> map);
    }

    private static final String SITE_JSON_URL = "https://app.example/json/config/site.sitejson";

    /**
     * Fetches the site information (theme, tabs, channels) off the main thread, from the site's
     * static JSON or, when that has no site id, from the config API, and hands the result to the
     * callback on the main thread. A failed request hands on an empty result (not successful).
     */
    public static void requestSiteInfo(Context context, Function1<RequestSiteInfoResult, Unit> callback) {
        Observable.fromCallable(AppFlavorConfig::fetchSiteInfo)
                .onErrorReturn(e -> new RequestSiteInfoResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }, e -> { });
    }

    private static RequestSiteInfoResult fetchSiteInfo() throws java.io.IOException {
        SiteInfoApi api = HttpClientManager.getInstance().createService(SiteInfoApi.class);
        RequestSiteInfoResult result = body(api.fetchSiteJson(SITE_JSON_URL).execute());
        if (result != null && result.getId() != null && !result.getId().isEmpty()) {
            result.statusOK();
            return result;
        }
        Map<String, String> query = new HashMap<>();
        result = body(api.getSiteInfo(query).execute());
        if (result != null) {
            result.statusOK();
            return result;
        }
        return new RequestSiteInfoResult();
    }

    private static RequestSiteInfoResult body(Response<RequestSiteInfoResult> response) {
        return response != null && response.isSuccessful() ? response.body() : null;
    }
}
