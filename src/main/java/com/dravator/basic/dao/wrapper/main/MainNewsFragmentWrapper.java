/*
 * Contract of MainFragment with MainNewsFragmentPresenter. The Presenter half takes the requests
 * cacheChannelResult and requestChannelResult. The View half gets their replies through
 * handleChannelResult, and any failure through handleError.
 */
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
        void cacheChannelResult(ChannelListParams channelListParams, ChannelListResult channelListResult);
        void requestChannelResult(ChannelListParams params);
    }
}
