package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CollectionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse arg0, String contentIds);
        void handleLoadMoreList(CollectionResponse arg0);
        void handleRefreshList(CollectionResponse arg0);
    }

    interface Presenter extends IBasePresenter {
        void deleteCollection(String ids);
        void loadMore();
        void refresh();
    }
}
