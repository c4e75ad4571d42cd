/*
 * The reply to a payment (content, reward, question, top-up); the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public PayResponse() {
    }
}
