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
        void retrievePwd(RetrievePwdParams arg0); // SetPassActivity.java
        void sendCode(SendCodeParams arg0); // SetPassActivity.java
    }
}
