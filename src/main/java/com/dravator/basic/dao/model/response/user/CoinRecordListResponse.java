/*
 * One page of the user's coin records; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class CoinRecordListResponse extends BaseResponse {
    public CoinRecordListResponse() {
    }
}
