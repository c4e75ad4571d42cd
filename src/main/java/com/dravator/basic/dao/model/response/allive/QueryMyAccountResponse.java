/*
 * The viewer's gift wallet in a live room; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class QueryMyAccountResponse extends BaseResponse {
    public QueryMyAccountResponse() {
    }
}
