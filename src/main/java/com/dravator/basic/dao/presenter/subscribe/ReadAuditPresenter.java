/*
 * Presenter of AuthInfoDetailActivity (ReadAuditWrapper). Its requests: requestReadAudit through
 * ReadAuditLogic. Each reply reaches the view in the handle callback that takes its type; failures
 * go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;

/**
 * Has a single request, which goes through BasePresenter.request and keeps no disposables, so
 * there is no destroy override.
 */
public class ReadAuditPresenter extends BasePresenter<ReadAuditWrapper.View> implements ReadAuditWrapper.Presenter {

    public ReadAuditPresenter(Context context, ReadAuditWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Accepts the reply only when the name equals ReadAuditLogic's fully qualified class name;
        // any other name is ignored without a callback.
        if (ReadAuditLogic.class.getName().equals(logicName)) {
            mView.handleReadAudit((ReadAuditResponse) reply);
        }
    }

    @Override
    public void requestReadAudit(ReadAuditParams params) {
        // Hands the params and the logic class to the base request; the reply comes back through
        // handleSuccessReply above.
        request(params, ReadAuditLogic.class);
    }
}
