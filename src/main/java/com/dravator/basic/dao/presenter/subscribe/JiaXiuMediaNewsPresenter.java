/*
 * Presenter for a media account's news feed and follow button. It calls SubscribeService directly
 * through HttpClientManager instead of using request(). Each call builds params, gets a map from
 * them, chains operators onto the service call, binds the chain to mView through
 * LifecycleTransformer, and subscribes an anonymous observer whose onNext does the work. Following
 * or unfollowing also updates the local mediaFollowDao table before the view is told, so the
 * stored follow state changes only after the server reports success. The override of handleError
 * is empty, so errors reported through the base class path reach no view.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper;

import app.api.SubscribeApi;
import app.api2.SubscribeService;

import network.HttpClientManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import util.LifecycleTransformer;
import util.ResponseParser;

public class JiaXiuMediaNewsPresenter extends BasePresenter<JiaXiuMediaNewsWrapper.View> implements
        JiaXiuMediaNewsWrapper.Presenter {

    public JiaXiuMediaNewsPresenter(Context context, JiaXiuMediaNewsWrapper.View view) {
        super(context, view);
    }

    /**
     * The code and the page number are copied into a MediaNewsByCodeParam. param.getMapNotNull()
     * then becomes the query sent to getAttentionNewsList; it leaves out unset values (a site id
     * not yet known), which retrofit would refuse before sending anything.
     */
    @Override
    public void requestAttentionNewsList(String code, int pageNum) {
        MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = pageNum;

        // ResponseParser::parseNewsContent turns the raw service response into the
        // NewsContentResult that the observer below receives.
        HttpClientManager.getInstance().createService(SubscribeService.class)
                .getAttentionNewsList(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parseNewsContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    // A null result and a result with isSuccess false both reach the view as
                    // handleNewsList(null). The view therefore has to treat null as a failed page,
                    // not as an empty page.
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        if (null != newsContentResult && newsContentResult.isSuccess()) {
                            mView.handleNewsList(newsContentResult.getList());
                        } else {
                            mView.handleNewsList(null);
                        }
                    }

                    // The Throwable is dropped. The view receives false, two empty strings and
                    // code 0, which do not identify the cause.
                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This works the same way as requestAttentionNewsList but calls getMediaNewsByCode. The result
     * and error handling in the observer are identical.
     */
    @Override
    public void requestMediaNewsByCode(String code, int pageNum) {
        final MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = pageNum;

        HttpClientManager.getInstance().createService(SubscribeService.class)
                .getMediaNewsByCode(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parseNewsContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        if (null != newsContentResult && newsContentResult.isSuccess()) {
                            mView.handleNewsList(newsContentResult.getList());
                        } else {
                            mView.handleNewsList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * mediaId and params are final because the anonymous observer reads them in onNext after this
     * method has returned.
     */
    @Override
    public void requestAddSubscribe(final String mediaId) {

        final FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);

        Observable.fromCallable(() -> new SubscribeApi(context).followMedia(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    // All three steps run only when the server reports success. A failed response
                    // produces no callback, so the view cannot tell a rejected follow from one
                    // still pending.
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        if (null != commonResponse && commonResponse.isSuccess()) {
                            // The local row is inserted before the view is notified, so anything
                            // that reads mediaFollowDao when handleAddSubscribe runs already sees
                            // the follow. The AddIntegralEvent carries params.mediaId together
                            // with 0 and 100.
                            AppDataBase.getInstance(context).mediaFollowDao().insert(new MediaFollowData(mediaId));
                            EventBus.getDefault().post(new AddIntegralEvent(params.mediaId, 0, 100));
                            mView.handleAddSubscribe(mediaId);
                        }
                    }

                    // Network errors are swallowed here, and this presenter's own handleError is
                    // also empty. A failed follow therefore gives the view no signal.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This mirrors requestAddSubscribe but calls delFollowMedia. It removes the local row instead
     * of inserting one, and it creates no AddIntegralEvent.
     */
    @Override
    public void requestDelSubscribe(final String mediaId) {

        final FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);

        HttpClientManager.getInstance().createService(SubscribeService.class)
                .delFollowMedia(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    // The local row for mediaId is deleted only after the server reports success,
                    // and then the view is told. Failed responses and errors produce no callback.
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        if (null != commonResponse && commonResponse.isSuccess()) {
                            AppDataBase.getInstance(context).mediaFollowDao().deleteByMediaId(mediaId);
                            mView.handleDelSubscribe(mediaId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This is empty, so errors that come through the base class error path are not shown to the
     * view.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
    }
}
