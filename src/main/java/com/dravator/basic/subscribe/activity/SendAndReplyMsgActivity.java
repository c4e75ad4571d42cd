/*
 * Writes a private letter to a media account (/subscribe/SendAndReplyMsgActivity with mediaId and
 * type 211, from the account's page) or, for the account's owner, the reply to a letter (any other
 * type, with the letter's id, from PrivateLettersDetailActivity): the text and files picked from
 * the gallery. Each file is uploaded (uploadMissiveFile), then the letter is sent with their
 * addresses (createMessage, or answerMessage for a reply) and the screen closes.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.dravator.basic.dao.presenter.subscribe.MediaQAPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaQAWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import util.ToastHelper;

/**
 * Files are uploaded one at a time in the order they were picked; each success adds its address to
 * fileUrls, so the addresses keep that order. Submit stays disabled from the tap until an error or
 * until the screen closes.
 */
@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity<MediaQAPresenter> implements MediaQAWrapper.View {

    /**
     * Also the default when the type extra is absent, so a launch without it writes a new letter.
     */
    public static final int TYPE_SEND = 211;

    public String mediaId;
    public String messageId;
    public int type;
    public EditText etContent;
    /**
     * Paths from the last gallery pick; each new pick replaces the list instead of adding to it.
     */
    public final List<String> files = new ArrayList<>();
    /**
     * Upload queue: its head is the file being uploaded now, and handleResult removes it on
     * success.
     */
    private final List<String> pending = new ArrayList<>();
    private final List<String> fileUrls = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_send_reply_msg;
    }

    @Override
    public void initView2() {
        mediaId = getIntent().getStringExtra("mediaId");
        messageId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", TYPE_SEND);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(type == TYPE_SEND ? "写私信" : "回复私信");
        etContent = findViewById(R.id.et_content);
        // Up to 9 items of any type; request code 188 must match the check in onActivityResult.
        findViewById(R.id.btn_file).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll()).maxSelectNum(9).forResult(188));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails this check and leaves the earlier files as they were.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            files.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                files.add(media.getPath());
            }
            ((TextView) findViewById(R.id.tv_attach)).setText("附件 " + files.size() + " 个");
        }
    }

    public void submit() {
        // Text is required, and whitespace alone counts as empty; files alone are not enough to
        // send.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastHelper.show("请输入内容");
            return;
        }
        findViewById(R.id.btn_submit).setEnabled(false);
        // Both lists are reset on every submit, so a retry after an error starts again from the
        // first file, and files that uploaded before are uploaded again.
        pending.clear();
        pending.addAll(files);
        fileUrls.clear();
        sendNext();
    }

    /** Uploads the next file, or sends the letter once all are uploaded. */
    private void sendNext() {
        // With two files a and b: upload a, its result adds urlA, then upload b, then send with
        // fileUrls "urlA,urlB". With no files the letter is sent at once with an empty fileUrls.
        if (!pending.isEmpty()) {
            presenter.upload(pending.get(0), true);
        } else if (type == TYPE_SEND) {
            CreateMessageParams params = new CreateMessageParams();
            params.mediaId = mediaId;
            params.content = etContent.getText().toString().trim();
            params.fileUrls = TextUtils.join(",", fileUrls);
            presenter.createMessage(params);
        } else {
            AnswerMessageParams params = new AnswerMessageParams();
            params.messageId = messageId;
            params.content = etContent.getText().toString().trim();
            params.fileUrls = TextUtils.join(",", fileUrls);
            presenter.answerMessage(params);
        }
    }

    @Override
    public void handleResult(String call, BaseResponse reply) {
        if (MediaQAWrapper.CALL_UPLOAD.equals(call)) {
            // Only one upload is in flight at a time, so the result always belongs to the head of
            // pending.
            pending.remove(0);
            fileUrls.add(((GetMissiveUrlResponse) reply).fileUrl);
            sendNext();
        } else if (MediaQAWrapper.CALL_SENT.equals(call)) {
            ToastHelper.show("发送成功");
            finish();
        }
    }

    @Override
    public void handleError(boolean isStatusError, String call, int code, String message) {
        // Turns submit back on after any failed upload or send; the next submit rebuilds the
        // queue.
        findViewById(R.id.btn_submit).setEnabled(true);
        ToastHelper.show(message);
    }

    @Override
    public void setPresenter(MediaQAWrapper.Presenter presenter) {
        this.presenter = (MediaQAPresenter) presenter;
    }
}
