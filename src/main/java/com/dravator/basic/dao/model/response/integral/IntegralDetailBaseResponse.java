/*
 * One page of the user's point movements; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;

public class IntegralDetailBaseResponse extends BaseResponse {
    public IntegralDetailBaseResponse() {
    }
}
