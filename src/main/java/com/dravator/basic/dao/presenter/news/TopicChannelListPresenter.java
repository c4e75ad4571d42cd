/*
 * Presenter of TopicChannelListFragment (TopicChannelListWrapper). Its requests:
 * addFollowSubscribe through FollowMediaLogic, cancelFollowSubscribe through DelFollowMediaLogic
 * and requestTopicChannel. Calls without a logic class run through DirectCall on an io thread.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dispatches each reply by the call name it carries: the logic class's full name for follow and
 * unfollow, and TopicRequests.CHANNEL_ARTICLES for the channel list.
 */
public class TopicChannelListPresenter extends BasePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    /**
     * Holds only the DirectCall subscriptions; follow and unfollow calls go through request and
     * are not tracked here.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Names are compared with equals, so a name matching no branch is dropped with no
        // callback; the cast in each branch assumes the reply type that the matching call
        // produces.
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddFollowSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (TopicRequests.CHANNEL_ARTICLES.equals(logicName)) {
            mView.handleTopicChannelList((NewsContentResult) reply);
        }
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        // TopicRequests.channelArticles reads page 1 from the channel's group JSON file when the
        // params give one, else the channel content list; e.g. pageNum 1 with a group path reads
        // the file, while pageNum 2 calls the endpoint. The reply arrives in
        // handleTopicChannelList without its params.
        calls.add(DirectCall.run(this, TopicRequests.CHANNEL_ARTICLES, params,
                () -> TopicRequests.channelArticles(params)));
    }

    @Override
    public void destroy() {
        // Disposing the DirectCall subscriptions here keeps a channel page that is still loading
        // from reaching the view after destroy.
        calls.clear();
        super.destroy();
    }
}
