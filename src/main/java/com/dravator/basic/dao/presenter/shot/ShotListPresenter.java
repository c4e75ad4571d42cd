/*
 * Presenter of MyShotListFragment and VideoListFragment (ShotListWrapper). Its requests:
 * requestMyShotList (the user's own street reports, ShotApi.getMyShotList) and requestShotList
 * (everyone's, ShotApi.getShotList), which run through DirectCall on an io thread. The reply
 * reaches the view in handleShotList; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;

import app.api2.ApiCaller;
import app.api2.ShotApi;
import io.reactivex.disposables.CompositeDisposable;
import network.HttpClientManager;

public class ShotListPresenter extends BasePresenter<ShotListWrapper.View> implements ShotListWrapper.Presenter {

    /** Names of the list requests in the reply and error hooks. */
    private static final String CALL_MY_SHOT_LIST = "ShotApi.getMyShotList";
    private static final String CALL_SHOT_LIST = "ShotApi.getShotList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ShotListPresenter(Context context, ShotListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_MY_SHOT_LIST.equals(logicName) || CALL_SHOT_LIST.equals(logicName)) {
            mView.handleShotList((ShotListResoponse) reply);
        }
    }

    @Override
    public void requestMyShotList(ListParams params) {
        calls.add(DirectCall.run(this, CALL_MY_SHOT_LIST, params,
                () -> ApiCaller.parse(ShotListResoponse.class, HttpClientManager.getInstance()
                        .createService(ShotApi.class).getMyShotList(params.getMapNotNull()))));
    }

    @Override
    public void requestShotList(ListParams params) {
        calls.add(DirectCall.run(this, CALL_SHOT_LIST, params,
                () -> ApiCaller.parse(ShotListResoponse.class, HttpClientManager.getInstance()
                        .createService(ShotApi.class).getShotList(params.getMapNotNull()))));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
