/*
 * The reply to registering by phone: the new user's id, name, phone and sex, the us value that
 * fetching the user detail needs, a lottery page to show, if any, and the user's profile.
 * convert2UserInfo builds a profile from these values.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class RegisterResult extends BaseResponse {
    private String id;
    private String username;
    private String phone;
    private int sex;
    private String us;
    private String lotteryUrl;
    private UserInfoBean user;

    public RegisterResult() {
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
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

    /**
     * A new profile that holds this reply's id, name, phone, sex and us value.
     */
    public UserInfoBean convert2UserInfo() {
        UserInfoBean info = new UserInfoBean();
        info.setId(id);
        info.setUsername(username);
        info.setPhone(phone);
        info.setSex(sex);
        info.setUs(us);
        return info;
    }
}
