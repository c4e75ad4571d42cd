/*
 * One page of the user's withdrawals; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class DrawListResponse extends BaseResponse {
    public DrawListResponse() {
    }
}
