/*
 * Presenter of TopicFragment (TopicFragmentWrapper). Its requests: addFollowSubscribe through
 * FollowMediaLogic, cancelFollowSubscribe through DelFollowMediaLogic and requestTopicResult.
 * Calls without a logic class run through DirectCall on an io thread. Each reply reaches the view
 * in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Replies are routed by call name: FollowMediaLogic and DelFollowMediaLogic by class name, and the
 * topic list by TopicRequests.TOPIC_LIST.
 */
public class TopicFragmentPresenter extends BasePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    /**
     * Tracks the topic list call only; calls sent through request are not added.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // The follow and unfollow callbacks get back the same FollowMediaParams the call was made
        // with, so the view can match each reply to the request it sent.
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddFollowSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (TopicRequests.TOPIC_LIST.equals(logicName)) {
            // The topic list is read as TopicDetailJsonResponse, the same type as a topic's
            // detail; an unknown name falls through with no callback.
            mView.handleTopicResult((TopicDetailJsonResponse) reply);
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
    public void requestTopicResult(TopicListParams params) {
        // The whole params map from getMapNotNull goes to the topic list endpoint; unlike a
        // topic's detail, there is no JSON-file path here.
        calls.add(DirectCall.run(this, TopicRequests.TOPIC_LIST, params, () -> TopicRequests.topicList(params)));
    }

    @Override
    public void destroy() {
        // Clearing disposes a topic list load still in flight, so its reply no longer reaches
        // handleTopicResult or handleError; the set stays usable afterwards.
        calls.clear();
        super.destroy();
    }
}
