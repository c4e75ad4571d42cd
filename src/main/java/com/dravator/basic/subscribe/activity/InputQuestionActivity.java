/*
 * Asks a media account a question (/subscribe/InputQuestionActivity, opened from the account's
 * page with mediaId, questionPrice and questionFrom): the text, pictures picked from the gallery
 * and a voice recording. Where the account sets a price the fee is paid first (a payment: when it
 * is refused nothing is asked); then each picture and the recording is uploaded
 * (uploadQuestionFile) and the question is put with their addresses (createQuestion), after which
 * the screen closes.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.MediaQAPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaQAWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.ondemand.VoiceRecordDialog;
import util.ToastHelper;

/**
 * Runs a question through up to three stages, each started here and answered through handleResult:
 * an optional fee payment, one upload per attached file in turn, then createQuestion. Any reported
 * failure goes to handleError, which re-enables the submit button so the user can try again from
 * the start.
 */
@Route(path = "/subscribe/InputQuestionActivity")
public class InputQuestionActivity extends BaseActivity<MediaQAPresenter> implements MediaQAWrapper.View {

    public String mediaId;
    /**
     * Parsed from the questionPrice extra and 0 when that extra is absent or empty. Any value
     * above 0 makes submit pay first, and the value is also sent with the question.
     */
    public double price;
    public EditText etContent;
    public TextView tvAttach;
    /**
     * Local file paths from the last gallery pick. Each pick replaces the whole list rather than
     * adding to it.
     */
    public final List<String> pictures = new ArrayList<>();
    /**
     * Path of the last recording, or null when there is none. A new recording replaces the old
     * one.
     */
    public String voicePath;
    /** The files still to upload, and the addresses of those uploaded. */
    private final List<String> pending = new ArrayList<>();
    private final List<String> pictureUrls = new ArrayList<>();
    private String voiceUrl;

    @Override
    public int getContentView() {
        return R.layout.activity_input_question;
    }

    @Override
    public void initView2() {
        mediaId = getIntent().getStringExtra("mediaId");
        String questionPrice = getIntent().getStringExtra("questionPrice");
        // Double.parseDouble throws on text that is not a number, so questionPrice must be a plain
        // number string whenever it is present.
        price = TextUtils.isEmpty(questionPrice) ? 0 : Double.parseDouble(questionPrice);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("提问");
        etContent = findViewById(R.id.et_content);
        tvAttach = findViewById(R.id.tv_attach);
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        // The raw extra is shown rather than the parsed price, so "10.50" keeps its two decimals.
        // The label is hidden when the price is 0.
        tvPrice.setText("提问需支付 " + questionPrice + " 元");
        findViewById(R.id.btn_pic).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(9).compress(true).forResult(188));
        findViewById(R.id.btn_voice).setOnClickListener(v -> {
            VoiceRecordDialog dialog = new VoiceRecordDialog(this);
            dialog.setOnVoiceRecordListener(file -> {
                voicePath = file.getPath();
                showAttached();
            });
            dialog.show();
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, whose result is not OK, leaves the earlier selection untouched.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            pictures.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed copy and falls back to the original path when the selector
                // produced no compressed file.
                pictures.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
            }
            showAttached();
        }
    }

    private void showAttached() {
        // With 3 pictures and a recording this reads "图片 3 张 语音 1 段"; with neither attached it
        // clears the label.
        tvAttach.setText((pictures.isEmpty() ? "" : "图片 " + pictures.size() + " 张 ") + (voicePath == null ? "" : "语音 1 段"));
    }

    public void submit() {
        // A question needs at least one of trimmed text, a picture or a recording. Text made only
        // of spaces with no attachments is refused.
        if (TextUtils.isEmpty(etContent.getText().toString().trim()) && pictures.isEmpty() && voicePath == null) {
            ToastHelper.show("请输入问题");
            return;
        }
        // Stays disabled for the whole chain, so a second tap cannot start a parallel payment or
        // upload. Only handleError turns it back on; success closes the screen.
        findViewById(R.id.btn_submit).setEnabled(false);
        if (price > 0) {
            CreateQuestionFeeParams fee = new CreateQuestionFeeParams();
            fee.mediaId = mediaId;
            fee.price = price;
            presenter.payQuestionFee(fee);
        } else {
            uploadAll();
        }
    }

    private void uploadAll() {
        // Rebuilt on every run with pictures first and the recording last, so a retry after a
        // failed upload starts again from the full list.
        pending.clear();
        pending.addAll(pictures);
        if (voicePath != null) {
            pending.add(voicePath);
        }
        pictureUrls.clear();
        voiceUrl = null;
        uploadNext();
    }

    /** Uploads the next pending file, or puts the question once all are uploaded. */
    private void uploadNext() {
        if (!pending.isEmpty()) {
            // Only the head of the list is sent. handleResult removes it when the reply arrives,
            // so only one upload is in flight at a time.
            presenter.upload(pending.get(0), false);
            return;
        }
        CreateQuestionParams params = new CreateQuestionParams();
        params.mediaId = mediaId;
        params.content = etContent.getText().toString().trim();
        // Null when no recording was attached. picUrls is empty when there are no pictures; two
        // uploads give "urlA,urlB" in picking order.
        params.fileUrl = voiceUrl;
        params.picUrls = TextUtils.join(",", pictureUrls);
        params.price = price;
        presenter.createQuestion(params);
    }

    @Override
    public void handleResult(String call, BaseResponse reply) {
        if (MediaQAWrapper.CALL_PAY.equals(call)) {
            uploadAll();
        } else if (MediaQAWrapper.CALL_UPLOAD.equals(call)) {
            // Removing the head pairs this reply with the file just sent, which depends on the
            // uploads running one after another.
            String path = pending.remove(0);
            String url = ((InputQuestionResponse) reply).fileUrl;
            // The recording is told apart from the pictures only by comparing its path with
            // voicePath.
            if (path.equals(voicePath)) {
                voiceUrl = url;
            } else {
                pictureUrls.add(url);
            }
            uploadNext();
        } else if (MediaQAWrapper.CALL_SENT.equals(call)) {
            ToastHelper.show("提问成功");
            finish();
        }
    }

    @Override
    public void handleError(boolean isStatusError, String call, int code, String message) {
        findViewById(R.id.btn_submit).setEnabled(true);
        // A failed payment gets a fixed message, while every other failure shows the message
        // passed in.
        ToastHelper.show(MediaQAWrapper.CALL_PAY.equals(call) ? "支付未完成，问题未提交" : message);
    }

    @Override
    public void setPresenter(MediaQAWrapper.Presenter presenter) {
        this.presenter = (MediaQAPresenter) presenter;
    }
}
