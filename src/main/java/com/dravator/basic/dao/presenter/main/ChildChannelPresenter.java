/*
 * Presenter of ChildChannelFragment (ChildChannelWrapper). Its requests: requestChannelListByCode
 * through MainRepository.fetchChannelListRemote. Calls without a logic class run through
 * DirectCall on an io thread. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

import app.api.CacheStore;
import app.api.MainRepository;
import io.reactivex.disposables.CompositeDisposable;

public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View> implements ChildChannelWrapper.Presenter {

    /** Name of the requestChannelListByCode call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_LIST_BY_CODE = "MainRepository.fetchChannelListRemote";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_CHANNEL_LIST_BY_CODE.equals(logicName)) {
            mView.handleChannelListByCode((ChannelListResult) reply);
        }
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CHANNEL_LIST_BY_CODE, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchChannelListRemote(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
