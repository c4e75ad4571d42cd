/*
 * Colours of the top navigation bar from the site's style config: the default tab text colour and
 * the search box's background and text colours. All are colour strings such as "#FFFFFF" that the
 * screens parse; an empty value leaves the screen's own colour.
 */
package com.dravator.basic.dao.model.response.config;

public class TopNavFont {
    private String defaultColor;
    private String searchBgColor;
    private String searchFontColor;

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }
}
