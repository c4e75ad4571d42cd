/*
 * Presenter of MainFragment (MainNewsFragmentWrapper). Its requests: cacheChannelResult through
 * MainRepository.updateLocalChannel and requestChannelResult through
 * MainRepository.syncChannelList (then ChannelUtil.sortChannels). Calls without a logic class run
 * through DirectCall on an io thread. Each reply reaches the view in the handle callback that takes
 * its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

import app.api.CacheStore;
import app.api.MainRepository;
import helper.ChannelUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {

    /** Name of the requestChannelResult call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_RESULT = "MainRepository.syncChannelList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_CHANNEL_RESULT.equals(logicName)) {
            mView.handleChannelResult((ChannelListResult) reply);
        }
    }

    /** Stores the channel list as the local copy for those params, off the main thread. */
    @Override
    public void cacheChannelResult(ChannelListParams params, ChannelListResult result) {
        calls.add(Schedulers.io().scheduleDirect(
                () -> new MainRepository(context, new CacheStore(context)).updateLocalChannel(params, result)));
    }

    /** With useLocalSort the list comes in the order, and with the channels, the user chose (ChannelUtil). */
    @Override
    public void requestChannelResult(ChannelListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CHANNEL_RESULT, params, () -> {
            ChannelListResult result = new MainRepository(context, new CacheStore(context)).syncChannelList(params);
            return params.isUseLocalSort() ? ChannelUtil.sortChannels(context, params, result) : result;
        }));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
