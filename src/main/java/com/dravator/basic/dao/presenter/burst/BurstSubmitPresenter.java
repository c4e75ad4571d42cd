/*
 * Submits a burst report built from UploadBurstInfoParams through the base presenter. A successful
 * CommonResponse goes to handleSubmitBurstResult, and any error is forwarded to the view
 * unchanged. Upload progress is handed to the base class first and then logged with its total and
 * current sizes.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import bh.Logger;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.burst.UploadBurstInfoLogic;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;

public class BurstSubmitPresenter extends BasePresenter<BurstSubmitWrapper.View> implements BurstSubmitWrapper.Presenter {


    public BurstSubmitPresenter(Context context, BurstSubmitWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void handleError(boolean isStatusError, String logicTag, int code, String message) {
        mView.handleError(isStatusError, logicTag, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T t, P p) {
        // Replies under any other tag are ignored.
        if (UploadBurstInfoLogic.class.getName().equals(logicTag)) {
            mView.handleSubmitBurstResult((CommonResponse) t);
        }
    }

    @Override
    public void handleUploadProcess(String resultId, long currentSize, long totalSize, boolean upLoadSate) {
        // The base handling runs first, so the log line adds to what the base class does with
        // progress and does not replace it.
        super.handleUploadProcess(resultId, currentSize, totalSize, upLoadSate);
        Logger.log("BurstSubmitPresenter,total:" + totalSize + ",current:" + currentSize);
    }

    @Override
    public void submitBurst(UploadBurstInfoParams uploadBurstInfoParams) {
        request(uploadBurstInfoParams, UploadBurstInfoLogic.class);
    }

}
