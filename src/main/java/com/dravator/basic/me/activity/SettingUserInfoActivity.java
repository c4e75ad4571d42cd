/*
 * Edits the nickname and avatar of the UserInfoBean passed in the intent under "user_info". An
 * empty extra closes the screen at once. The avatar flow runs PictureSelector (request 188), then
 * onActivityResult, then uploadAvatar and the presenter. The nickname flow runs the finish button,
 * then submitUserInfo and the presenter. Each flow shows a loading dialog that its result callback
 * dismisses. Closing the screen clears the cached user in UserManager.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import utils.BackgroundDrawables;
import util.ImageLoader;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RegisterSuccessEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

@Route(path = "/me/activity/SettingUserInfoActivity")
public class SettingUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View {
    @BindView(R2.id.tv_nickname_edit)
    public EditText nicknameEt;
    @BindView(R2.id.iv_avatar)
    public ImageView avatarIv;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.btn_finish)
    public Button finishBtn;
    /**
     * Kept equal to the trimmed field text by nicknameWatcher; submitUserInfo reads the EditText
     * itself.
     */
    public String nickname;
    /**
     * Set from the upload result and shown in avatarIv.
     */
    public String avatarUrl;
    public UserInfoBean userInfo;

    @Override
    public int getContentView() {
        return R.layout.activity_setting_user_info;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initToolbar();
        // A missing extra finishes the activity and returns before the watcher and button are set
        // up, so nothing below runs with a null userInfo.
        userInfo = getIntent().getParcelableExtra("user_info");
        if (userInfo == null) {
            finish();
            return;
        }
        nicknameEt.addTextChangedListener(nicknameWatcher);
        // The button is always enabled; the only input check is in submitUserInfo.
        finishBtn.setEnabled(true);
        final GradientDrawable drawable = (GradientDrawable) finishBtn.getBackground();
        // Takes the theme's login button color string; a null anywhere in the config chain throws
        // here.
        drawable.setColor(BackgroundDrawables.parseColor(AppThemeInstance.getInstance().getThemeConfig().getStyle().getPersonal().getLoginBtn()));

    }

    public final void initToolbar() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    public final void submitUserInfo() {

        // A nickname that is empty or only whitespace sends no request. Otherwise the trimmed text
        // is written into userInfo and sent as the new user name.
        if (!TextUtils.isEmpty(nicknameEt.getText().toString().trim())) {
            userInfo.setUsername(nicknameEt.getText().toString().trim());
            ModifyUserInfoParams modifyUserInfoParams = new ModifyUserInfoParams();
            modifyUserInfoParams.setUserName(userInfo.getUsername());
            presenter.modifyUserInfo(modifyUserInfoParams);
            LoadingDialogUtils.show(this, "正在提交...", false, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

    public final void openImagePicker() {
        // Opens the gallery for exactly one image with a camera option, a 200 by 200 crop with a
        // circular dimmed layer, and compression. The result comes back to onActivityResult with
        // request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .cropWH(200, 200)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled pick does nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectedMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, and only if its mime type equals the image type. Its
            // compressed path is what gets uploaded.
            if (!selectedMedias.isEmpty() &&
                    selectedMedias.get(0).getMimeType() == PictureMimeType.ofImage()) {
                String compressedPath = selectedMedias.get(0).getCompressPath();
                uploadAvatar(compressedPath);
            }
        }
    }

    public final void uploadAvatar(String compressedPath) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(compressedPath));
        // The file type is the text after the last dot: "/x/pic.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole path is used.
        params.setFileType(compressedPath.substring(compressedPath.lastIndexOf(".") + 1));

        // The request is sent before the dialog is shown; handleUploadHeadImgResult dismisses the
        // dialog.
        presenter.uploadHeadImg(params);
        LoadingDialogUtils.show(this,"正在上传头像...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @OnClick({R2.id.right_btn, R2.id.iv_avatar, R2.id.tv_nickname_edit, R2.id.btn_finish})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.iv_avatar) {
            openImagePicker();
        } else if (i == R.id.btn_finish) {
            submitUserInfo();
        }
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // Stores the presenter cast to ModifyUserInfoPresenter, which submitUserInfo and
        // uploadAvatar call.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    public final void updateView() {
    }

    @Override
    public void handleLoginOutResult(CommonResponse commonResponse) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams modifyUserInfoParams) {
        // On success the dialog closes and a RegisterSuccessEvent is posted with the user's phone,
        // then the screen finishes.
        LoadingDialogUtils.dismiss();
        ToastHelper.show("设置成功");
        EventBus.getDefault().post(new RegisterSuccessEvent(userInfo.getPhone()));
        finish();
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        LoadingDialogUtils.dismiss();
        ToastHelper.show("上传成功");
        // Only the displayed avatar is updated; userInfo is not changed here.
        avatarUrl = result.getUrl();
        ImageLoader.load(ImageLoader.TYPE_CIRCLE, context, avatarIv, avatarUrl);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        LoadingDialogUtils.dismiss();
        // Error code and message are joined with no separator: 500 and "fail" show "500fail".
        ToastHelper.show(code + message);
    }
    private String setNickname(String editable) {
        return nickname = editable;
    }

    /**
     * 监听器
     */
    public TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-reads the field on every edit and stores the trimmed text into nickname.
            setNickname(nicknameEt.getText().toString().trim());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exit, including finish after a save, clears the user info cached in UserManager.
        UserManager.getInstance().updateUserInfo(null);
    }
}
