/*
 * Whether a phone number is already registered (isRegister 1).
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {
    private int isRegister;

    public PhoneRegisterResult() {
    }

    public int getIsRegister() {
        return isRegister;
    }
}
