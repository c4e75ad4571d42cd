/*
 * Loads lists of live broadcasts for an appointment screen and lets the user book a broadcast or
 * cancel a booking. Each method builds its params, calls NewsApi directly and hands the outcome to
 * the view. List responses arrive as raw bodies that ResponseParser turns into NewsContentResult.
 * requestLiveListByState fetches three states together and merges them into one NewsLiveMergeData.
 * The fragment kept from the constructor goes to LifecycleTransformer.bindFragment together with
 * the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import app.user.UserManager;

import app.api2.NewsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.ResponseParser;
import util.LifecycleTransformer;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter {

    /**
     * Used only with LifecycleTransformer.bindFragment.
     */
    private Fragment fragment;

    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View mView, Fragment fragment) {
        super(context, mView);
        this.fragment = fragment;
    }

    /**
     * Left empty, so errors routed through BasePresenter reach no view; each request below handles
     * failure in its own observer.
     */
    @Override
    public void handleError(boolean isStatusError, String className, int responseCode, String response) {
    }

    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int filter) {
        LiveListParam params= new LiveListParam();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // Next, filter 2 selects getLiveListByStateRx, and any other value, such as 0 or 1,
        // selects getMyAdvanceListRx; both receive the same page, size and state map.
        params.setState(state);
        (filter == 2 ? (HttpClientManager.getInstance().createService(NewsApi.class).getLiveListByStateRx(params.getMapNotNull()))
                : (HttpClientManager.getInstance().createService(NewsApi.class).getMyAdvanceListRx(params.getMapNotNull())))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(responseBody -> {
                    // The raw body is turned into NewsContentResult here, before the view sees it.
                    return ResponseParser.parseNewsContentResult(responseBody);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindFragment(mView, fragment))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        mView.handleLiveResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request is reported as null, so handleLiveResult must accept
                        // null.
                        mView.handleLiveResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestLiveListByState(final int pageNum) {
        // State 1 fills the preview result with a fixed page size of 60, while state 2 fills the
        // on-air result and state 3 the playback result, both using pageSize; all three use the
        // same pageNum.
        Observable.zip(
            getLiveRequestObservable(1, pageNum, 60),
                getLiveRequestObservable(2, pageNum, pageSize),
                getLiveRequestObservable(3, pageNum, pageSize),
                (livePreviewListResult, liveOnListResult, livePlaybackResult) -> {
                    NewsLiveMergeData result = new NewsLiveMergeData();
                    result.setLivePreviewListResult(livePreviewListResult);
                    result.setLiveOnListResult(liveOnListResult);
                    result.setLivePlaybackResult(livePlaybackResult);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindFragment(mView, fragment))
                .subscribe(new Observer<NewsLiveMergeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsLiveMergeData newsLiveMergeData) {
                        mView.handleLiveMergeResult(newsLiveMergeData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only printed; handleLiveMergeResult is not called on error.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one state request without scheduling or lifecycle binding, leaving those to the
     * caller. Its last step maps any throwable to a newly created NewsContentResult, so the caller
     * gets a result object in place of the error.
     */
    private Observable<NewsContentResult> getLiveRequestObservable(int state, int pageNum, int requestNum) {
        LiveListParam params = new LiveListParam();
        params.setPageNum(pageNum);
        params.setPageSize(requestNum);
        params.setState(state);
        return HttpClientManager.getInstance().createService(NewsApi.class).getLiveListByStateRx(params.getMapNotNull())
                .map(responseBody -> {
                    NewsContentResult result = ResponseParser.parseNewsContentResult(responseBody);
                    // saveTime is stamped with the current time only for a successful parse; an
                    // unsuccessful one keeps its default.
                    if (result.isSuccess()) {
                        result.setSaveTime(System.currentTimeMillis());
                    }
                    return result;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.just(new NewsContentResult()));
    }

    @Override
    public void doAdvance(String liveId, final int position) {
        DoAdvanceParams params= new DoAdvanceParams();
        params.setLiveId(liveId);
        // The user id is read from UserManager at call time; position is not sent and only tells
        // the view which item to update.
        params.setUserId(UserManager.getInstance().getUserId());
        HttpClientManager.getInstance().createService(NewsApi.class).doAdvanceRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindFragment(mView, fragment))
                .subscribe(new Observer<DoAdvanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoAdvanceResult result) {
                        // Any status other than 200 is dropped without notifying the view.
                        if (result.status == 200) {
                            mView.handleDoAdvance(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleError(true, "doAdvance", 0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelAdvance(String liveId, final int position) {
        DoAdvanceParams params= new DoAdvanceParams();
        params.setLiveId(liveId);
        params.setUserId(UserManager.getInstance().getUserId());
        // Like doAdvance, this chain is passed through LifecycleTransformer, and onNext reports
        // position only for status 200.
        HttpClientManager.getInstance().createService(NewsApi.class).cancelAdvanceRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindFragment(mView, fragment))
                .subscribe(new Observer<DoAdvanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoAdvanceResult result) {
                        if (result.status == 200) {
                            mView.handleCancelAdvance(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleError(true, "cancelAdvance", 0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
