/*
 * Contract of BurstDetailFragment with BurstDetailPresenter. The Presenter half takes the requests
 * requestBurstDetail. The View half gets their replies through handleBurstDetailResult, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BurstDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBurstDetailResult(BurstDetailResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestBurstDetail(BurstDetailParams params);
    }
}
