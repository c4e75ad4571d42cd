/*
 * Carries a UserInfoBean, a token string and an XhJsUserInfoBean as a JsUserInfo subtype. The
 * fields are only stored and returned, with no null checks or other logic, so callers must fill
 * whatever they need.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import net.dravator.jssdk.JsUserInfo;

public class GetUserInfoBean extends JsUserInfo {
    private UserInfoBean info;
    private String token;
    private XhJsUserInfoBean userInfo;

    public UserInfoBean getInfo() {
        return info;
    }

    public String getToken() {
        return token;
    }

    public XhJsUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(XhJsUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
