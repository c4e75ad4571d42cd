/*
 * One page of the gifts the user received in live rooms, and whether a next page exists.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PresentListResponse extends BaseResponse {
    private List<PresentBean> list;
    public boolean isNextPage;

    public PresentListResponse() {
    }

    public List<PresentBean> getList() {
        return list;
    }
}
