/*
 * Presenter that submits a shot (ShotSubmitParams) through UploadShotLogic and reports the outcome
 * to an UploadShotWrapper.View. Upload progress goes first to the base class handling and is then
 * logged. Only a reply whose purpose equals UploadShotLogic's class name is forwarded, as a
 * CommonResponse.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import bh.Logger;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.shot.UploadShotLogic;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.UploadShotWrapper;

public class UploadShotPresenter extends BasePresenter<UploadShotWrapper.View> implements UploadShotWrapper.Presenter {


    public UploadShotPresenter(Context context, UploadShotWrapper.View view) {
        super(context, view);
    }

    /**
     * super is called first, so whatever the base class does with progress is kept. This override
     * only adds a log line with the total and current sizes.
     */
    @Override
    public void handleUploadProcess(String tag, long current, long total, boolean isComplete) {
        super.handleUploadProcess(tag, current, total, isComplete);
        Logger.log("UploadShotPresenter,total:"+total+",current:"+current);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * Other purposes are ignored. The result is cast to CommonResponse and passed to
     * handleSuccess.
     */
    @Override
    public <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String purpose, T result, P sourceParams) {
        if (UploadShotLogic.class.getName().equals(purpose)) {
            mView.handleSuccess((CommonResponse) result);
        }
    }

    @Override
    public void uploadShot(ShotSubmitParams params) {
        request(params, UploadShotLogic.class);
    }

}
