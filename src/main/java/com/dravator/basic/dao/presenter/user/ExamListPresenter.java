/*
 * Presenter of ExaminationListFragment (ExamListWrapper). Its requests: getExamList through
 * MainRepository.fetchExamList, getExamSpecialList through MainRepository.fetchExamSpecialList and
 * getQuestionAndAnswer through MainRepository.fetchExamScoreList. Calls without a logic class run
 * through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.ExamListWrapper;

import app.api.CacheStore;
import app.api.MainRepository;
import io.reactivex.disposables.CompositeDisposable;

public class ExamListPresenter extends BasePresenter<ExamListWrapper.View> implements ExamListWrapper.Presenter {

    /** Name of the getExamList call in the reply and error hooks. */
    private static final String CALL_GET_EXAM_LIST = "MainRepository.fetchExamList";
    /** Name of the getExamSpecialList call in the reply and error hooks. */
    private static final String CALL_GET_EXAM_SPECIAL_LIST = "MainRepository.fetchExamSpecialList";
    /** Name of the getQuestionAndAnswer call in the reply and error hooks. */
    private static final String CALL_GET_QUESTION_AND_ANSWER = "MainRepository.fetchExamScoreList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ExamListPresenter(Context context, ExamListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_EXAM_LIST.equals(logicName)) {
            mView.handleExamList((ExamListBean) reply);
        } else if (CALL_GET_EXAM_SPECIAL_LIST.equals(logicName)) {
            mView.handleExamSpecialList((ExamSpecialListBean) reply);
        } else if (CALL_GET_QUESTION_AND_ANSWER.equals(logicName)) {
            mView.handleQuestionAndAnswer((ExamScoreListBean) reply);
        }
    }

    @Override
    public void getExamList(ExamListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_EXAM_LIST, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchExamList(params)));
    }

    @Override
    public void getExamSpecialList(ExamParams params) {
        calls.add(DirectCall.run(this, CALL_GET_EXAM_SPECIAL_LIST, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchExamSpecialList(params)));
    }

    @Override
    public void getQuestionAndAnswer(ExamListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_QUESTION_AND_ANSWER, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchExamScoreList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
