/*
 * The address the WeChat binding QR code encodes.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class AuthorityUrlResponse extends BaseResponse {
    private String url;

    public AuthorityUrlResponse() {
    }

    public String getUrl() {
        return url;
    }
}
