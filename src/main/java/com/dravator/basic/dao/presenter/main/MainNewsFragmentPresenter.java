package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestChannelResult call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_RESULT = "MainRepository.syncChannelList";

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_REQUEST_CHANNEL_RESULT.equals(ns)) {
            mView.handleChannelResult((ChannelListResult) reply);
        }
    }

    @Override
    public void cacheChannelResult(ChannelListParams arg0, ChannelListResult arg1) {
        // TODO no logic or repository call
    }

    @Override
    public void requestChannelResult(ChannelListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CHANNEL_RESULT, params,
                () -> new MainRepository(context, new CacheStore(context)).syncChannelList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
