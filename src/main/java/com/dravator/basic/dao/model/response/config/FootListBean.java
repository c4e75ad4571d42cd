/*
 * One foot tab of the app as the site's theme defines it: its name, what it opens (toolType, a name
 * of AppTheme.ToolType), the channel it shows, the outside link it opens, how its channels are
 * shown (channelShow, 2 for a pull-down channel list), the entries of its top bar (topNav), the
 * templates it puts first (tplAndTop) and, for a media account tab, its layout (wemediaType).
 * Gson fills it from the theme JSON; a tab built in code starts with only a toolType.
 */
package com.dravator.basic.dao.model.response.config;

import java.util.List;

public class FootListBean {

    private String name;
    /**
     * A name of AppTheme.ToolType, such as "news"; AppTheme.ToolType.valueOf reads it.
     */
    private String toolType;
    private String channelId;
    private String outLinkCode;
    private int channelShow;
    private TopNavBean topNav;
    private List<String> tplAndTop;
    private int wemediaType;

    public FootListBean() {
    }

    public String getName() {
        return name;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public List<String> getTplAndTop() {
        return tplAndTop;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    /**
     * The top bar of a foot tab: its navigation entries, in the order they are shown.
     */
    public static class TopNavBean {
        private List<NavListBean> navList;

        public List<NavListBean> getNavList() {
            return navList;
        }
    }

    /**
     * Never null: a tab without a top bar gets an empty one, whose navList is null.
     */
    public TopNavBean getTopNav() {
        if (topNav == null) {
            topNav = new TopNavBean();
        }
        return topNav;
    }
}
