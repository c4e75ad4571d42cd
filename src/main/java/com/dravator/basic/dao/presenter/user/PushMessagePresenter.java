/*
 * Presenter of PushListActivity (PushMessageWrapper). Its requests: getPushList. Each reply
 * reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import java.util.ArrayList;

public class PushMessagePresenter extends BasePresenter<PushMessageWrapper.View> implements PushMessageWrapper.Presenter {

    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public void getPushList(int pageNo) {
        mView.hideLoading();
        mView.showPushMessageList(new ArrayList<>(), true);
    }
}
