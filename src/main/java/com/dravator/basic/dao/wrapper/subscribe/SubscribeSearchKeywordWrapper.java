/*
 * Contract of SubsSearchActivity with SubscribeSearchKeywordPresenter. The Presenter half takes
 * the requests requestAddSubscribe, requestDelSubscribe and requestMediaList. The View half gets
 * their replies through handleAddSubscribe, handleDelSubscribe, handleMediaList and
 * handleStyleCardMediaResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeSearchKeywordWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
        void handleMediaList(SubscribeRecommendListResult result);
        void handleStyleCardMediaResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        void requestMediaList(SearchMediaItemParams params);
    }
}
