/*
 * Contract of BurstListFragment with BurstListPresenter. The Presenter half takes the request
 * requestMyBursts (one page of the user's breaking-news reports). The View half gets the reply
 * through handleMyBurstResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BurstListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMyBurstResult(MyBurstResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestMyBursts(MyBurstParams params);
    }
}
