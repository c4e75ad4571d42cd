/*
 * Presenter of the question and private-letter screens of a media account (MediaQAWrapper): uploads
 * (SubscribeApi.uploadQuestionFile, uploadMissiveFile), the question fee (UserApiClient
 * .payQuestionFee, a payment), putting a question (createQuestion), writing and answering a letter
 * (createMessage, answerMessage), a question's or letter's detail (getQuestionDetail,
 * getMessageDetail) and the praise of a question (praiseQuestion, cancelQuestionPraise). Each call
 * runs through DirectCall on an io thread; its reply goes to the view's handleResult under the
 * call's name, a failure to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.MediaQAWrapper;

import java.util.concurrent.Callable;

import app.api.SubscribeApi;
import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;
import response.ReplyResponse;

/**
 * Sends every reply to a single handleResult callback keyed by a MediaQAWrapper call constant.
 * Several operations share one constant, so the view must tell them apart by its own state rather
 * than by the name.
 */
public class MediaQAPresenter extends BasePresenter<MediaQAWrapper.View> implements MediaQAWrapper.Presenter {

    /**
     * Disposables of every request started through call; destroy clears them.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public MediaQAPresenter(Context context, MediaQAWrapper.View view) {
        super(context, view);
    }

    /**
     * Starts the callable through DirectCall under the given name and registers the returned
     * Disposable, so all requests of this presenter are disposed together.
     */
    private void call(String name, Parcelable params, Callable<? extends ReplyResponse> call) {
        calls.add(DirectCall.run(this, name, params, call));
    }

    @Override
    public void handleError(boolean isStatusError, String call, int code, String message) {
        mView.handleError(isStatusError, call, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String call, T reply, P params) {
        // The params are dropped here: handleResult receives only the call name and the reply, so
        // a view that needs the request details must keep them itself.
        mView.handleResult(call, reply);
    }

    @Override
    public void upload(String path, boolean letter) {
        // Both targets report under CALL_UPLOAD. A letter builds UploadMissiveParams for
        // uploadMissiveFile, otherwise InputQuestionUploadFileParams for uploadQuestionFile; in
        // both cases the path is set as the file.
        if (letter) {
            UploadMissiveParams params = new UploadMissiveParams();
            params.setFile(path);
            call(MediaQAWrapper.CALL_UPLOAD, params, () -> new SubscribeApi(context).uploadMissiveFile(params));
        } else {
            InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
            params.setFile(path);
            call(MediaQAWrapper.CALL_UPLOAD, params, () -> new SubscribeApi(context).uploadQuestionFile(params));
        }
    }

    @Override
    public void payQuestionFee(CreateQuestionFeeParams params) {
        // The fee goes through UserApiClient rather than SubscribeApi, yet its reply still reaches
        // handleResult under CALL_PAY.
        call(MediaQAWrapper.CALL_PAY, params, () -> new UserApiClient(context).payQuestionFee(params));
    }

    @Override
    public void createQuestion(CreateQuestionParams params) {
        // createQuestion, createMessage and answerMessage all report under CALL_SENT.
        call(MediaQAWrapper.CALL_SENT, params, () -> new SubscribeApi(context).createQuestion(params));
    }

    @Override
    public void createMessage(CreateMessageParams params) {
        call(MediaQAWrapper.CALL_SENT, params, () -> new SubscribeApi(context).createMessage(params));
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        call(MediaQAWrapper.CALL_SENT, params, () -> new SubscribeApi(context).answerMessage(params));
    }

    @Override
    public void detail(String id, boolean letter) {
        // Same split as upload: a letter fetches getMessageDetail with MediaMessageDetailParams,
        // otherwise getQuestionDetail with QueryQuestionDetailParams, both with the id set and
        // reported under CALL_DETAIL.
        if (letter) {
            MediaMessageDetailParams params = new MediaMessageDetailParams();
            params.setId(id);
            call(MediaQAWrapper.CALL_DETAIL, params, () -> new SubscribeApi(context).getMessageDetail(params));
        } else {
            QueryQuestionDetailParams params = new QueryQuestionDetailParams();
            params.setId(id);
            call(MediaQAWrapper.CALL_DETAIL, params, () -> new SubscribeApi(context).getQuestionDetail(params));
        }
    }

    @Override
    public void praiseQuestion(String id, boolean praise) {
        QuestionPraiseParams params = new QuestionPraiseParams();
        params.setId(id);
        // The praise flag is captured by the lambda and read when the callable runs. True calls
        // praiseQuestion, false calls cancelQuestionPraise, with the same params and the same
        // CALL_PRAISE name.
        call(MediaQAWrapper.CALL_PRAISE, params, () -> praise ? new SubscribeApi(context).praiseQuestion(params)
                : new SubscribeApi(context).cancelQuestionPraise(params));
    }

    @Override
    public void destroy() {
        // Disposes every tracked request before the base teardown.
        calls.clear();
        super.destroy();
    }
}
