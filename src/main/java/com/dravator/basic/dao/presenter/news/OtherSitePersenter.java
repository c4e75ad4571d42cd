/*
 * Presenter of NonPublicFragment (OtherSiteWrapper). Its requests: requestOtherSiteInfo through
 * OtherSiteLogic. Each reply reaches the view in the handle callback that takes its type; failures
 * go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper;

/**
 * Site info requests go through OtherSiteLogic, and replies return by logic class name.
 */
public class OtherSitePersenter extends BasePresenter<OtherSiteWrapper.View> implements OtherSiteWrapper.Presenter {

    public OtherSitePersenter(Context context, OtherSiteWrapper.View view) {
        super(context, view);
    }

    /**
     * The error values go to the view unchanged; logicName tells which request failed.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // The reply is cast to OtherSiteResult only when logicName equals OtherSiteLogic's class
        // name; other names, null included, are dropped.
        if (OtherSiteLogic.class.getName().equals(logicName)) {
            mView.handleOtherSiteInfo((OtherSiteResult) reply);
        }
    }

    /**
     * The params are passed to the logic unchanged; the result reaches handleOtherSiteInfo through
     * handleSuccessReply.
     */
    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        request(params, OtherSiteLogic.class);
    }
}
