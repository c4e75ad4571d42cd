package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainNewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelResult(ChannelListResult resultMsg);
    }

    interface Presenter extends IBasePresenter {
        void cacheChannelResult(ChannelListParams arg0, ChannelListResult arg1); // MainFragment.java
        void requestChannelResult(ChannelListParams arg0); // MainFragment.java
    }
}
