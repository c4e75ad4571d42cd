/*
 * Presenter of TopicDetailWithChannel2Fragment (TopicChannelDetailWrapper). Its requests:
 * requestTopicDetail. Calls without a logic class run through DirectCall on an io thread. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;

import io.reactivex.disposables.CompositeDisposable;

public class TopicChannelDetailPresenter extends BasePresenter<TopicChannelDetailWrapper.View> implements TopicChannelDetailWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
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
        } else if (TopicRequests.CHANNEL_ARTICLES.equals(logicName)) {
            mView.handleTopicChannel((TopicChannelArticleListResponse) reply);
        }
    }

    /**
     * The topic's detail with its channels (handleTopicDetailJson) on a pull refresh or the first
     * page, else the next page of the topic's channel articles (handleTopicChannel).
     */
    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        if (isRefresh || params.getPageNum() <= 1) {
            calls.add(DirectCall.run(this, TopicRequests.DETAIL, params, () -> TopicRequests.detail(params)));
        } else {
            calls.add(DirectCall.run(this, TopicRequests.CHANNEL_ARTICLES, params,
                    () -> TopicRequests.channelArticles(params)));
        }
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
