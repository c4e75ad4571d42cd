/*
 * Presenter of QueryQuestionByMediaFragment (QueryQuestionByMediaWrapper). Its requests:
 * queryQuestionByMedia through SubscribeApi.getQuestionByMedia. Calls without a logic class run
 * through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

public class QueryQuestionByMediaPresenter extends BasePresenter<QueryQuestionByMediaWrapper.View> implements QueryQuestionByMediaWrapper.Presenter {

    /** Name of the queryQuestionByMedia call in the reply and error hooks. */
    private static final String CALL_QUERY_QUESTION_BY_MEDIA = "SubscribeApi.getQuestionByMedia";

    private final CompositeDisposable calls = new CompositeDisposable();

    public QueryQuestionByMediaPresenter(Context context, QueryQuestionByMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_QUERY_QUESTION_BY_MEDIA.equals(logicName)) {
            mView.handleQueryQuestionByMedia((QueryQuestionByCodeBean) reply);
        }
    }

    @Override
    public void queryQuestionByMedia(QueryQuestionByMediaParams params) {
        calls.add(DirectCall.run(this, CALL_QUERY_QUESTION_BY_MEDIA, params,
                () -> new SubscribeApi(context).getQuestionByMedia(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
