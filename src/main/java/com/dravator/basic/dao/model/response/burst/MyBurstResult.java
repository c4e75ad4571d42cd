/*
 * One page of the user's breaking-news reports; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.burst;

import com.dravator.basic.common.base.BaseResponse;

public class MyBurstResult extends BaseResponse {
    public MyBurstResult() {
    }
}
