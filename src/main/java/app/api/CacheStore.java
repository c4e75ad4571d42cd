/*
 * The app's local store, kept in SharedPreferences as JSON: the signed-in user and token, the
 * site information and app configuration, the channel lists and the news lists of the last
 * requests (with the time they were saved, for the repositories' freshness checks), the sticky
 * news, the start-up advert the splash shows, the chosen radio/TV channel, the bound street
 * ranking, the ids the user has booked or followed, and saved playback positions. Lists cached
 * per request are keyed by the request's params (their JSON, without time stamps and
 * signatures). showIntegral tells the user the points just earned.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cache.Cache;

public class CacheStore {

    private static final String FILE = "app_cache_store";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SITE = "site_info";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final String KEY_LOCAL_CHANNELS = "local_channels";
    private static final String KEY_STICKY = "sticky_news";
    private static final String KEY_CHANNEL_ID = "saved_channel_id";
    private static final String KEY_BIND_RANK = "bind_rank";
    private static final String KEY_SPLASH_AD = "splash_ad";
    private static final String KEY_IDS = "ids";
    private static final String PREFIX_CHANNELS = "channels:";
    private static final String PREFIX_CAROUSEL = "carousel:";
    private static final String PREFIX_STYLE_CARD = "style_card:";
    private static final String PREFIX_NEWS = "news:";
    private static final String PREFIX_SAVE_TIME = "save_time:";
    private static final String PREFIX_PROGRESS = "progress:";

    // transient: params objects that hold a CacheStore are turned into JSON keys without it.
    private final transient Context context;
    private final transient SharedPreferences prefs;
    private final transient Gson gson = new Gson();

    public CacheStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Opens the named cache. */
    public static Cache open(Context context, String name) {
        return new Cache(context, name);
    }

    // ---- JSON helpers

    private void putJson(String key, Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private <T> T getJson(String key, Type type) {
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            prefs.edit().remove(key).apply();
            return null;
        }
    }

    /** The params' JSON without the fields that change on every request (time stamps, signatures). */
    private String paramsKey(Object params) {
        if (params == null) {
            return "null";
        }
        JsonElement tree = gson.toJsonTree(params);
        if (tree.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                String k = e.getKey().toLowerCase();
                if (k.contains("time") || k.contains("sign") || k.contains("nonce")) {
                    continue;
                }
                copy.add(e.getKey(), e.getValue());
            }
            tree = copy;
        }
        return params.getClass().getSimpleName() + tree.toString();
    }

    // ---- user

    public UserInfoBean getUserInfo() {
        return getJson(KEY_USER, UserInfoBean.class);
    }

    /** null removes the stored user. */
    public void saveUserInfo(UserInfoBean userInfo) {
        putJson(KEY_USER, userInfo);
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    // ---- site, config, channels

    public RequestSiteInfoResult getSiteInfo() {
        return getJson(KEY_SITE, RequestSiteInfoResult.class);
    }

    public void saveSiteInfo(RequestSiteInfoResult result) {
        putJson(KEY_SITE, result);
    }

    public AppConfigBean getAppConfig() {
        return getJson(KEY_APP_CONFIG, AppConfigBean.class);
    }

    public void saveAppConfig(AppConfigBean config) {
        putJson(KEY_APP_CONFIG, config);
    }

    public List<ChannelJson> getLocalChannels() {
        return getJson(KEY_LOCAL_CHANNELS, new TypeToken<List<ChannelJson>>() { }.getType());
    }

    public void saveLocalChannels(List<ChannelJson> channels) {
        putJson(KEY_LOCAL_CHANNELS, channels);
    }

    public ChannelListResult getChannelCache(ChannelListParams params) {
        return getJson(PREFIX_CHANNELS + paramsKey(params), ChannelListResult.class);
    }

    public void saveChannelList(ChannelListParams params, ChannelListResult result) {
        putJson(PREFIX_CHANNELS + paramsKey(params), result);
    }

    public String getSavedChannelId() {
        return prefs.getString(KEY_CHANNEL_ID, "");
    }

    public void saveChannelId(String channelId) {
        prefs.edit().putString(KEY_CHANNEL_ID, channelId).apply();
    }

    // ---- news lists

    public NewsContentResult getStickyNews() {
        return getJson(KEY_STICKY, NewsContentResult.class);
    }

    public void putStickyNews(NewsContentResult result) {
        putJson(KEY_STICKY, result);
    }

    public NewsContentResult getCarouselList(CarouseListParams params) {
        return getJson(PREFIX_CAROUSEL + paramsKey(params), NewsContentResult.class);
    }

    public void putCarouselList(CarouseListParams params, NewsContentResult result) {
        putJson(PREFIX_CAROUSEL + paramsKey(params), result);
    }

    public NewsContentResult getStyleCard(NewsStyleCardParams params) {
        return getJson(PREFIX_STYLE_CARD + paramsKey(params), NewsContentResult.class);
    }

    public void putStyleCard(NewsStyleCardParams params, NewsContentResult result) {
        putJson(PREFIX_STYLE_CARD + paramsKey(params), result);
    }

    public NewsContentResult getNewsContent(String key) {
        return getJson(PREFIX_NEWS + key, NewsContentResult.class);
    }

    public void putNewsContent(String key, NewsContentResult result) {
        putJson(PREFIX_NEWS + key, result);
    }

    /** When the list under key was saved (epoch ms); 0 when never. */
    public long getSaveTime(String key) {
        return prefs.getLong(PREFIX_SAVE_TIME + key, 0L);
    }

    public void putSaveTime(String key, long time) {
        prefs.edit().putLong(PREFIX_SAVE_TIME + key, time).apply();
    }

    // ---- street ranking

    public BindRankModularData getBindRankData() {
        return getJson(KEY_BIND_RANK, BindRankModularData.class);
    }

    public void save(BindRankModularData data) {
        putJson(KEY_BIND_RANK, data);
    }

    /** The start-up advert the splash shows on the next start; null for none. */
    public ADDetailResponse getSplashAd() {
        return getJson(KEY_SPLASH_AD, ADDetailResponse.class);
    }

    public void saveSplashAd(ADDetailResponse ad) {
        putJson(KEY_SPLASH_AD, ad);
    }

    // ---- ids the user has booked or followed

    private Set<String> ids() {
        return new HashSet<>(prefs.getStringSet(KEY_IDS, new HashSet<>()));
    }

    public boolean containsId(String id) {
        return id != null && ids().contains(id);
    }

    public boolean contains(String id) {
        return containsId(id);
    }

    public void addId(String id) {
        if (id == null) {
            return;
        }
        Set<String> set = ids();
        set.add(id);
        prefs.edit().putStringSet(KEY_IDS, set).apply();
    }

    public void removeId(String id) {
        Set<String> set = ids();
        set.remove(id);
        prefs.edit().putStringSet(KEY_IDS, set).apply();
    }

    // ---- playback positions

    /** The saved positions under key (empty when none). */
    public Map<String, Long> getProgress(String key) {
        Map<String, Long> map = getJson(PREFIX_PROGRESS + key, new TypeToken<HashMap<String, Long>>() { }.getType());
        return map != null ? map : new HashMap<>();
    }

    public void saveProgress(Map<String, Long> progress, String key) {
        putJson(PREFIX_PROGRESS + key, progress);
    }

    public void removeProgress(String key) {
        prefs.edit().remove(PREFIX_PROGRESS + key).apply();
    }

    // ---- points

    /** Tells the user the points a task just earned, e.g. "积分 +5". */
    public void showIntegral(AddIntegralResponse response) {
        if (response == null || response.getIntegral() <= 0) {
            return;
        }
        Toast.makeText(context, "积分 +" + response.getIntegral(), Toast.LENGTH_SHORT).show();
    }
}
