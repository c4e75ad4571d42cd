/*
 * The point tasks the user can do; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;

public class IntegralTaskResponse extends BaseResponse {
    public IntegralTaskResponse() {
    }
}
