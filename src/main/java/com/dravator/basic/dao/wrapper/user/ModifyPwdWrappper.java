/*
 * Contract of ModifyPwdActivity with ModifyPwdPresenter. The Presenter half takes the requests
 * modifyPwd and setPwd. The View half gets their replies through handleModifyPwdResult and
 * handleSetPwd, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ModifyPwdWrappper {
    interface View extends IBaseView<Presenter> {
        void handleModifyPwdResult(CommonResponse commonResponse);
        void handleSetPwd(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void modifyPwd(ModifyPwdParams params);
        void setPwd(SetPwdParams params);
    }
}
