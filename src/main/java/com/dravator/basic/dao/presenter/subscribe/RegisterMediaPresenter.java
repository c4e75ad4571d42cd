/*
 * Presenter of AuthPermissionListActivity (RegisterMediaWrapper). Its requests: requestApplyMedia
 * through ApplyMediaLogic and requestChangeMedia through ModifyApplyMediaLogic. Each reply reaches
 * the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;

/**
 * Both requests take the same ApplyMediaParams and both replies are cast to CommonResponse, so the
 * logic name is the only thing that tells an apply from a change.
 */
public class RegisterMediaPresenter extends BasePresenter<RegisterMediaWrapper.View> implements RegisterMediaWrapper.Presenter {

    public RegisterMediaPresenter(Context context, RegisterMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // logicName is compared with the fully qualified name from getName, taken from the same
        // class reference passed to request, so a renamed or moved logic class still matches; a
        // name matching neither branch is dropped with no callback.
        if (ApplyMediaLogic.class.getName().equals(logicName)) {
            // The cast throws ClassCastException if the reply is not a CommonResponse.
            mView.handleApplyMedia((CommonResponse) reply);
        } else if (ModifyApplyMediaLogic.class.getName().equals(logicName)) {
            mView.handleChangeMedia((CommonResponse) reply);
        }
    }

    @Override
    public void requestApplyMedia(ApplyMediaParams params) {
        request(params, ApplyMediaLogic.class);
    }

    /**
     * Sends the same params type as requestApplyMedia; only the logic class differs, and that
     * alone decides the branch in handleSuccessReply.
     */
    @Override
    public void requestChangeMedia(ApplyMediaParams params) {
        request(params, ModifyApplyMediaLogic.class);
    }
}
