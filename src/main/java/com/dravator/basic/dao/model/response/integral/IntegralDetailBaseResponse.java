/*
 * One page of the user's point movements (list), newest first.
 */
package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class IntegralDetailBaseResponse extends BaseResponse {
    private List<IntegralDetailResponse> list;

    public IntegralDetailBaseResponse() {
    }

    public List<IntegralDetailResponse> getList() {
        return list;
    }
}
