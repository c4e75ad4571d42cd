/*
 * The reply to binding a phone number: the updated profile and the us value that goes with it.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {
    private UserInfoBean userInfo;
    private String us;

    public BindPhoneResult() {
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getUs() {
        return us;
    }
}
