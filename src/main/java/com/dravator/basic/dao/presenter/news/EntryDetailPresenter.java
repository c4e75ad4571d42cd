/*
 * Presenter of EntryDetailFragment (EntryDetailWrapper). Its requests: requestEntryDetailResult
 * through RequestEntryDetailLogic and requestVoteTimeStamp through
 * DataRepository.getContentTimeStamp. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter {

    /** Name of the requestVoteTimeStamp call in the reply and error hooks. */
    private static final String CALL_REQUEST_VOTE_TIME_STAMP = "DataRepository.getContentTimeStamp";

    private final CompositeDisposable calls = new CompositeDisposable();

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (RequestEntryDetailLogic.class.getName().equals(logicName)) {
            mView.handleEntryDetailResult((EntryDetailResult) reply);
        } else if (CALL_REQUEST_VOTE_TIME_STAMP.equals(logicName)) {
            mView.handleEntryTimeStamp((TimeStampResult) reply);
        }
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(params, RequestEntryDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        calls.add(DirectCall.run(this, CALL_REQUEST_VOTE_TIME_STAMP, null,
                () -> new DataRepository(context).getContentTimeStamp()));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
