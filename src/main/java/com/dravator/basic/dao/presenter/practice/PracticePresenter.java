/*
 * Presenter of the civilisation-practice screens (PracticeWrapper): an activity's detail, enrolling
 * in it and praising it, the shows of an activity result, and the user's subscriptions at a base
 * and their history, all through PracticeRepository. The calls run through DirectCall on an io
 * thread; each reply reaches the view in the handle callback of its request, failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionDetailParams;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.EnrollParam;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionDetailResponse;
import com.dravator.basic.dao.model.response.practice.PracticeListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.practice.PracticeWrapper;

import app.api.PracticeRepository;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds every call it starts in calls and drops them in destroy; replies come back by name through
 * handleSuccessReply, so each request method and its dispatch branch must use the same CALL_
 * constant.
 */
public class PracticePresenter extends BasePresenter<PracticeWrapper.View> implements PracticeWrapper.Presenter {

    /** Names of the repository calls in the reply and error hooks. */
    private static final String CALL_DETAIL = "PracticeRepository.fetchActionDetail";
    private static final String CALL_ENROLL = "PracticeRepository.enroll";
    private static final String CALL_PRAISE = "PracticeRepository.praise";
    private static final String CALL_SHOWS = "PracticeRepository.fetchActionShows";
    private static final String CALL_SUBS = "PracticeRepository.fetchMySubs";
    private static final String CALL_SUBS_HISTORY = "PracticeRepository.fetchMySubsHistory";

    /**
     * Collects the Disposable returned by each DirectCall.run so that destroy can drop them
     * together; the field is never replaced, so calls added after a clear are still tracked.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public PracticePresenter(Context context, PracticeWrapper.View view) {
        super(context, view);
    }

    /**
     * Passes all four arguments to the view unchanged; nothing here retries or maps a failure.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * Dispatch is by string equality on logicName, and a name matching no constant is ignored;
     * each cast throws ClassCastException if the reply is not the type its branch expects, and
     * params is not used.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_DETAIL.equals(logicName)) {
            mView.handleActionDetail((ActionDetailResponse) reply);
        } else if (CALL_ENROLL.equals(logicName)) {
            mView.handleEnroll((CommonResponse) reply);
        } else if (CALL_PRAISE.equals(logicName)) {
            // A praise reply is read as ActionDetailResponse, the same type as the detail reply,
            // but it goes to its own view callback.
            mView.handlePraise((ActionDetailResponse) reply);
        } else if (CALL_SHOWS.equals(logicName)) {
            // The shows, subscriptions and history calls all answer with PracticeListResponse, so
            // only the constant tells their replies apart; the three strings must stay distinct.
            mView.handleActionShows((PracticeListResponse) reply);
        } else if (CALL_SUBS.equals(logicName)) {
            mView.handleMySubs((PracticeListResponse) reply);
        } else if (CALL_SUBS_HISTORY.equals(logicName)) {
            mView.handleMySubsHistory((PracticeListResponse) reply);
        }
    }

    @Override
    public void requestActionDetail(ActionDetailParams params) {
        // The repository is built inside the lambda, so a new PracticeRepository on the inherited
        // context is made each time the supplier runs, not when this method is called.
        calls.add(DirectCall.run(this, CALL_DETAIL, params, () -> new PracticeRepository(context).fetchActionDetail(params)));
    }

    @Override
    public void enroll(EnrollParam params) {
        calls.add(DirectCall.run(this, CALL_ENROLL, params, () -> new PracticeRepository(context).enroll(params)));
    }

    @Override
    public void praise(PraiseParams params) {
        calls.add(DirectCall.run(this, CALL_PRAISE, params, () -> new PracticeRepository(context).praise(params)));
    }

    @Override
    public void requestActionShows(ActionShowParams params) {
        calls.add(DirectCall.run(this, CALL_SHOWS, params, () -> new PracticeRepository(context).fetchActionShows(params)));
    }

    @Override
    public void requestMySubs(MySubsParams params) {
        calls.add(DirectCall.run(this, CALL_SUBS, params, () -> new PracticeRepository(context).fetchMySubs(params)));
    }

    @Override
    public void requestMySubsHistory(MySubsHistoryParams params) {
        calls.add(DirectCall.run(this, CALL_SUBS_HISTORY, params, () -> new PracticeRepository(context).fetchMySubsHistory(params)));
    }

    @Override
    public void destroy() {
        // clear disposes every held call and empties the set, but unlike dispose it leaves the set
        // open, so a request made after destroy is still added rather than disposed at once.
        calls.clear();
        super.destroy();
    }
}
