/*
 * One newspaper issue's pages; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.paper;

import com.dravator.basic.common.base.BaseResponse;

public class PaperPeriodResult extends BaseResponse {
    public PaperPeriodResult() {
    }
}
