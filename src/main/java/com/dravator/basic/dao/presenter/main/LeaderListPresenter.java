/*
 * Presenter of the leader list pages: the leader classification (its channels, from the
 * classification JSON) and the leaders of one channel (getLeaderList), both through MainApi with
 * Rx, and one leader's detail through MainRepository.fetchLeaderDetail (DirectCall). A failed call
 * reaches the view as handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import java.util.HashMap;

import app.api.CacheStore;
import app.api.MainRepository;
import app.api2.MainApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;

/**
 * Serves the leader pages by two routes: the classification and the channel's leaders go straight
 * to the view from Rx subscribers, while the leader detail goes through DirectCall and comes back
 * through handleSuccessReply or handleError under CALL_LEADER_DETAIL.
 */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {

    /** Names of the calls in handleError. */
    private static final String CALL_CLASSIFICATION = "MainApi.loadLeaderClassification";
    private static final String CALL_LEADER_LIST = "MainApi.getLeaderList";
    /**
     * Also the key that handleSuccessReply matches to route the detail reply, so it must stay the
     * name given to DirectCall in requestLeaderDetail.
     */
    private static final String CALL_LEADER_DETAIL = "MainRepository.fetchLeaderDetail";

    /**
     * Holds the subscription of every request made here; destroy clears it, which disposes pending
     * calls so their callbacks no longer reach the view.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    /**
     * A MainApi service is asked of HttpClientManager on each request; the presenter keeps no
     * reference to it.
     */
    private MainApi api() {
        return HttpClientManager.getInstance().createService(MainApi.class);
    }

    @Override
    public void requestFirstLeaderChannel() {
        // Work runs on the io scheduler and results are observed on the main thread, so both view
        // callbacks run on the UI thread; an Rx failure has no status, hence isStatusError false
        // and code -1, and the message may be null.
        calls.add(api().loadLeaderClassification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.handleLeaderChannelList(result),
                        error -> mView.handleError(false, CALL_CLASSIFICATION, -1, error.getMessage())));
    }

    /** The leaders of the channel (classification id) of that type, all at once. */
    @Override
    public void requestLeaderList(String channelId, int channelType) {
        // classificationId is left out when channelId is null, while type is always sent:
        // channelId "7" with type 2 gives {classificationId=7, type=2}, and null with type 2 gives
        // {type=2}.
        HashMap<String, String> params = new HashMap<>();
        if (channelId != null) {
            params.put("classificationId", channelId);
        }
        params.put("type", String.valueOf(channelType));
        calls.add(api().getLeaderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.handleLeaderList(result),
                        error -> mView.handleError(false, CALL_LEADER_LIST, -1, error.getMessage())));
    }

    /** One leader's detail; it reaches the view in handleLeaderDetail. */
    @Override
    public void requestLeaderDetail(String leaderId) {
        // The repository is built inside the supplier, so its work runs where DirectCall runs the
        // supplier, not on the caller's thread.
        LeaderDetailParams params = new LeaderDetailParams();
        params.leaderId = leaderId;
        calls.add(DirectCall.run(this, CALL_LEADER_DETAIL, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchLeaderDetail(params)));
    }

    /**
     * Only the DirectCall detail reply arrives here; the Rx requests call the view directly, and
     * any other name is ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_LEADER_DETAIL.equals(logicName)) {
            mView.handleLeaderDetail((LeaderDetailBean) reply);
        }
    }

    /**
     * Errors pass through unchanged, so the view sees the CALL_ constants as the logic names.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable, and it runs before
     * super.destroy.
     */
    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
