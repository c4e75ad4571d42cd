/*
 * A question put to a media account with its answers (/subscribe/QuestionDetailActivity, opened
 * from the account's question list and from my answers with id, mediaId, media_position and
 * questionFrom): the asker, text, pictures and recording of the question (getQuestionDetail), each
 * answer's text and recording, and the praise count; a tap on it praises the question or takes
 * the praise back, and the list row at media_position is told (QuestionPraiseEvent).
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.dao.presenter.subscribe.MediaQAPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaQAWrapper;
import com.dravator.basic.subscribe.R;

import org.greenrobot.eventbus.EventBus;

import app.user.UserManager;
import app.support.NavigationHelper;
import util.ToastHelper;

/**
 * The question loads once in initView2, and both presenter results come to handleResult, told
 * apart by call name; question stays null until the detail arrives, so praise taps before then do
 * nothing.
 */
@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity<MediaQAPresenter> implements MediaQAWrapper.View {

    public String id;
    /**
     * Row index from media_position, -1 when that extra is absent; it is passed on unchanged in
     * QuestionPraiseEvent.
     */
    public int position;
    public QueryQuestionDetailResponse question;
    public TextView tvPraise;

    @Override
    public int getContentView() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initView2() {
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("media_position", -1);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("问答详情");
        tvPraise = findViewById(R.id.tv_praise);
        tvPraise.setOnClickListener(v -> praise());
        // Detail is asked for only here, not on resume, so the picture and answer rows, which are
        // appended without clearing, are built once.
        presenter.detail(id, false);
    }

    public void praise() {
        if (question == null) {
            return;
        }
        // A guest is sent to login and no praise request is made.
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openLogin(this);
            return;
        }
        // Stays disabled until showPraise or handleError turns it back on, so a second tap cannot
        // send another toggle while one is pending.
        tvPraise.setEnabled(false);
        // Passes true when the question is not yet praised (isPraise not 1), so each tap asks for
        // the opposite state.
        presenter.praiseQuestion(id, question.getIsPraise() != 1);
    }

    @Override
    public void handleResult(String call, BaseResponse reply) {
        if (MediaQAWrapper.CALL_DETAIL.equals(call)) {
            question = (QueryQuestionDetailResponse) reply;
            ((TextView) findViewById(R.id.tv_user)).setText(question.userName);
            ((TextView) findViewById(R.id.tv_content)).setText(question.content);
            ((TextView) findViewById(R.id.tv_time)).setText(question.createTime);
            LinearLayout pictures = findViewById(R.id.ll_pics);
            if (!TextUtils.isEmpty(question.picUrls)) {
                for (String url : question.picUrls.split(",")) {
                    ImageView picture = new ImageView(this);
                    // LayoutParams takes pixels, so each picture is 200 by 200 pixels, in the
                    // order the comma-separated picUrls list gives.
                    pictures.addView(picture, new LinearLayout.LayoutParams(200, 200));
                    Glide.with(this).load(url).into(picture);
                }
            }
            XYRecordPlayer voice = findViewById(R.id.rpv_question);
            // The recording player is hidden when the question has no fileUrl.
            voice.setVisibility(TextUtils.isEmpty(question.fileUrl) ? View.GONE : View.VISIBLE);
            voice.setUp(question.fileUrl, false, "");
            LinearLayout answers = findViewById(R.id.ll_answers);
            if (question.list != null) {
                for (SubscribeQAChildBean answer : question.list) {
                    TextView row = new TextView(this);
                    row.setText(answer.getContent());
                    answers.addView(row);
                    // An answer gets a recording player right after its text row only when it has
                    // a fileUrl.
                    if (!TextUtils.isEmpty(answer.getFileUrl())) {
                        XYRecordPlayer player = new XYRecordPlayer(this);
                        player.setUp(answer.getFileUrl(), false, "");
                        answers.addView(player);
                    }
                }
            }
            // Every answer adds at least its text row, so the no-answer label shows exactly when
            // list is null or empty.
            findViewById(R.id.tv_no_answer).setVisibility(answers.getChildCount() == 0 ? View.VISIBLE : View.GONE);
            showPraise();
        } else if (MediaQAWrapper.CALL_PRAISE.equals(call)) {
            // Flips the local state: with isPraise 1 a successful call makes it 0, and with 0 it
            // makes it 1.
            int praised = question.getIsPraise() == 1 ? 0 : 1;
            question.setIsPraise(praised);
            // When the reply is a QuestionPraiseResponse, its count replaces the local one.
            question.setPraiseCount(reply instanceof QuestionPraiseResponse ? ((QuestionPraiseResponse) reply).getPraiseCount()
                    : Math.max(0, question.getPraiseCount() - 1));
            showPraise();
            // The event carries the row position, new count and new state so the list can update
            // that row without loading again.
            EventBus.getDefault().post(new QuestionPraiseEvent(position, id, question.getPraiseCount(), praised));
        }
    }

    private void showPraise() {
        // Turns the button back on after praise disabled it, and selected state follows isPraise
        // so the drawable shows whether it is praised.
        tvPraise.setEnabled(true);
        tvPraise.setSelected(question.getIsPraise() == 1);
        tvPraise.setText((question.getIsPraise() == 1 ? "已赞 " : "赞 ") + question.getPraiseCount());
    }

    @Override
    public void handleError(boolean isStatusError, String call, int code, String message) {
        // Any failed call turns the praise button back on so the user can try again.
        tvPraise.setEnabled(true);
        ToastHelper.show(message);
    }

    @Override
    public void setPresenter(MediaQAWrapper.Presenter presenter) {
        this.presenter = (MediaQAPresenter) presenter;
    }
}
