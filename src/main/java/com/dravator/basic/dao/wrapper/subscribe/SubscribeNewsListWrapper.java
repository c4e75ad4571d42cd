/*
 * Contract of SubscribeNewsFragment with SubscribeNewsListPresenter. The Presenter half takes the
 * requests requestAttentionNewsList, requestFollowList, requestHotList, requestMediaNewsByCode,
 * requestRecommendList and requestSearchList. The View half gets their replies through
 * handleFollowListResult, handleHotListResult, handleNewsList, handleRecommendListResult and
 * handleSearchListResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleFollowListResult(NewsContentResult newsContentResult);
        void handleHotListResult(NewsContentResult newsContentResult);
        void handleNewsList(NewsContentResult newsListResult);
        void handleRecommendListResult(SubscribeRecommendListResult result);
        void handleSearchListResult(NewsContentResult newsContentResult);
    }

    interface Presenter extends IBasePresenter {
        void requestAttentionNewsList(String mediaCode, int pageNum);
        void requestFollowList(FollowListParams followListParams);
        void requestHotList(HotListParams hotListParams);
        void requestMediaNewsByCode(String code, int pageNum);
        void requestRecommendList();
        void requestSearchList(HotListParams hotListParams);
    }
}
