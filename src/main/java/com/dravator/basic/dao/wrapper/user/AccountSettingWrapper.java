/*
 * Contract of AccountSettingActivity and DrawDetailActivity with AccountSettingPresenter. The
 * Presenter half takes the requests getAccountSetting, updatePayPassword and drawOut. The View half
 * gets their replies through handleAccountSetting, handlePayPassword and handleDrawOut, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AccountSettingWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAccountSetting(AccountSettingResponse response);
        void handlePayPassword(PaySettingPasswordResponse response);
        void handleDrawOut(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getAccountSetting(AccountSettingParams params);
        void updatePayPassword(PaySettingPasswordParams params);
        void drawOut(DrawOutParams params);
    }
}
