/*
 * Contract of the leader list pages (LeaderListNthhFragment and its base). The presenter finds the
 * first leader channel of the classification, loads the leaders of a channel and one leader's
 * detail; the view gets the classification, the list and the detail.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderWrapper {
    interface View extends IBaseView<Presenter> {
        /** The leader channels (classification); the page goes on with the first one. */
        void handleLeaderChannelList(LeaderChannelListResult result);

        void handleLeaderList(LeaderListResult result);

        void handleLeaderDetail(LeaderDetailBean leader);
    }

    interface Presenter extends IBasePresenter {
        void requestFirstLeaderChannel();

        void requestLeaderList(String channelId, int channelType);

        void requestLeaderDetail(String leaderId);
    }
}
