package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CollectionMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse arg0, String contentId);
        void handleLoadMoreList(CollectionMediaResponse arg0);
        void handleRefreshList(CollectionMediaResponse arg0);
    }

    interface Presenter extends IBasePresenter {
        void deleteCollection(String channelCode, String contentId);
        void loadMore();
        void refresh();
    }
}
