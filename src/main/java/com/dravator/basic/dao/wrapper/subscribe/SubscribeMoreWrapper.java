package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeMoreWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
        void handleGroupListByCode(MediaGroupListResult list);
        void handleGroupMediaListByCode(SubscribeRecommendListResult mmRecommendListResult);
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams arg0); // SubscribeMoreActivity.kt
        void requestDelSubscribe(FollowMediaParams arg0); // SubscribeMoreActivity.kt
        void requestGroupListByCode(GetGroupListByCodeParams arg0); // SubscribeMoreActivity.kt
        void requestGroupMediaList(MediaItemListParams arg0); // SubscribeMoreActivity.kt
    }
}
