/*
 * Contract of its screens with CollectionPresenter. The Presenter half takes the requests
 * deleteCollection, loadMore and refresh. The View half gets their replies through
 * handleDeleteSuccess, handleLoadMoreList and handleRefreshList, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface CollectionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse commonResponse, String contentIds);
        void handleLoadMoreList(List<CollectionBean> list);
        void handleRefreshList(List<CollectionBean> list);
    }

    interface Presenter extends IBasePresenter {
        void deleteCollection(String ids);
        void loadMore();
        void refresh();
    }
}
