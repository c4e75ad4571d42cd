/*
 * The reply to uploading a file for a post: the id the server gave the uploaded file.
 */
package com.dravator.basic.dao.model.response.alrecord;

import com.dravator.basic.common.base.BaseResponse;

public class InputFileResponse extends BaseResponse {
    private String id;

    public InputFileResponse() {
    }

    public String getId() {
        return id;
    }
}
