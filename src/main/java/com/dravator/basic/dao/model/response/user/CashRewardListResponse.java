/*
 * One page of the cash rewards the user received, and whether a next page exists.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CashRewardListResponse extends BaseResponse {
    private List<CashRewardBean> list;
    public boolean isNextPage;

    public CashRewardListResponse() {
    }

    public List<CashRewardBean> getList() {
        return list;
    }
}
