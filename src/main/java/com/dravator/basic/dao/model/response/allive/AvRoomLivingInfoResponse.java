/*
 * The state of a live room's audio and video stream; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class AvRoomLivingInfoResponse extends BaseResponse {
    public AvRoomLivingInfoResponse() {
    }
}
