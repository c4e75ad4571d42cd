/*
 * Contract of BindOrModifyPhoneActivity with BindOrModifyPhonePresenter. The Presenter half takes
 * the requests bindPhone, isNeedMerge, modifyPhone and sendCode. The View half gets their replies
 * through handleBindPhoneResult, handleIsNeedMergeResult, handleModifyPhoneResult and
 * handleSendCodeResult, and any failure through handleError.
 */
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
        void bindPhone(BindPhoneParams params);
        void isNeedMerge(IsNeedMergeParams params);
        void modifyPhone(ChangePhoneParams params);
        void sendCode(SendCodeParams params);
    }
}
