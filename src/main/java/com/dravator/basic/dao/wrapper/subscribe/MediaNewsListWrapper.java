/*
 * Contract of MediaLiveListFragment and MediaNewsListFragment with MediaNewsListPresenter. The
 * Presenter half takes the requests requestLiveList, requestMediaNewsList, requestMediaNewsList,
 * requestMediaNewsList and requestPushUrl. The View half gets their replies through
 * handleLiveList, handleMediaNewsList and handlePushUrl, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveList(NewsContentResult newsContentResult);
        void handleMediaNewsList(NewsContentResult newsContentResult);
        void handlePushUrl(RequestPushUrlParams requestPushUrlParams, GetPushUrlResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(SearchLiveTypeParams params);
        void requestMediaNewsList(GetContentListByTypeParams params);
        void requestMediaNewsList(GetContentListByCategoryParams params);
        void requestMediaNewsList(GetContentListByRelativeParams params);
        void requestPushUrl(RequestPushUrlParams params);
    }
}
