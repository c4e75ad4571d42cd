/*
 * One page of the user's cash records; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class CashRecordListResponse extends BaseResponse {
    public CashRecordListResponse() {
    }
}
