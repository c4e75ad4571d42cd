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
        void modifyPwd(ModifyPwdParams arg0); // ModifyPwdActivity.java
        void setPwd(SetPwdParams arg0); // ModifyPwdActivity.java
    }
}
