/*
 * Presenter of the live lists of the newer live service (NewsContentResult2): one page of lives by
 * state or of the user's bookings, the merged front page (previews, lives on air, playbacks and
 * recommended lives fetched together), a keyword search, and booking or cancelling a live. The
 * calls go to NewsApi through Rx; a list that fails reaches the view as a null result, a merged
 * part that fails as an empty result, a booking that fails as handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.HashMap;

import app.api2.NewsApi;
import app.user.UserManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;

public class LiveNewAppointmentPresenter extends BasePresenter<LiveNewAppointWrapper.View> implements LiveNewAppointWrapper.Presenter {

    /** Name of the booking call in handleError. */
    static final String CALL_DO_ADVANCE = "NewsApi.setLiveBooking";

    /** Live states of the merged front page. */
    private static final int STATE_PREVIEW = 1;
    private static final int STATE_ON_AIR = 2;
    private static final int STATE_PLAYBACK = 3;

    protected final Fragment fragment;
    private final CompositeDisposable calls = new CompositeDisposable();

    public LiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    protected NewsApi api() {
        return HttpClientManager.getInstance().createService(NewsApi.class);
    }

    /** filter 1 lists all the lives the user booked, any other value a page of lives of that state. */
    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int filter) {
        Observable<NewsContentResult2> list;
        if (filter == 1) {
            list = api().getUserBookingLiveRx(new LiveNewListParam());
        } else {
            list = api().getLiveListRx(listParams(state, pageNum, pageSize).getMapNotNull());
        }
        calls.add(list.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.handleLiveResult(result),
                        error -> mView.handleLiveResult(null)));
    }

    @Override
    public void requestLiveListByState(int pageNum) {
        calls.add(Observable.zip(
                        byState(STATE_PREVIEW, pageNum, 60),
                        byState(STATE_ON_AIR, pageNum, pageSize),
                        byState(STATE_PLAYBACK, pageNum, pageSize),
                        orEmpty(api().getRecommendLiveListRx(listParams(0, 1, pageSize).getMapNotNull())),
                        (preview, onAir, playback, recommend) -> {
                            NewsLiveMergeData2 data = new NewsLiveMergeData2();
                            data.setLivePreviewListResult(preview);
                            data.setLiveOnListResult(onAir);
                            data.setLivePlaybackResult(playback);
                            data.setLiveRecommendResult(recommend);
                            return data;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.handleLiveMergeResult(data), Throwable::printStackTrace));
    }

    @Override
    public void requestSearchLiveList(LiveNewSearchListParams params) {
        calls.add(api().findLiveListRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.handleLiveResult(result),
                        error -> mView.handleLiveResult(null)));
    }

    /** type 1 books the live, 2 cancels the booking; the view hears of it only when it succeeded. */
    @Override
    public void doAdvance(String liveId, int position, int type) {
        HashMap<String, String> body = new HashMap<>();
        body.put("liveId", liveId);
        body.put("userId", UserManager.getInstance().getUserId());
        body.put("type", String.valueOf(type));
        calls.add(api().setLiveBooking(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 200) {
                        mView.handleDoAdvance(position, type);
                    } else {
                        mView.handleError(true, CALL_DO_ADVANCE, result.status, result.msg);
                    }
                }, error -> mView.handleError(false, CALL_DO_ADVANCE, -1, error.getMessage())));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }

    private static LiveListParam listParams(int state, int pageNum, int pageSize) {
        LiveListParam params = new LiveListParam();
        params.setState(state);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        return params;
    }

    private Observable<NewsContentResult2> byState(int state, int pageNum, int pageSize) {
        return orEmpty(api().getLiveListRx(listParams(state, pageNum, pageSize).getMapNotNull()));
    }

    /** A part of the front page that fails counts as an empty result. */
    private static Observable<NewsContentResult2> orEmpty(Observable<NewsContentResult2> part) {
        return part.onErrorReturn(error -> new NewsContentResult2());
    }
}
