/*
 * The reply to uploading a media account's icon; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {
    public UploadMediaIconUrlResponse() {
    }
}
