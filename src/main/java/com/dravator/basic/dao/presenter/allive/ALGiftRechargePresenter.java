/*
 * Loads the recharge presets for a signed-in user and passes them to the view. getRechargePreset
 * sends a request keyed by GetRechargePresetLogic, and handleSuccessReply casts the reply only
 * when its tag matches that class name. Errors are passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import app.user.UserManager;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

public class ALGiftRechargePresenter extends BasePresenter<ALGiftRechargeWrapper.View> implements ALGiftRechargeWrapper.Presenter {

    public ALGiftRechargePresenter(Context context, ALGiftRechargeWrapper.View _view) {
        super(context, _view);
    }

    @Override
    public void handleError(boolean isServerError, String tag, int responseCode, String msg) {
        mView.handleError(isServerError,tag,responseCode,msg);
    }

    @Override
    public void getRechargePreset() {
        // Without a user id no request is sent, so the view gets neither a success nor an error
        // callback.
        if (UserManager.getInstance().hasUserId()){
            request(new RechargePresetParams(),GetRechargePresetLogic.class);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P params) {
        // The tag is the logic class's full name, compared ignoring case; a reply with any other
        // tag is dropped.
        if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleRechargePreset((RechargePresetResponse) reply);
        }
    }
}
