/*
 * One page of the coin rewards the user's content earned, and whether a next page exists.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CoinRewardListResponse extends BaseResponse {
    private List<CoinRewardBean> list;
    public boolean isNextPage;

    public CoinRewardListResponse() {
    }

    public List<CoinRewardBean> getList() {
        return list;
    }
}
