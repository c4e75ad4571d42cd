/*
 * Contract of AuthGroupActivity with AuthGroupPresenter. The Presenter half takes the requests
 * getGroup. The View half gets their replies through handleGetGroup, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AuthGroupWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetGroup(AuthGroupListBean getGroupBean);
    }

    interface Presenter extends IBasePresenter {
        void getGroup(CommonParams params);
    }
}
