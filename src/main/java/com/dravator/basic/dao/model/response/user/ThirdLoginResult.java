/*
 * The reply to a login through a third-party account: the user's profile, the us value that
 * fetching the user detail needs and a lottery page to show after login, if any.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {
    private UserInfoBean user;
    private String us;
    private String lotteryUrl;

    public ThirdLoginResult() {
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getUs() {
        return us;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }
}
