/*
 * Colours of the personal centre from the site's style config: the login and logout button
 * colours, as colour strings such as "#E60012". An empty value keeps the button's own colour.
 */
package com.dravator.basic.dao.model.response.config;

public class PersonalFont {
    private String loginBtn;
    private String logoutBtn;

    public String getLoginBtn() {
        return loginBtn;
    }

    public String getLogoutBtn() {
        return logoutBtn;
    }
}
