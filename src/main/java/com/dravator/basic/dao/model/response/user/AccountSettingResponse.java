/*
 * The user's account settings: whether Alipay and WeChat are bound (status 0 not bound) with the
 * account and name to show, whether a payment password is set (hasPwd 0 not set), and how many
 * coins make one yuan when coins are withdrawn (radio).
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class AccountSettingResponse extends BaseResponse {
    private int aliStatus;
    private String aliAccount;
    private int wechatStatus;
    private String wechatName;
    private int hasPwd;
    private int radio;

    public AccountSettingResponse() {
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public String getWechatName() {
        return wechatName;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public int getRadio() {
        return radio;
    }
}
