/*
 * Contract of SettingActivity and SettingUserInfoActivity with ModifyUserInfoPresenter. The
 * Presenter half takes the requests modifyUserInfo, requestLoginOut and uploadHeadImg. The View
 * half gets their replies through handleLoginOutResult, handleModifyUserInfoResult,
 * handleSendCodeResult and handleUploadHeadImgResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ModifyUserInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLoginOutResult(CommonResponse commonResponse);
        void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams params);
        void handleSendCodeResult(CommonResponse commonResponse);
        void handleUploadHeadImgResult(UploadHeadImgResult result);
    }

    interface Presenter extends IBasePresenter {
        void modifyUserInfo(ModifyUserInfoParams params);
        void requestLoginOut();
        void uploadHeadImg(UploadHeadImgParams params);
    }
}
