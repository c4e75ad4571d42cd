/*
 * The fans rank of a live (list): who sent gifts and their worth in coins.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class QueryFansRankResponse extends BaseResponse {
    public List<FansRankBean> list;

    public QueryFansRankResponse() {
    }
}
