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
        void getPresentList(MyAccountListParams arg0); // PresentListActivity.kt
        void getPresentRecordList(MyAccountListParams arg0); // RewardGoldListActivity.kt
    }
}
