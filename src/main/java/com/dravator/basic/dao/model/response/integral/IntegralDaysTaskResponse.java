/*
 * The user's progress in the daily point tasks; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;

public class IntegralDaysTaskResponse extends BaseResponse {
    public IntegralDaysTaskResponse() {
    }
}
