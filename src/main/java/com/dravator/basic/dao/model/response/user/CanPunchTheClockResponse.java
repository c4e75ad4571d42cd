/*
 * Whether the user may check in today; the login screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class CanPunchTheClockResponse extends BaseResponse {
    public CanPunchTheClockResponse() {
    }
}
