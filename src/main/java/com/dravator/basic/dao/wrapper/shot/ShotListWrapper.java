/*
 * Contract of MyShotListFragment and VideoListFragment with ShotListPresenter. The Presenter half
 * takes the requests requestMyShotList and requestShotList. The View half gets their replies
 * through handleShotList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShotListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleShotList(ShotListResoponse resoponse);
    }

    interface Presenter extends IBasePresenter {
        void requestMyShotList(ListParams params);
        void requestShotList(ListParams params);
    }
}
