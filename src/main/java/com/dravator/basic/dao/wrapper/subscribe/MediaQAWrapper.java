/*
 * Contract of the question and private-letter screens of a media account (InputQuestionActivity,
 * QuestionDetailActivity, SendAndReplyMsgActivity, PrivateLettersDetailActivity) with
 * MediaQAPresenter. Every reply reaches the View through handleResult with the name of the call
 * (one of the CALL_ constants); any failure through handleError with the same name.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.IBasePresenter;

public interface MediaQAWrapper {
    String CALL_UPLOAD = "upload";
    String CALL_PAY = "payQuestionFee";
    String CALL_SENT = "sent";
    String CALL_DETAIL = "detail";
    String CALL_PRAISE = "praise";

    interface View extends IBaseView<Presenter> {
        void handleResult(String call, BaseResponse reply);
    }

    interface Presenter extends IBasePresenter {
        /** Uploads a picture or recording of a question (letter false) or a letter's file. */
        void upload(String path, boolean letter);

        void payQuestionFee(CreateQuestionFeeParams params);

        void createQuestion(CreateQuestionParams params);

        void createMessage(CreateMessageParams params);

        void answerMessage(AnswerMessageParams params);

        /** The question (letter false) or the letter with that id, with its answers or replies. */
        void detail(String id, boolean letter);

        /** Praises the question, or takes the praise back. */
        void praiseQuestion(String id, boolean praise);
    }
}
