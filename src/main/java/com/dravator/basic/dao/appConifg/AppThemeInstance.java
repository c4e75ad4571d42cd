/*
 * The one place the whole app asks for the site's configuration and theme. It keeps the current
 * AppTheme (site id, API signature and base URL, foot tabs, list layout, style colours, links) as
 * the data layer cached it from the client template, and the site switches that arrive with the
 * site info (its expandInfo JSON: theme type, colour type, header and indicator styles, chat room
 * and scanner switches, ...). Until a template was cached the theme is a built-in one with a single
 * news tab. The site switches are remembered across starts so that the first screen is drawn in
 * the last theme before the new site info arrives. getInstance and instance return the same
 * object.
 *
 * Theme types: 0 blue (the default), 1 dark, 2 red, 3 black, 4 white, 5 festive, 6 custom.
 */
package com.dravator.basic.dao.appConifg;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import app.api.CacheStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppThemeInstance {

    private static final String PREFS = "app_theme_instance";
    private static final String KEY_EXPAND_INFO = "expandInfo";
    private static final String KEY_PERSONAL_CONFIG = "personalCenterConfig";

    /**
     * The theme used until a client template was stored: a single news tab.
     */
    private static final String DEFAULT_THEME_JSON = "{\"footList\":[{\"name\":\"首页\",\"toolType\":\"news\"}]}";

    private static final String BLUE = "#1E6FFF";
    private static final String RED = "#E60012";

    private static volatile AppThemeInstance sInstance;

    private AppTheme appTheme;
    /**
     * The site switches from the last site info; an empty object until one arrived.
     */
    private JSONObject expandInfo;
    private int themeType;
    /**
     * Whether the theme of this run was already read from the cache; setLoaded(false) makes the
     * next access read it again.
     */
    private boolean loaded;

    private volatile PersonalCenterConfig personalCenterConfig;
    private String privacyStatementUrl;
    private String agreementUrl;
    private int isOpenPaiPai;

    private AppThemeInstance() {
        SharedPreferences sp = prefs();
        expandInfo = parse(sp == null ? null : sp.getString(KEY_EXPAND_INFO, null));
        themeType = expandInfo.optInt("themeType", 0);
        if (sp != null) {
            String json = sp.getString(KEY_PERSONAL_CONFIG, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    personalCenterConfig = new Gson().fromJson(json, PersonalCenterConfig.class);
                } catch (RuntimeException ignored) {
                    personalCenterConfig = null;
                }
            }
        }
    }

    public static AppThemeInstance getInstance() {
        if (sInstance == null) {
            synchronized (AppThemeInstance.class) {
                if (sInstance == null) {
                    sInstance = new AppThemeInstance();
                }
            }
        }
        return sInstance;
    }

    /**
     * Same as getInstance.
     */
    public static AppThemeInstance instance() {
        return getInstance();
    }

    private static Context context() {
        return BaseApplication.instance();
    }

    private static SharedPreferences prefs() {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static JSONObject parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException ignored) {
                // falls through to the empty object
            }
        }
        return new JSONObject();
    }

    private static int parseColor(String color, int fallback) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // falls through to the fallback
            }
        }
        return fallback;
    }

    // ---------------------------------------------------------------- the site configuration

    /**
     * The current theme: read once from the data layer's cached client template. Before any
     * template was stored it is the built-in default, one news tab, flagged with hasUpdate so that
     * the main screen requests the template. Never null.
     */
    public AppTheme getAppTheme() {
        if (appTheme == null || !loaded) {
            AppTheme cached = null;
            Context context = context();
            if (context != null) {
                AppConfigBean bean = new CacheStore(context).getAppConfig();
                if (bean != null) {
                    cached = bean.getData();
                }
            }
            if (cached != null) {
                appTheme = cached;
            } else if (appTheme == null) {
                appTheme = new Gson().fromJson(DEFAULT_THEME_JSON, AppTheme.class);
                appTheme.hasUpdate = true;
            }
            loaded = true;
        }
        return appTheme;
    }

    public AppTheme getConfig() {
        return getAppTheme();
    }

    public AppTheme getThemeConfig() {
        return getAppTheme();
    }

    public AppTheme getAppConfig() {
        return getAppTheme();
    }

    public AppTheme getTheme() {
        return getAppTheme();
    }

    /**
     * The theme, for its list layout values (list style, picture ratio, play button position).
     */
    public AppTheme getListStyle() {
        return getAppTheme();
    }

    /**
     * Site id of this app.
     */
    public String getSiteId() {
        return getAppTheme().getSiteId();
    }

    /**
     * The page the splash screen opens straight into, if any.
     */
    public String getStartPageUrl() {
        return getAppTheme().getStartPageUrl();
    }

    /**
     * The about-us text.
     */
    public String getAboutText() {
        return getAppTheme().getAboutText();
    }

    public String getSecurityCenterUrl() {
        return getAppTheme().getSecurityCenterUrl();
    }

    public String getSiteInfoUrl() {
        return getAppTheme().getSiteInfoUrl();
    }

    /**
     * The privacy statement of the site info when one arrived, otherwise the theme's.
     */
    public String getPrivacyUrl() {
        return !TextUtils.isEmpty(privacyStatementUrl) ? privacyStatementUrl : getAppTheme().getPrivacyUrl();
    }

    /**
     * The user agreement of the site info when one arrived, otherwise the theme's.
     */
    public String getUserTermsUrl() {
        return !TextUtils.isEmpty(agreementUrl) ? agreementUrl : getAppTheme().getUserTermsUrl();
    }

    public String getVersionJsonPath() {
        return getAppTheme().getVersionJsonPath();
    }

    public String getRetryTip() {
        return getAppTheme().getRetryTip();
    }

    public String getOrgId() {
        return getAppTheme().getOrgId();
    }

    public String getOrgName() {
        return getAppTheme().getOrgName();
    }

    /**
     * Folder of the downloaded theme pictures (foot tab icons, header backgrounds).
     */
    public String getThemeDirPath() {
        Context context = context();
        File root = context == null ? new File("theme") : new File(context.getFilesDir(), "theme");
        return root.getAbsolutePath();
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        this.privacyStatementUrl = privacyStatementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    /**
     * Whether the site opened PaiPai (users' short videos), as the site info said.
     */
    public boolean isOpenPaiPai() {
        return isOpenPaiPai == 1;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Drops the theme held in memory; the next access reads it again from the cache.
     */
    public void clear() {
        appTheme = null;
        loaded = false;
    }

    /**
     * Reads the theme again from the cache, so a template stored since the last read takes effect.
     */
    public void applyTheme() {
        loaded = false;
        getAppTheme();
    }

    // ---------------------------------------------------------------- site switches

    /**
     * Takes the site info's expandInfo JSON as the new site switches, remembers it for the next
     * start and returns its theme type (0 when missing or unreadable).
     */
    public int parseThemeType(String expandInfo) {
        this.expandInfo = parse(expandInfo);
        this.themeType = this.expandInfo.optInt("themeType", 0);
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_EXPAND_INFO, this.expandInfo.toString()).apply();
        }
        return themeType;
    }

    private boolean flag(String key) {
        return expandInfo.optInt(key, 0) == 1;
    }

    public int getThemeType() {
        return themeType;
    }

    public int themeType() {
        return themeType;
    }

    /**
     * 0 for the blue colour set, 1 for the red one; follows the theme type unless the site sets it.
     */
    public int getThemeColorType() {
        return expandInfo.optInt("themeColorType", themeType == 0 ? 0 : 1);
    }

    /**
     * 0 for the blue styled pages, other values for the red ones.
     */
    public int getThemeStyle() {
        return expandInfo.optInt("themeStyle", getThemeColorType());
    }

    /**
     * 0 for the light page mode, 1 for the dark one.
     */
    public int getThemeMode() {
        return expandInfo.optInt("themeMode", isDarkTheme() ? 1 : 0);
    }

    /**
     * Layout variant of the leader pages (1 and 3 are the variants with their own header).
     */
    public int getStyle() {
        return expandInfo.optInt("style", 0);
    }

    public boolean isBlueTheme() {
        return themeType == 0;
    }

    /**
     * Same as isBlueTheme.
     */
    public boolean is_blue_style() {
        return isBlueTheme();
    }

    public boolean isDarkTheme() {
        return themeType == 1;
    }

    public boolean isDarkStyle() {
        return isDarkTheme();
    }

    public boolean isBlackTheme() {
        return themeType == 3;
    }

    public boolean isBlackStyle() {
        return isBlackTheme();
    }

    public boolean isWhiteTheme() {
        return themeType == 4;
    }

    public boolean isJubilation() {
        return themeType == 5;
    }

    public boolean isJubilationTheme() {
        return isJubilation();
    }

    public boolean isCustomTheme() {
        return themeType == 6;
    }

    /**
     * A theme with plain headers: the blue, red and white ones without a header picture.
     */
    public boolean isPlainTheme() {
        return (themeType == 0 || themeType == 2 || themeType == 4) && !hasHeaderBackgroundImage();
    }

    /**
     * Solemn (mourning) mode: the site asks for grey pages.
     */
    public boolean isSolemnMode() {
        return flag("solemnMode");
    }

    public boolean isGrayMode() {
        return isSolemnMode();
    }

    public boolean isTopNavLight() {
        return flag("topNavLight");
    }

    public boolean isFixedHeaderTheme() {
        return flag("fixedHeader");
    }

    public boolean isDefaultHeaderStyle() {
        return expandInfo.optInt("headerStyle", 0) == 0;
    }

    public boolean hasHeaderBackgroundImage() {
        return !TextUtils.isEmpty(expandInfo.optString("headerBgImg", ""));
    }

    public boolean hasHomeMagicBg() {
        return !TextUtils.isEmpty(expandInfo.optString("homeMagicBg", ""));
    }

    public boolean hasStatusBarBg() {
        return !TextUtils.isEmpty(expandInfo.optString("statusBarBg", ""));
    }

    public boolean isStatusBarBgEnabled() {
        return hasStatusBarBg();
    }

    public boolean isWhiteIndicator() {
        return flag("whiteIndicator");
    }

    public boolean isColorfulIndicator() {
        return flag("colorfulIndicator");
    }

    public boolean isUseThemeColor() {
        return expandInfo.optInt("useThemeColor", 1) == 1;
    }

    public boolean isNightSwitchHidden() {
        return flag("hideNightSwitch");
    }

    public boolean isTopNewsEnabled() {
        return flag("topNews");
    }

    /**
     * The top news block of the first page; an empty block (no channels) when the site has none
     * or it cannot be read. Never null.
     */
    public TopNewsInfo getTopNewsInfo() {
        JSONObject topNews = expandInfo.optJSONObject("topNewsInfo");
        if (topNews != null) {
            try {
                TopNewsInfo info = new Gson().fromJson(topNews.toString(), TopNewsInfo.class);
                if (info != null) {
                    return info;
                }
            } catch (RuntimeException ignored) {
                // falls back to the empty block
            }
        }
        return new TopNewsInfo();
    }

    public int getIndicatorStyle() {
        return expandInfo.optInt("indicatorStyle", 0);
    }

    public int getBannerStyle() {
        return expandInfo.optInt("bannerStyle", 0);
    }

    public int getBannerConfig() {
        return expandInfo.optInt("bannerConfig", 0);
    }

    public int getCarouselStyle() {
        return expandInfo.optInt("carouselStyle", 0);
    }

    /**
     * -1 opens topics with the channel page of the second style.
     */
    public int getTopicStyle() {
        return expandInfo.optInt("topicStyle", 0);
    }

    public int getSubscribeStyle() {
        return expandInfo.optInt("subscribeStyle", 0);
    }

    public int getRadioVodStyle() {
        return expandInfo.optInt("radioVodStyle", 0);
    }

    /**
     * -1 when the site does not set it; 2 shows horizontal videos with their channel.
     */
    public int getHorizontalVideoChannelStyle() {
        return expandInfo.optInt("horizontalVideoChannelStyle", -1);
    }

    public String getItemTag() {
        return expandInfo.optString("itemTag", "");
    }

    public String getListTag() {
        return expandInfo.optString("listTag", "");
    }

    public String getSmallPicTag() {
        return expandInfo.optString("smallPicTag", "");
    }

    public String getTag() {
        return expandInfo.optString("tag", "");
    }

    public String getThemeTag() {
        return expandInfo.optString("themeTag", "");
    }

    public String getVideoTag() {
        return expandInfo.optString("videoTag", "");
    }

    public boolean isHideLiveChannel(Context context) {
        return flag("hideLiveChannel");
    }

    public boolean isChatRoomHidden(Context context) {
        return flag("hideChatRoom");
    }

    public boolean isHideChatRoom(Context context) {
        return isChatRoomHidden(context);
    }

    public boolean hideChatRoom(Context context) {
        return isChatRoomHidden(context);
    }

    public boolean isDefaultServicePage(Context context) {
        return expandInfo.optInt("servicePageStyle", 0) == 0;
    }

    public boolean shouldShowScanner(Context context) {
        return flag("showScanner");
    }

    public boolean shouldHideO2OService(Context context) {
        return flag("hideO2OService");
    }

    public boolean shouldHideO2OChannels(Context context) {
        return flag("hideO2OChannels");
    }

    // ---------------------------------------------------------------- colours

    /**
     * The theme colour as a colour string: the theme's own, or blue for the blue theme and red
     * otherwise.
     */
    public String getThemeColorStr() {
        String color = getAppTheme().getThemeColor();
        if (!TextUtils.isEmpty(color)) {
            try {
                Color.parseColor(color);
                return color;
            } catch (IllegalArgumentException ignored) {
                // falls back to the default of the theme type
            }
        }
        return getThemeColorType() == 0 ? BLUE : RED;
    }

    public String getThemeColorHex() {
        return getThemeColorStr();
    }

    public int getThemeColor() {
        return parseColor(getThemeColorStr(), Color.parseColor(BLUE));
    }

    public int getPrimaryColor() {
        return getThemeColor();
    }

    public int primaryColor() {
        return getThemeColor();
    }

    public int getSecondaryColor() {
        return parseColor(getAppTheme().getSecondaryColor(), getThemeColor());
    }

    public int getButtonColor() {
        return getThemeColor();
    }

    public int getStyleColor() {
        return getThemeColor();
    }

    // ---------------------------------------------------------------- personal centre

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    /**
     * Fetches the personal centre configuration of the site again (the JSON file under the
     * site's base URL) and keeps it, also for the next start. The answer arrives in the
     * background; until then and on failure the last one stays.
     */
    public void refreshUserConfig(Context context) {
        String baseUrl = getAppTheme().getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        String url = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + "json/config/personalCenter.json";
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // keeps the last configuration
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    String json = body.string();
                    PersonalCenterConfig config = new Gson().fromJson(json, PersonalCenterConfig.class);
                    if (config != null) {
                        personalCenterConfig = config;
                        SharedPreferences sp = prefs();
                        if (sp != null) {
                            sp.edit().putString(KEY_PERSONAL_CONFIG, json).apply();
                        }
                    }
                } catch (RuntimeException ignored) {
                    // an unreadable answer keeps the last configuration
                }
            }
        });
    }
}
