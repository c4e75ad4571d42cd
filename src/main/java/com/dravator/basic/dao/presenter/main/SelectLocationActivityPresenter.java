/*
 * Presenter for the location picker. It fetches a channel list through ChannelUtil's callback, not
 * the base request path, and passes the result to the view. Errors reaching handleError are
 * forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

import helper.ChannelUtil;

public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter {

    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int statusCode, String errorMsg) {
        mView.handleError(isStatusError, logicName, statusCode, errorMsg);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // The result comes back through ChannelListCallback, not handleSuccessReply.
        ChannelUtil.queryChannelList(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult channel) {
                // If mView is null when the callback runs, the result is dropped instead of
                // throwing.
                if (mView != null) {
                    mView.handleChannelListByCode(channel);
                }
            }
        });
    }

}
