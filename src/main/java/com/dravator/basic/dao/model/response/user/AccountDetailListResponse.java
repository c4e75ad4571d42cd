/*
 * One page of the movements of the user's community card account, and whether it is the last page.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AccountDetailListResponse extends BaseResponse {
    private List<AccountDetailBean> list;
    private boolean lastPage;

    public AccountDetailListResponse() {
    }

    public List<AccountDetailBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
