/*
 * Presenter of SettingActivity and SettingUserInfoActivity (ModifyUserInfoWrapper). Its requests:
 * modifyUserInfo through UserApiClient.modifyUserInfo, requestLoginOut through LoginOutLogic and
 * uploadHeadImg through UserApiClient.uploadHeadImg. Calls without a logic class run through
 * DirectCall on an io thread. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoWrapper.View> implements ModifyUserInfoWrapper.Presenter {

    /** Name of the modifyUserInfo call in the reply and error hooks. */
    private static final String CALL_MODIFY_USER_INFO = "UserApiClient.modifyUserInfo";
    /** Name of the uploadHeadImg call in the reply and error hooks. */
    private static final String CALL_UPLOAD_HEAD_IMG = "UserApiClient.uploadHeadImg";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_MODIFY_USER_INFO.equals(logicName)) {
            mView.handleModifyUserInfoResult((CommonResponse) reply, (ModifyUserInfoParams) params);
        } else if (CALL_UPLOAD_HEAD_IMG.equals(logicName)) {
            mView.handleUploadHeadImgResult((UploadHeadImgResult) reply);
        } else if (LoginOutLogic.class.getName().equals(logicName)) {
            mView.handleLoginOutResult((CommonResponse) reply);
        }
    }

    @Override
    public void modifyUserInfo(ModifyUserInfoParams params) {
        calls.add(DirectCall.run(this, CALL_MODIFY_USER_INFO, params,
                () -> new UserApiClient(context).modifyUserInfo(params)));
    }

    @Override
    public void requestLoginOut() {
        request(new LoginOutParams(), LoginOutLogic.class);
    }

    @Override
    public void uploadHeadImg(UploadHeadImgParams params) {
        calls.add(DirectCall.run(this, CALL_UPLOAD_HEAD_IMG, params,
                () -> new UserApiClient(context).uploadHeadImg(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
