/*
 * Presenter of PartyFragment (PartyWrapper). Its requests: requestNewsRecommResult through
 * DataRepository.getNewsRecommend. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class PartyPresenter extends BasePresenter<PartyWrapper.View> implements PartyWrapper.Presenter {

    /** Name of the requestNewsRecommResult call in the reply and error hooks. */
    private static final String CALL_REQUEST_NEWS_RECOMM_RESULT = "DataRepository.getNewsRecommend";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PartyPresenter(Context context, PartyWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_NEWS_RECOMM_RESULT.equals(logicName)) {
            // A request from cursor "0" (or none) is a refresh; any other cursor loads more.
            String cursor = ((NewsRecommParams) params).getMax_behot_time();
            boolean refresh = TextUtils.isEmpty(cursor) || "0".equals(cursor);
            mView.handleNewsRecommResult(refresh, ((NewsContentResult) reply).getList());
        }
    }

    @Override
    public void requestNewsRecommResult(NewsRecommParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_NEWS_RECOMM_RESULT, params,
                () -> new DataRepository(context).getNewsRecommend(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
