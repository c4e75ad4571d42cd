/*
 * Presenter of SubscribeMoreActivity (SubscribeMoreWrapper). Its requests: requestAddSubscribe
 * through FollowMediaLogic, requestDelSubscribe through DelFollowMediaLogic,
 * requestGroupListByCode through SubscribeApi.getGroupListByCode and requestGroupMediaList through
 * RequestGroupMediaListByCodeLogic. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Three of the four requests go through request with a logic class; requestGroupListByCode alone
 * goes through DirectCall and is tracked in calls, which is why destroy has work of its own.
 */
public class SubscribeMorePresenter extends BasePresenter<SubscribeMoreWrapper.View> implements SubscribeMoreWrapper.Presenter {

    /** Name of the requestGroupListByCode call in the reply and error hooks. */
    private static final String CALL_REQUEST_GROUP_LIST_BY_CODE = "SubscribeApi.getGroupListByCode";

    /**
     * Holds the Disposable returned by each DirectCall.run so pending calls can be disposed
     * together; calls made through request are not added here.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public SubscribeMorePresenter(Context context, SubscribeMoreWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // The first two branches hand the view the params cast to FollowMediaParams along with the
        // reply; either cast fails if a different params type arrives.
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleDelSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (CALL_REQUEST_GROUP_LIST_BY_CODE.equals(logicName)) {
            mView.handleGroupListByCode((MediaGroupListResult) reply);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(logicName)) {
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) reply);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestGroupListByCode(GetGroupListByCodeParams params) {
        // The api client is created inside the lambda, so it is built only when DirectCall invokes
        // it, with a new SubscribeApi for every call.
        calls.add(DirectCall.run(this, CALL_REQUEST_GROUP_LIST_BY_CODE, params,
                () -> new SubscribeApi(context).getGroupListByCode(params)));
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams params) {
        request(params, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void destroy() {
        // CompositeDisposable.clear disposes every tracked call and leaves the container usable;
        // it runs before super.destroy so this presenter's own calls are disposed before the base
        // teardown.
        calls.clear();
        super.destroy();
    }
}
