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
        void modifyUserInfo(ModifyUserInfoParams arg0); // SettingUserInfoActivity.java
        void requestLoginOut(); // SettingActivity.java
        void uploadHeadImg(UploadHeadImgParams arg0); // SettingUserInfoActivity.java
    }
}
