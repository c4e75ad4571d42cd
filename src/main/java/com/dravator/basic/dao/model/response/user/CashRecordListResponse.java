/*
 * One page of the user's cash records (list), and whether a next page exists.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CashRecordListResponse extends BaseResponse {
    private List<CashRecordBean> list;
    public boolean isNextPage;

    public CashRecordListResponse() {
    }

    public List<CashRecordBean> getList() {
        return list;
    }
}
