/*
 * One page of a news live's reports; the live screen hands the reply on whole.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class LiveReportListResult extends BaseResponse {
    public LiveReportListResult() {
    }
}
