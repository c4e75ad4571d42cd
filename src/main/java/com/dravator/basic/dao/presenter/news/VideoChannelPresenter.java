/*
 * Feeds a video channel screen. Channel info and the channel's content list go through request()
 * and come back through handleSuccessReply, matched by logic class name. The matching uses
 * TextUtils.equals, which does not throw on a null logicName; a null logicName simply matches neither class.
 * Counts for a batch of items are fetched separately through NewsApi and handed to the view only
 * when the result is non-null. Failures of that separate call are only printed.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestChannelListContentLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper;

import app.api2.NewsApi;

import io.reactivex.Observer;

import util.LifecycleTransformer;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoChannelPresenter extends BasePresenter<ChannelInfoWrapper.View> implements ChannelInfoWrapper.Presenter {
    public VideoChannelPresenter(Context context, ChannelInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
        // Errors from both request() calls arrive here, and none from requestNewsProperties.
        mView.handleError(isStatusError, apiName, statusCode, errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        //获取频道信息成功
        if (TextUtils.equals(logicName, RequestChannelInfoLogic.class.getName())) {
            // The cast assumes that RequestChannelInfoLogic produces a ChannelInfoResponse. A
            // mismatch would throw here, before the view is called.
            mView.handleChannelInfo((ChannelInfoResponse) response);
        } else if (TextUtils.equals(logicName, RequestChannelListContentLogic.class.getName())) {

            // The list reply is handed over as it is, and paging or merging is left to the view.
            mView.handleNewsListResponse((NewsContentResult) response);
        }
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(params, RequestChannelInfoLogic.class);

    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        // The reply reaches handleNewsListResponse through the RequestChannelListContentLogic
        // branch.
        request(params, RequestChannelListContentLogic.class);
    }

    @Override
    public void requestNewsProperties(String ids) {
        // ids is passed on as a single string. Nothing here splits or checks it, so its format is
        // whatever the server accepts.
        NewsPropertiesParams newsPropertiesParams = new NewsPropertiesParams();
        newsPropertiesParams.setContentIds(ids);
        // This skips request(), so the reply never reaches handleSuccessReply. The chain is passed
        // through LifecycleTransformer.bindLifecycle with the view.
        HttpClientManager.getInstance().createService(NewsApi.class)
                .getStatisticsCountBatchRx(newsPropertiesParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindLifecycle(mView))
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult newsPropertiesResult) {
                        // A null result is skipped, so the view gets no call at all in that case.
                        if (null != newsPropertiesResult) {
                            mView.handleNewsProperties(newsPropertiesResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only printed, and handleError is never called for this
                        // request.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
