/*
 * Colours of the politics (问政) pages from the site's style config: the default tab text colour
 * of the politics foot tab and the colour of the floating action button, as colour strings such
 * as "#999999"; an empty value keeps the screen's own colour.
 */
package com.dravator.basic.dao.model.response.config;

public class PoliticFont {
    private String tabDefaultColor;
    private String floatActionBar;

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public String getFloatActionBar() {
        return floatActionBar;
    }
}
