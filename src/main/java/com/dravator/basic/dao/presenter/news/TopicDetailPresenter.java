/*
 * Presenter of TopicDetailActivity and TopicDetailBActivity (TopicDetailWrapper). Its requests:
 * requestTopicDetail. Calls without a logic class run through DirectCall on an io thread. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;

import io.reactivex.disposables.CompositeDisposable;

public class TopicDetailPresenter extends BasePresenter<TopicDetailWrapper.View> implements TopicDetailWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (TopicRequests.DETAIL.equals(logicName)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) reply);
        }
    }

    /** The topic's detail; it arrives in handleTopicDetailJson. */
    @Override
    public void requestTopicDetail(TopicArticleParams params) {
        calls.add(DirectCall.run(this, TopicRequests.DETAIL, params, () -> TopicRequests.detail(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
