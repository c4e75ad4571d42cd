/*
 * The reply to creating a live room's audio and video room; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class CreateAVRoomResponse extends BaseResponse {
    public CreateAVRoomResponse() {
    }
}
