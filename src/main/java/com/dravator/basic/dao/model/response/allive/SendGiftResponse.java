/*
 * The reply to sending a gift in a live room; only its status and message are read.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class SendGiftResponse extends BaseResponse {
    public SendGiftResponse() {
    }
}
