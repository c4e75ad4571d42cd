/*
 * Contract of BeansDetailFragment with BeansDetailPresenter. The Presenter half takes the requests
 * getAccountDetailList. The View half gets their replies through handleAccountDetailList, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BeansDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAccountDetailList(AccountDetailListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getAccountDetailList(AccountDetailListParams params);
    }
}
