/*
 * Contract of SetPassActivity with SetPassPresenter. The Presenter half takes the requests
 * retrievePwd and sendCode. The View half gets their replies through handleRetrievePwd and
 * handleSendCodeResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SetPassWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRetrievePwd(CommonResponse commonResponse);
        void handleSendCodeResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void retrievePwd(RetrievePwdParams params);
        void sendCode(SendCodeParams params);
    }
}
