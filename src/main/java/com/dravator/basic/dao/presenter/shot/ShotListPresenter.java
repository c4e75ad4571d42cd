/*
 * Presenter of MyShotListFragment and VideoListFragment (ShotListWrapper). Its requests:
 * requestMyShotList (no server call of the app serves it; it ends in handleError) and
 * requestShotList (no server call of the app serves it; it ends in handleError). Each reply
 * reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;

public class ShotListPresenter extends BasePresenter<ShotListWrapper.View> implements ShotListWrapper.Presenter {

    /** Names of the list requests, which no server call of the app serves; they end in handleError. */
    private static final String CALL_MY_SHOT_LIST = "ShotListPresenter.requestMyShotList";
    private static final String CALL_SHOT_LIST = "ShotListPresenter.requestShotList";

    public ShotListPresenter(Context context, ShotListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public void requestMyShotList(ListParams params) {
        mView.handleError(false, CALL_MY_SHOT_LIST, -1, "no shot list service");
    }

    @Override
    public void requestShotList(ListParams params) {
        mView.handleError(false, CALL_SHOT_LIST, -1, "no shot list service");
    }
}
