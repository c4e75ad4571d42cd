/*
 * The reply to uploading the pictures or video of a new post; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class UploadFileResponse extends BaseResponse {
    /** The server ids of the uploaded files, comma-joined, in the order they were sent. */
    public String id;

    public UploadFileResponse() {
    }
}
