package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PayBindWxWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAuthorityUrl(AuthorityUrlResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestAuthorityUrl(AccountSettingParams arg0); // WxPromptFragment.java
    }
}
