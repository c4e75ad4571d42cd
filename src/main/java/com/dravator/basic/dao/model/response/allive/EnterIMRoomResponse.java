/*
 * The reply to entering a live room's chat room; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class EnterIMRoomResponse extends BaseResponse {
    public EnterIMRoomResponse() {
    }
}
