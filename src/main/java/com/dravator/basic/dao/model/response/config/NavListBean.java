/*
 * One entry of a foot tab's top bar: its name, what it opens (toolType, a name of
 * AppTheme.ToolType), the outside link it opens, its icon and, for a channel entry, how the channels
 * are shown (channelType, a name of ChannelType). Gson fills it from the theme JSON; screens also
 * build entries in code from a tool type alone, such as the weather entry.
 */
package com.dravator.basic.dao.model.response.config;

public class NavListBean {

    private String name;
    private String toolType;
    private String outLinkCode;
    private String icon;
    /**
     * A name of ChannelType, such as "pull"; ChannelType.valueOf reads it.
     */
    private String channelType;

    public NavListBean() {
    }

    public NavListBean(String toolType) {
        this.toolType = toolType;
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

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getChannelType() {
        return channelType;
    }

    /**
     * How a channel entry shows its channels: as a pull-down list, as levels or as titles.
     */
    public enum ChannelType {
        pull, level, title
    }
}
