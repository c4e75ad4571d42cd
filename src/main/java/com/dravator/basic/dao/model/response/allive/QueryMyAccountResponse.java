/*
 * The signed-in user's coin account: balance is the coins they can spend on gifts.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class QueryMyAccountResponse extends BaseResponse {
    public int balance;

    public QueryMyAccountResponse() {
    }
}
