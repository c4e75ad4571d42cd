/*
 * The token pair of the community (O2O) service: utoken and the tenant's lesseeCode, which later
 * requests to that service send along.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2oTokenResponse extends BaseResponse {
    private String utoken;
    private String lesseeCode;

    public O2oTokenResponse() {
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }
}
