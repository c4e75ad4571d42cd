/*
 * The fan ranking of a live room; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class QueryFansRankResponse extends BaseResponse {
    public QueryFansRankResponse() {
    }
}
