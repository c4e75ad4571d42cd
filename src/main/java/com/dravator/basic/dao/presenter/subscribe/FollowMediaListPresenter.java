/*
 * Presenter of MediaFollowActivity (FollowMediaListWrapper). Its requests: requestFollowMediaList
 * through SubscribeApi.getFollowMediaList. Calls without a logic class run through DirectCall on
 * an io thread. Each reply reaches the view in the handle callback that takes its type; failures
 * go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

public class FollowMediaListPresenter extends BasePresenter<FollowMediaListWrapper.View> implements FollowMediaListWrapper.Presenter {

    /** Name of the requestFollowMediaList call in the reply and error hooks. */
    private static final String CALL_REQUEST_FOLLOW_MEDIA_LIST = "SubscribeApi.getFollowMediaList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public FollowMediaListPresenter(Context context, FollowMediaListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_FOLLOW_MEDIA_LIST.equals(logicName)) {
            mView.handleFollowMediaList((SubscribeRecommendListResult) reply);
        }
    }

    @Override
    public void requestFollowMediaList(FollowMediaListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_FOLLOW_MEDIA_LIST, params,
                () -> new SubscribeApi(context).getFollowMediaList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
