/*
 * Presenter for the subscription list screen. Hot, follow, keyword-search and recommend lists go
 * through the inherited request method, each tagged with a logic class. handleSuccessReply then
 * sends each reply to the matching view callback by comparing that tag. Attention news and media
 * news by code build a MediaNewsByCodeParam and call SubscribeService directly instead. Their
 * replies pass through ResponseParser and are tied to the view with LifecycleTransformer. Both
 * then arrive at handleNewsList, so they never pass through the tag dispatch.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.RequestFollowListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestHotListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestKeywordListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import io.reactivex.Observer;

import app.api2.SubscribeService;

import util.ResponseParser;
import util.LifecycleTransformer;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @description: 订阅activity页的列表Presenter
 */
public class SubscribeNewsListPresenter extends BasePresenter<SubscribeNewsListWrapper.View> implements SubscribeNewsListWrapper.Presenter {
    private FollowMediaParams mFollowMediaParams;

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
        super(context, view);
    }

    /**
     * Failures of tagged requests reach the view unchanged, keeping the type so the view can tell
     * which request failed.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int status, String msg) {
        mView.handleError(isStatusError, logicName, status, msg);
    }

    /**
     * type is the fully qualified name of the logic class given to request, so renaming or moving
     * a logic class is safe only if it is still passed here. A reply whose type matches no branch
     * is silently dropped. Each cast must match what that logic returns: the recommend tag expects
     * SubscribeRecommendListResult, the other three NewsContentResult.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T t, P params) {
        if (RequestHotListLogic.class.getName().equals(type)) {
            mView.handleHotListResult((NewsContentResult) t);
        } else if (RequestFollowListLogic.class.getName().equals(type)) {
            mView.handleFollowListResult((NewsContentResult) t);
        } else if (RequestKeywordListLogic.class.getName().equals(type)) {
            mView.handleSearchListResult((NewsContentResult) t);
        } else if (RequestRecommendListLogic.class.getName().equals(type)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) t);
        }
    }

    @Override
    public void requestAttentionNewsList(String mediaCode, int pageNum) {
        // The media code and page number are copied into the param object, whose map becomes the
        // service call's arguments.
        MediaNewsByCodeParam mediaNewsByCodeParam = new MediaNewsByCodeParam();
        mediaNewsByCodeParam.setCode(mediaCode);
        mediaNewsByCodeParam.pageNum = pageNum;
        HttpClientManager.getInstance().createService(SubscribeService.class).getAttentionNewsList(mediaNewsByCodeParam.getMap())
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parse).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        // A null or unsuccessful result is replaced by an empty NewsContentResult.
                        // The view therefore gets handleNewsList, not handleError, for a
                        // server-side failure, and one call per reply either way.
                        if (newsContentResult != null && newsContentResult.isSuccess()) {
                            mView.handleNewsList(newsContentResult);
                        } else {
                            mView.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that never produce a result are reported as no status error, an
                        // empty type, status 0 and an empty message. From these arguments alone
                        // the view cannot tell which request failed.
                        mView.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }

    /**
     * Tagging with RequestFollowListLogic is what routes the reply to handleFollowListResult.
     */
    @Override
    public void requestFollowList(FollowListParams followListParams) {
        request(followListParams, RequestFollowListLogic.class);
    }

    @Override
    public void requestHotList(HotListParams hotListParams) {
        request(hotListParams, RequestHotListLogic.class);
    }

    /**
     * Same flow as requestAttentionNewsList, but it calls getMediaNewsByCode. Both share the
     * handleNewsList callback, so the view cannot tell them apart by callback.
     */
    @Override
    public void requestMediaNewsByCode(String code, int pageNum) {
        MediaNewsByCodeParam mediaNewsByCodeParam = new MediaNewsByCodeParam();
        mediaNewsByCodeParam.setCode(code);
        mediaNewsByCodeParam.pageNum = pageNum;
        HttpClientManager.getInstance().createService(SubscribeService.class).getMediaNewsByCode(mediaNewsByCodeParam.getMap())
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parse).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        if (newsContentResult != null && newsContentResult.isSuccess()) {
                            mView.handleNewsList(newsContentResult);
                        } else {
                            mView.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Takes no parameters; the reply is dispatched as a SubscribeRecommendListResult.
     */
    @Override
    public void requestRecommendList() {
        request(RequestRecommendListLogic.class);
    }

    /**
     * Reuses HotListParams but tags the request with RequestKeywordListLogic, so the reply goes to
     * handleSearchListResult rather than the hot-list handler.
     */
    @Override
    public void requestSearchList(HotListParams hotListParams) {
        request(hotListParams, RequestKeywordListLogic.class);
    }


}
