/*
 * The user's lottery prizes, in data.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

/**
 * Nests the prizes two levels down: getData gives the PrizeListBean, and its getList gives each
 * PrizeListData entry.
 */
public class PrizeListResponse extends BaseResponse {
    private PrizeListBean data;

    public PrizeListResponse() {
    }

    public PrizeListBean getData() {
        return data;
    }
}
