/*
 * The answer of the JS bridge's get-user call: the user, under "userInfo".
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserParam {

    public XhJsUserInfoBean userInfo;

    public XhJsUserParam() {
    }
}
