/*
 * Presenter of RftActivityFragment (RftActivityWrapper). Its requests: requestActivityResult
 * through RftActivityLogic. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftActivityWrapper;

/**
 * Runs a single request through the inherited request method; its reply is matched by
 * RftActivityLogic's fully qualified class name.
 */
public class RftActivityListPresenter extends BasePresenter<RftActivityWrapper.View> implements RftActivityWrapper.Presenter {

    public RftActivityListPresenter(Context context, RftActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Failures pass to the view unchanged.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Any other logicName is ignored, and a reply of another type would fail the cast with
        // ClassCastException.
        if (RftActivityLogic.class.getName().equals(logicName)) {
            mView.handleActivityResult((RftBaseActivityResult) reply);
        }
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        // handleSuccessReply compares against the logic class passed here, so changing one means
        // changing the other.
        request(params, RftActivityLogic.class);
    }
}
