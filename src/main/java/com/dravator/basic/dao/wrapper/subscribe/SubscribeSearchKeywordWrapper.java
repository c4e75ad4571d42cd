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
        void handleAddSubscribe(CommonResponse t, FollowMediaParams s);
        void handleDelSubscribe(CommonResponse t, FollowMediaParams s);
        void handleMediaList(SubscribeRecommendListResult result);
        void handleStyleCardMediaResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams arg0); // SubsSearchActivity.kt
        void requestDelSubscribe(FollowMediaParams arg0); // SubsSearchActivity.kt
        void requestMediaList(SearchMediaItemParams arg0); // SubsSearchActivity.kt
    }
}
