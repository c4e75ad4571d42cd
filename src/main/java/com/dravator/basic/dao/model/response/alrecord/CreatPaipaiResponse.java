/*
 * The reply to creating a short-video post: the new post's id and its cover URL.
 */
package com.dravator.basic.dao.model.response.alrecord;

import com.dravator.basic.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse {
    private String id;
    private String cover;

    public CreatPaipaiResponse() {
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }
}
