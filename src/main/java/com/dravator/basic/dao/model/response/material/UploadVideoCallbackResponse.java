/*
 * The reply to confirming a video upload to the material library; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.material;

import com.dravator.basic.common.base.BaseResponse;

public class UploadVideoCallbackResponse extends BaseResponse {
    public UploadVideoCallbackResponse() {
    }
}
