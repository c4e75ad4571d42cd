/*
 * Contract of MyAccountActivity with MyAccountPresenter. The Presenter half takes the requests
 * queryMyAccount, queryMediaAccount and getMediaPaySet. The View half gets their replies through
 * handleMediaAccount, handleMediaPaySet and handleQueryMyAccount, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MyAccountWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaAccount(AccountDetailResponse response);
        void handleMediaPaySet(PaySetResponse paySetResponse);
        void handleQueryMyAccount(MyAccountResponse response);
    }

    interface Presenter extends IBasePresenter {
        void queryMyAccount(MyAccountParams params);
        void queryMediaAccount(MyAccountParams params);
        void getMediaPaySet(MyAccountParams params);
    }
}
