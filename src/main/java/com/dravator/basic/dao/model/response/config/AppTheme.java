/*
 * The site's configuration and theme as the client template JSON describes it: the site id, API
 * signature and base URL the requests use; the foot tabs (footList) with what each one opens; the
 * list layout (list style, picture ratio, play button position, split lines); the style colours of
 * the navigation bars, personal centre and politics pages; the theme colour and the switches and
 * links of the app shell (agreement, privacy, security centre, version file, about text and so on).
 * Gson fills it; AppThemeInstance keeps the current one for the whole app. ToolType names every
 * kind of foot tab or navigation entry; the JSON carries it as a string that valueOf turns back
 * into a constant.
 */
package com.dravator.basic.dao.model.response.config;

import java.util.ArrayList;
import java.util.List;

public class AppTheme {

    /**
     * What a foot tab or a navigation entry opens. The names are the strings the JSON's toolType
     * fields carry, so valueOf(toolType) reads them; an unknown string makes valueOf throw.
     * MainFragment.onTitleBarClick switches on the ordinals: channel 1, personal 3, burst 4,
     * epaper 5, search 18.
     */
    public enum ToolType {
        news, channel, outlink, personal, burst, epaper, rft, wemedia, bbs, community, politic,
        lighthouse, livehood, logo, navCenter, newScene, paipai, scene, search, topic, video,
        weather, wish, serve, showlive, personal2, qmp
    }

    /**
     * Colours of the parts of the app shell, each as its own font config. A missing part is
     * created empty on first access, so callers can chain into it without null checks.
     */
    public static class Style {
        private TopNavFont topNav;
        private ChannelNavFont channelNav;
        private PersonalFont personal;
        private PoliticFont politic;
        private TabFont rft;
        private TabFont wemedia;
        private NewsListFont newsList;

        public TopNavFont getTopNav() {
            if (topNav == null) {
                topNav = new TopNavFont();
            }
            return topNav;
        }

        public ChannelNavFont getChannelNav() {
            if (channelNav == null) {
                channelNav = new ChannelNavFont();
            }
            return channelNav;
        }

        public PersonalFont getPersonal() {
            if (personal == null) {
                personal = new PersonalFont();
            }
            return personal;
        }

        public PoliticFont getPolitic() {
            if (politic == null) {
                politic = new PoliticFont();
            }
            return politic;
        }

        public TabFont getRft() {
            if (rft == null) {
                rft = new TabFont();
            }
            return rft;
        }

        public TabFont getWemedia() {
            if (wemedia == null) {
                wemedia = new TabFont();
            }
            return wemedia;
        }

        public NewsListFont getNewsList() {
            if (newsList == null) {
                newsList = new NewsListFont();
            }
            return newsList;
        }
    }

    /**
     * The default tab text colour of a foot tab's page (radio and TV, media accounts).
     */
    public static class TabFont {
        private String tabDefaultColor;

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }
    }

    /**
     * Colours of the news list: the tint of the detail button of list cards.
     */
    public static class NewsListFont {
        private String detailBtnColor;

        public String getDetailBtnColor() {
            return detailBtnColor;
        }
    }

    private String siteId;
    private String apiSign;
    /**
     * Root of the site's static JSON files, e.g. "https://app.example/"; paths are appended to it.
     */
    private String baseUrl;
    private List<FootListBean> footList;
    /**
     * 1 draws the raised arc behind the middle foot tab.
     */
    private int footAcr;
    /**
     * 1 shows the home page background picture at hpbUrl.
     */
    private int isOpenHpb;
    private String hpbUrl;
    /**
     * 2 is the card list style; other values the plain list.
     */
    private int listStyle;
    /**
     * Width to height ratio of list pictures, such as "4:3" or "16:9".
     */
    private String listviewRatio;
    /**
     * Where list videos draw their play button: 0 centre, other values a corner.
     */
    private int playBtPosition;
    /**
     * 1 draws split lines between list items.
     */
    private int splitLine;
    private Style style;
    /**
     * The site's theme colour as a colour string such as "#1E6FFF"; empty means the default of the
     * theme type.
     */
    private String themeColor;
    /**
     * The second colour of carousels and dividers; empty means themeColor.
     */
    private String secondaryColor;
    private String securityCenterUrl;
    private String siteInfoUrl;
    private String privacyUrl;
    private String userTermsUrl;
    /**
     * URL of the JSON file that describes the newest app version.
     */
    private String versionJsonPath;
    /**
     * Text of the retry hint of empty and error pages.
     */
    private String retryTip;
    /**
     * The about-us text; it may hold HTML links.
     */
    private String aboutText;
    /**
     * The page the splash screen opens straight into, if any.
     */
    private String startPageUrl;
    private String orgId;
    private String orgName;

    /**
     * Set when this theme is not the site's current one (the built-in default used before any
     * template was stored), so the main screen requests the client template; the main screen
     * clears it again.
     */
    public boolean hasUpdate;

    public String getSiteId() {
        return siteId;
    }

    public String getApiSign() {
        return apiSign;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Never null: a theme without foot tabs gives an empty list, which callers can fill or iterate.
     */
    public List<FootListBean> getFootList() {
        if (footList == null) {
            footList = new ArrayList<>();
        }
        return footList;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public int getSplitLine() {
        return splitLine;
    }

    /**
     * Never null: a theme without style colours gives an empty Style whose fonts are empty too.
     */
    public Style getStyle() {
        if (style == null) {
            style = new Style();
        }
        return style;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSecurityCenterUrl() {
        return securityCenterUrl;
    }

    public String getSiteInfoUrl() {
        return siteInfoUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getUserTermsUrl() {
        return userTermsUrl;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public String getRetryTip() {
        return retryTip;
    }

    public String getAboutText() {
        return aboutText;
    }

    public String getStartPageUrl() {
        return startPageUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
