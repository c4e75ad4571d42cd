/*
 * The user's progress in the daily point tasks: each task (list) with its points and whether it
 * is done today.
 */
package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class IntegralDaysTaskResponse extends BaseResponse {
    private List<IntegralTaskBean> list;

    public IntegralDaysTaskResponse() {
    }

    public List<IntegralTaskBean> getList() {
        return list;
    }
}
