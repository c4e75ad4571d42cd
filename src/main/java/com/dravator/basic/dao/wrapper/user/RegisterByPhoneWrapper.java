/*
 * Contract of RegisterByPhoneActivity with RegisterByPhonePresenter. The Presenter half takes the
 * requests phoneRegister, register and sendCode. The View half gets their replies through
 * handlePhoneRegisterResult, handleRegister and handleSendCodeResult, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RegisterByPhoneWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePhoneRegisterResult(PhoneRegisterResult phoneRegisterResult);
        void handleRegister(RegisterResult registerResult);
        void handleSendCodeResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void phoneRegister(PhoneRegisterParams params);
        void register(RegisterParams params);
        void sendCode(SendCodeParams params);
    }
}
