package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;

public class EPGPresenter extends BasePresenter<EPGWrapper.View> implements EPGWrapper.Presenter {


    public EPGPresenter(Context context, EPGWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public void requestEPG(EPGParams params) {
        // TODO no logic or repository call
    }
}
