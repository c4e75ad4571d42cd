/*
 * The address of the app's download page, which the invitation screen shares.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class GetDownloadPageResult extends BaseResponse {
    private String url;

    public GetDownloadPageResult() {
    }

    public String getUrl() {
        return url;
    }
}
