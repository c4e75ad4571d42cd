/*
 * The reply to uploading a media account's icon: the icon's address (url).
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {
    public String url;

    public UploadMediaIconUrlResponse() {
    }
}
