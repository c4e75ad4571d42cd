/*
 * The reply to a login by password or by code: the user's id, the us value that fetching the user
 * detail needs, the user's profile and a lottery page to show after login, if any.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class LoginResult extends BaseResponse {
    private String id;
    private String us;
    private String lotteryUrl;
    private UserInfoBean user;

    public LoginResult() {
    }

    public String getId() {
        return id;
    }

    public String getUs() {
        return us;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
