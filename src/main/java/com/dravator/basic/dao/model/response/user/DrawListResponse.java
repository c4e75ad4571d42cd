/*
 * One page of the user's withdrawals (list), and whether a next page exists.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class DrawListResponse extends BaseResponse {
    private List<DrawDetailBean> list;
    public boolean isNextPage;

    public DrawListResponse() {
    }

    public List<DrawDetailBean> getList() {
        return list;
    }
}
