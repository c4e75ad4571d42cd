/*
 * Presenter of MediaGatherNewsListFragment (MediaGatherNewsListWrapper). Its requests:
 * requestContentGatherList through SubscribeApi.getMediaGatherList. Calls without a logic class
 * run through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.MediaGatherNewsListWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

public class MediaGatherNewsListPresenter extends BasePresenter<MediaGatherNewsListWrapper.View> implements MediaGatherNewsListWrapper.Presenter {

    /** Name of the requestContentGatherList call in the reply and error hooks. */
    private static final String CALL_REQUEST_CONTENT_GATHER_LIST = "SubscribeApi.getMediaGatherList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public MediaGatherNewsListPresenter(Context context, MediaGatherNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_CONTENT_GATHER_LIST.equals(logicName)) {
            mView.handleContentGatherList((MediaContentListGatherResult) reply);
        }
    }

    @Override
    public void requestContentGatherList(MediaGatherListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CONTENT_GATHER_LIST, params,
                () -> new SubscribeApi(context).getMediaGatherList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
