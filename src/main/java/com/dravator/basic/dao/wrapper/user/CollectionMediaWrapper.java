/*
 * Contract of its screens with CollectionMediaPresenter. The Presenter half takes the requests
 * deleteCollection, loadMore and refresh. The View half gets their replies through
 * handleDeleteSuccess, handleLoadMoreList and handleRefreshList, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface CollectionMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse commonResponse, String contentId);
        void handleLoadMoreList(List<CollectionMediaBean> list);
        void handleRefreshList(List<CollectionMediaBean> list);
    }

    interface Presenter extends IBasePresenter {
        void deleteCollection(String channelCode, String contentId);
        void loadMore();
        void refresh();
    }
}
