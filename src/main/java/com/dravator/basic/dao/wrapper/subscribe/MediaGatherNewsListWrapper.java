/*
 * Contract of MediaGatherNewsListFragment with MediaGatherNewsListPresenter. The Presenter half
 * takes the requests requestContentGatherList. The View half gets their replies through
 * handleContentGatherList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaGatherNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleContentGatherList(MediaContentListGatherResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestContentGatherList(MediaGatherListParams params);
    }
}
