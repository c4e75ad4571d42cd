/*
 * Connects a news detail screen to the network and sends each reply back to the view. Loading the
 * detail, collecting, praising and following a media account all go through the inherited
 * request() with a logic class. handleSuccessReply then matches logicName against that class's name and
 * calls the matching view method. Related content does not use request(): it calls a NewsApi
 * service directly and gives the parsed result to the view. requestHtml fetches on its own thread,
 * and errors from the base class are passed on to the view unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetRelatedContentParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.module_uar.bean.response.UarBaseResponse;

import app.api2.NewsApi;

import io.reactivex.Observer;

import util.LifecycleTransformer;
import util.ResponseParser;

import network.HttpClientManager;

import okhttp3.ResponseBody;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

import json.JsonMapper;

import html.HtmlFetcher;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class NewsDetailPresenter extends BasePresenter<DetailWrapper.View> implements DetailWrapper.Presenter {
    /**
     * Holds the value last passed to setContentType.
     */
    private int mContentType;

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
        // All four values are passed on unchanged, so the view alone decides how status errors and
        // other errors are shown.
        mView.handleError(isStatusError, apiName, statusCode, errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            // 获取新闻详情结果
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            // 添加收藏
            mView.handleAddCollect((NewsCollectBean)response);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            // 取消收藏
            mView.handleCancelCollect((NewsCollectBean)response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            // 相关稿件
            mView.handleRelatedContent((NewsContentResult) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            //新闻添加点赞
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            // 新闻取消点赞
            mView.handleCancelPraise((NewsPraiseBean)response);
        }else if (FollowMediaLogic.class.getName().equals(logicName)) {
            //媒体关注
            mView.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            //取消媒体关注
            mView.handleDelMedia((CommonResponse) response);
        }
    }

    @Override
    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // The reply comes back through handleSuccessReply under RequestNewsDetailLogic's name and
        // reaches handleNewsDetailResult.
        request(params, RequestNewsDetailLogic.class);
    }

    /**
     * Adding and cancelling a collect use different params types and logic classes, and each
     * result reaches its own view method.
     */
    @Override
    public void addCollect(AddCollectParams params){request(params, AddCollectLogic.class);}

    @Override
    public void cancelCollect(CancelCollectParams params){request(params,CancelCollectLogic.class);}

    @Override
    public void requestHtml(final String url){

        // The fetch runs inside this Runnable so that the read happens off the caller's thread.
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                HtmlFetcher fetcher=new HtmlFetcher.Builder().url(url).build();
                // The content is read from the fetcher built for this url.
                String content=fetcher.fetch();
                UarBaseResponse response=JsonMapper.fromJson(content, UarBaseResponse.class);

            }
        };
        // Every call starts a new thread, and no handle to it is kept.
        new Thread(runnable).start();

    }

    @Override
    public void requestRelatedContent(GetRelatedContentParams params) {
        // This skips request() and handleSuccessReply. The chain is built from the NewsApi
        // service, given the params as a map from getMapNotNull, and passed through
        // LifecycleTransformer.bindLifecycle with the view.
        HttpClientManager.getInstance().createService(NewsApi.class)
                .selectRelatedContentListRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindLifecycle(mView))
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        // ResponseParser turns the raw body into a NewsContentResult, and the view
                        // receives exactly what this returns.
                        return ResponseParser.parseNewsContentResult(responseBody);
                    }
                })
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        // This is the same view method as the GetRelatedRecomListLogic branch, so
                        // related content from either route arrives at one place.
                        mView.handleRelatedContent(newsContentResult);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failure is only printed, and the view gets no handleError call for
                        // this request.
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Adding and cancelling a praise share NewsAddPraiseParams. Only the logic class differs, and
     * it decides whether handleAddPraise or handleCancelPraise gets the reply.
     */
    @Override
    public void addPraise(NewsAddPraiseParams params){
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params){
        request(params, NewsCancelPraiseLogic.class);
    }

    /**
     * Following and unfollowing share FollowMediaParams, and their replies arrive as
     * CommonResponse.
     */
    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

}
