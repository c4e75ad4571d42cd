/*
 * The news-tip form (/me/BurstSubmitActivity), opened from my tips list (BurstListActivity's
 * right-hand button): a title, the text, pictures (PictureSelector, request 188) and a contact
 * phone. Submit hands them to BurstSubmitPresenter (UploadBurstInfoLogic: saveBurstInfo, multipart
 * "files"); on success the screen closes with RESULT_OK, so the list reloads and shows the tip.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.presenter.burst.BurstSubmitPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import util.ToastHelper;

/**
 * The presenter is created in initView2 and released in onDestroy. handleSubmitBurstResult and
 * handleError are the two callbacks that end a submit started by submit().
 */
@Route(path = "/me/BurstSubmitActivity")
public class BurstSubmitActivity extends BaseActivity implements BurstSubmitWrapper.View {

    /**
     * onActivityResult accepts a picker result only when it carries request code 188. MAX_PICTURES
     * caps how many images the gallery lets the user pick.
     */
    private static final int REQUEST_PICTURES = 188;
    private static final int MAX_PICTURES = 9;

    public EditText titleEdit;
    public EditText contentEdit;
    public EditText phoneEdit;
    public TextView picturesText;
    public TextView submitButton;
    /**
     * pictures holds the local paths from the last gallery pick and is replaced whole on each
     * pick. submit sends a copy of it, so later picks don't change a request already made.
     */
    public final List<String> pictures = new ArrayList<>();
    public BurstSubmitPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.activity_burst_submit;
    }

    @Override
    public void initView2() {
        // The presenter is built before the submit click handler that uses it is set.
        presenter = new BurstSubmitPresenter(this, this);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("我要爆料");
        titleEdit = findViewById(R.id.et_title);
        contentEdit = findViewById(R.id.et_content);
        phoneEdit = findViewById(R.id.et_user_phone);
        picturesText = findViewById(R.id.tv_pictures);
        submitButton = findViewById(R.id.btn_commit);
        // Opens the image gallery with at most MAX_PICTURES selectable; its result comes back to
        // onActivityResult under REQUEST_PICTURES.
        findViewById(R.id.iv_add).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(MAX_PICTURES).selectionMode(2)
                .forResult(REQUEST_PICTURES));
        submitButton.setOnClickListener(v -> submit());
        showPictures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any other result code) leaves the earlier selection as it was. A
        // confirmed pick replaces the selection instead of adding to it, so picking 3 images and
        // then 2 leaves 2.
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            pictures.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                pictures.add(media.getPath());
            }
            showPictures();
        }
    }

    private void showPictures() {
        picturesText.setText(pictures.isEmpty() ? "添加图片" : "已选图片 " + pictures.size() + " 张");
    }

    private void submit() {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Title and content must be non-blank after trimming. The phone is optional, but if given
        // it must be 11 digits starting with 1: 12345678901 passes, 1234 is refused.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请填写标题和爆料内容");
            return;
        }
        if (!TextUtils.isEmpty(phone) && !phone.matches("1\\d{10}")) {
            ToastHelper.showToast(R.string.input_right_phone);
            return;
        }
        UploadBurstInfoParams params = new UploadBurstInfoParams();
        params.map.put("title", title);
        params.map.put("content", content);
        // An empty phone is still sent, as an empty string.
        params.map.put("phone", phone);
        params.setFiles(new ArrayList<>(pictures));
        // The button stays disabled until one of the two callbacks ends the request, which stops
        // duplicate submits. Only handleError turns it back on, since success closes the screen.
        submitButton.setEnabled(false);
        presenter.submitBurst(params);
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse response) {
        ToastHelper.showToast(R.string.submit_success);
        // Setting the result before finish lets the caller receive RESULT_OK in its own
        // onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        submitButton.setEnabled(true);
        ToastHelper.showToast(TextUtils.isEmpty(message) ? "提交失败" : message);
    }

    @Override
    public void setPresenter(BurstSubmitWrapper.Presenter presenter) {
        this.presenter = (BurstSubmitPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
