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
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View> implements ChildChannelWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestChannelListByCode call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_LIST_BY_CODE = "MainRepository.fetchChannelListRemote";

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_REQUEST_CHANNEL_LIST_BY_CODE.equals(ns)) {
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
