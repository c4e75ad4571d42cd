/*
 * The reply to booking a live preview or cancelling the booking; only status and message are read.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse {
    public DoAdvanceResult() {
    }
}
