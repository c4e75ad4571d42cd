/*
 * Presenter of ServicePrivateLettersFragment (MediaPLettersListWrapper). Its requests:
 * queryMessageByMedia through SubscribeApi.getMessageByMedia. Calls without a logic class run
 * through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

public class MediaPLettersListPresenter extends BasePresenter<MediaPLettersListWrapper.View> implements MediaPLettersListWrapper.Presenter {

    /** Name of the queryMessageByMedia call in the reply and error hooks. */
    private static final String CALL_QUERY_MESSAGE_BY_MEDIA = "SubscribeApi.getMessageByMedia";

    private final CompositeDisposable calls = new CompositeDisposable();

    public MediaPLettersListPresenter(Context context, MediaPLettersListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_QUERY_MESSAGE_BY_MEDIA.equals(logicName)) {
            mView.handleQueryGiveMeMessage((QueryMessageByMediaBean) reply);
        }
    }

    @Override
    public void queryMessageByMedia(QueryMessageByMediaParams params) {
        calls.add(DirectCall.run(this, CALL_QUERY_MESSAGE_BY_MEDIA, params,
                () -> new SubscribeApi(context).getMessageByMedia(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
