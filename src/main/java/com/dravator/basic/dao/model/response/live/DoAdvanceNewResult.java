/*
 * The reply to booking a live in the newer booking service; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceNewResult extends BaseResponse {
    public DoAdvanceNewResult() {
    }
}
