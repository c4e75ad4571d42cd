/*
 * The reply to uploading a video to the material library; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.material;

import com.dravator.basic.common.base.BaseResponse;

public class UploadVideoResponse extends BaseResponse {
    public UploadVideoResponse() {
    }
}
