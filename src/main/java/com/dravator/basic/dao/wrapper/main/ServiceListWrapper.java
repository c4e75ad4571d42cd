/*
 * Contract of ServiceContentFragment and ServiceListFragment with ServiceListPresenter. The
 * Presenter half takes the requests requestServiceListResult, requestServiceListResultJson and
 * requestServiceNoChildResult. The View half gets their replies through handleServiceListResult,
 * handleServiceListResultJson and handleServiceNoChildResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ServiceListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleServiceListResult(AppServiceResult result);
        void handleServiceListResultJson(AppServiceResult result);
        void handleServiceNoChildResult(ServiceNoChildResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestServiceListResult(ServiceParams params);
        void requestServiceListResultJson(String json);
        void requestServiceNoChildResult(ServiceNoChildParams params);
    }
}
