/*
 * One page of the user's coin records (list), and whether a next page exists.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CoinRecordListResponse extends BaseResponse {
    private List<CoinRecordBean> list;
    public boolean isNextPage;

    public CoinRecordListResponse() {
    }

    public List<CoinRecordBean> getList() {
        return list;
    }
}
