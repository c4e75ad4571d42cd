/*
 * The detail of one cash record, looked up by order number; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class CashRecordResponse extends BaseResponse {
    public CashRecordResponse() {
    }
}
