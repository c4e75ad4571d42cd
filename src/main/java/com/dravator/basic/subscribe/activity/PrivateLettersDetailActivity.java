/*
 * A private letter to a media account with its replies (/subscribe/PrivateLettersDetailActivity,
 * opened from the account's letters and from my letters with id and mediaId): the writer, text,
 * time and attached files of the letter (getMessageDetail) and each reply; the account's owner
 * gets a reply button that opens SendAndReplyMsgActivity for this letter. The letter is read again
 * each time the screen shows, so a reply just sent is listed.
 */
package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.dao.presenter.subscribe.MediaQAPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaQAWrapper;
import com.dravator.basic.subscribe.R;

import app.support.NavigationHelper;
import app.user.UserManager;
import util.ToastHelper;

@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<MediaQAPresenter> implements MediaQAWrapper.View {

    public String id;
    public String mediaId;

    @Override
    public int getContentView() {
        return R.layout.activity_private_letters_detail;
    }

    @Override
    public void initView2() {
        id = getIntent().getStringExtra("id");
        mediaId = getIntent().getStringExtra("mediaId");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("私信详情");
        View reply = findViewById(R.id.btn_reply);
        reply.setVisibility(UserManager.getInstance().hasMedia(mediaId) ? View.VISIBLE : View.GONE);
        reply.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putString("id", id);
            extras.putString("mediaId", mediaId);
            extras.putInt("type", 212);
            NavigationHelper.navigate("/subscribe/SendAndReplyMsgActivity", this, extras);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.detail(id, true);
    }

    @Override
    public void handleResult(String call, BaseResponse reply) {
        QueryQuestionDetailResponse letter = (QueryQuestionDetailResponse) reply;
        ((TextView) findViewById(R.id.tv_user)).setText(letter.userName);
        ((TextView) findViewById(R.id.tv_content)).setText(letter.content);
        ((TextView) findViewById(R.id.tv_time)).setText(letter.createTime);
        ((TextView) findViewById(R.id.tv_files)).setText(TextUtils.isEmpty(letter.fileUrls) ? ""
                : TextUtils.join("\n", letter.fileUrls.split(",")));
        LinearLayout replies = findViewById(R.id.ll_replies);
        replies.removeAllViews();
        if (letter.list != null) {
            for (SubscribeQAChildBean one : letter.list) {
                TextView row = new TextView(this);
                row.setText(one.getContent());
                replies.addView(row);
            }
        }
        findViewById(R.id.tv_no_reply).setVisibility(replies.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean isStatusError, String call, int code, String message) {
        ToastHelper.show(message);
    }

    @Override
    public void setPresenter(MediaQAWrapper.Presenter presenter) {
        this.presenter = (MediaQAPresenter) presenter;
    }
}
