/*
 * Contract of WxPromptFragment with PayBindWxPresenter. The Presenter half takes the requests
 * requestAuthorityUrl. The View half gets their replies through handleAuthorityUrl, and any
 * failure through handleError.
 */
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
        void requestAuthorityUrl(AccountSettingParams params);
    }
}
