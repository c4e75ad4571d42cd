/*
 * Contract of SubscribeMoreActivity with SubscribeMorePresenter. The Presenter half takes the
 * requests requestAddSubscribe, requestDelSubscribe, requestGroupListByCode and
 * requestGroupMediaList. The View half gets their replies through handleAddSubscribe,
 * handleDelSubscribe, handleGroupListByCode and handleGroupMediaListByCode, and any failure
 * through handleError.
 */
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
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        void requestGroupListByCode(GetGroupListByCodeParams params);
        void requestGroupMediaList(MediaItemListParams params);
    }
}
