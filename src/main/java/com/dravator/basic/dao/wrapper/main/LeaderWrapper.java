package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderWrapper {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void requestFirstLeaderChannel(); // LeaderListNthhFragment.java
        void requestLeaderList(String channelId, int channelType); // LeaderListNthhFragment.java
    }
}
