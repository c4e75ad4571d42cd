/*
 * Contract of the wallet record lists (DrawListActivity, GoldDetailListActivity,
 * CashExpendListActivity) with AccountRecordListPresenter. The Presenter half takes the requests
 * getDrawList, getCoinRecordList and getCashRecordList. The View half gets each page's records and
 * whether a next page exists through handleRecordList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CreateTimeBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface AccountRecordWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRecordList(List<? extends CreateTimeBean> list, boolean nextPage);
    }

    interface Presenter extends IBasePresenter {
        void getDrawList(MyAccountListParams params);
        void getCoinRecordList(MyAccountListParams params);
        void getCashRecordList(MyAccountListParams params);
    }
}
