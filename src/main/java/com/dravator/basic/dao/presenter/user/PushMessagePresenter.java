package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import java.util.List;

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
        // TODO no logic or repository call
    }
}
