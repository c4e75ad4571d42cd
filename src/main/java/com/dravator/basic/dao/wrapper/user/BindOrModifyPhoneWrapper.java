package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BindOrModifyPhoneWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBindPhoneResult(BindPhoneResult result);
        void handleIsNeedMergeResult(IsNeedMergeResult isNeedMergeResult);
        void handleModifyPhoneResult(CommonResponse response);
        void handleSendCodeResult(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void bindPhone(BindPhoneParams arg0); // BindOrModifyPhoneActivity.java
        void isNeedMerge(IsNeedMergeParams arg0); // BindOrModifyPhoneActivity.java
        void modifyPhone(ChangePhoneParams arg0); // BindOrModifyPhoneActivity.java
        void sendCode(SendCodeParams arg0); // BindOrModifyPhoneActivity.java
    }
}
