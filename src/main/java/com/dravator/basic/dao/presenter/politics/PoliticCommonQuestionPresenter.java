/*
 * Presenter of PoliticsCommonQuestionsActivity (PoliticCommonQuestionsWrapper). Its requests:
 * getQuestionList through PoliticsRepository.fetchContentList. Calls without a logic class run
 * through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

import app.api.PoliticsRepository;
import io.reactivex.disposables.CompositeDisposable;

public class PoliticCommonQuestionPresenter extends BasePresenter<PoliticCommonQuestionsWrapper.View> implements PoliticCommonQuestionsWrapper.Presenter {

    /** Name of the getQuestionList call in the reply and error hooks. */
    private static final String CALL_GET_QUESTION_LIST = "PoliticsRepository.fetchContentList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_QUESTION_LIST.equals(logicName)) {
            mView.handleQuestionList((GetContentListResponse) reply);
        }
    }

    @Override
    public void getQuestionList(GetContentListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_QUESTION_LIST, params,
                () -> new PoliticsRepository(context).fetchContentList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
