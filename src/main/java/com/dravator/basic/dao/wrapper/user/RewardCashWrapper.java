/*
 * Contract of RewardCashListActivity with CashRewardListPresenter. The Presenter half takes the
 * requests getCashRewardList. The View half gets their replies through handleCashRewardList, and
 * any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RewardCashWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCashRewardList(CashRewardListResponse data);
    }

    interface Presenter extends IBasePresenter {
        void getCashRewardList(MyAccountListParams params);
    }
}
