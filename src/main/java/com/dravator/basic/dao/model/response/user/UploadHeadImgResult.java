/*
 * The reply to uploading a new avatar: the URL of the uploaded image.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class UploadHeadImgResult extends BaseResponse {
    private String url;

    public UploadHeadImgResult() {
    }

    public String getUrl() {
        return url;
    }
}
