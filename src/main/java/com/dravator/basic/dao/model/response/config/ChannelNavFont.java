/*
 * Colours of the channel tabs from the site's style config: the default (unselected) tab text
 * colour, and the text and background colours of an unselected sub-channel; colour strings such
 * as "#333333", where an empty value keeps the screen's own colour.
 */
package com.dravator.basic.dao.model.response.config;

public class ChannelNavFont {

    private String defaultColor;
    private String subChannelDefaultColor;
    private String subChannelDefaultBgColor;

    public ChannelNavFont() {
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSubChannelDefaultColor() {
        return subChannelDefaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }
}
