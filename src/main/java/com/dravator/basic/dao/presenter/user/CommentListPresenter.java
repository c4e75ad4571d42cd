/*
 * Presenter for the user's comment lists. The user's own comments and media comments go through
 * the inherited request method tagged with logic classes, and handleSuccessReply sends each reply
 * to its view callback. Strait-circle comments call StraitCircleService directly. Unlike the other
 * two, that path also reports failures itself through the view's handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.subscribe.MMCommentListLogic;
import com.dravator.basic.dao.logic.user.RequestMyCommentListLogic;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

import io.reactivex.Observer;

import api.StraitCircleService;

import util.LifecycleTransformer;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @description 我的评论列表
 */
public class CommentListPresenter extends BasePresenter<CommentListWrapper.View> implements CommentListWrapper.Presenter {

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int status, String msg) {
        mView.handleError(isStatusError, logicName, status, msg);
    }

    /**
     * Replies are matched by the logic class name used in the request. Media comment replies are
     * cast to MyMediaComment, and any other type is ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T t, P params) {
        if (RequestMyCommentListLogic.class.getName().equals(type)) {
            mView.handleCommentListResult((CommentListResult) t);
        }else if (MMCommentListLogic.class.getName().equals(type)){
            mView.handleMediaCommentListResult((MyMediaComment) t);
        }
    }

    @Override
    public void requestCommentList(MyCommentsParams myCommentsParams) {
        request(myCommentsParams, RequestMyCommentListLogic.class);
    }

    @Override
    public void requestMediaCommentList(CommentListParams myCommentsParams) {
        // Takes CommentListParams rather than MyCommentsParams, so the media comment query has its
        // own parameter shape.
        request(myCommentsParams, MMCommentListLogic.class);
    }

    @Override
    public void requestStraitCircleCommentList(MyCommentsParams myCommentsParams) {
        // Sends the params' map (without unset values, which Retrofit refuses, as the other two
        // lists do) to StraitCircleService without a ResponseParser step, so the raw
        // CommentListResponse arrives in onNext.
        HttpClientManager.getInstance().createService(StraitCircleService.class).getCommentList(myCommentsParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bind(mView))
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onNext(CommentListResponse commentListResponse) {
                        // A server-side failure passes the response's own status and msg to the
                        // view. type is null, so the view cannot match it against a logic class
                        // name.
                        if (commentListResponse.isSuccess()) {
                            mView.handleStraitCircleCommentListResult(commentListResponse);
                        } else {
                            mView.handleError(false, null, commentListResponse.status, commentListResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures with no response get status 0 and the localized
                        // network_request_error text, again with a null type and isStatusError false.
                        mView.handleError(false, null, 0, context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
