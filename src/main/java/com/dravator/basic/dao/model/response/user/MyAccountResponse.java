/*
 * The user's gold coin balance.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

/**
 * Adds one int balance to the BaseResponse fields; getBalance only reads it, and no setter exists.
 */
public class MyAccountResponse extends BaseResponse {
    private int balance;

    public MyAccountResponse() {
    }

    public int getBalance() {
        return balance;
    }
}
