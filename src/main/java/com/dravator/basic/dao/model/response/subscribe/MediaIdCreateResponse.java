/*
 * The reply to creating a personal media account for the user: the new account's media id.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class MediaIdCreateResponse extends BaseResponse {
    private String mediaId;

    public MediaIdCreateResponse() {
    }

    public String getMediaId() {
        return mediaId;
    }
}
