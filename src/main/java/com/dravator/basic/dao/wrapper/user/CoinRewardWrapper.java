/*
 * Contract of PresentListActivity and RewardGoldListActivity with CoinRewardListPresenter. The
 * Presenter half takes the requests getPresentList and getPresentRecordList. The View half gets
 * their replies through handlePresentList and handlePresentRecordList, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CoinRewardWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePresentList(PresentListResponse data);
        void handlePresentRecordList(CoinRewardListResponse data);
    }

    interface Presenter extends IBasePresenter {
        void getPresentList(MyAccountListParams params);
        void getPresentRecordList(MyAccountListParams params);
    }
}
