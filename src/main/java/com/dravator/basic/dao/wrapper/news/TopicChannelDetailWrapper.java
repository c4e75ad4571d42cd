/*
 * Contract of TopicDetailWithChannel2Fragment with TopicChannelDetailPresenter. The Presenter half
 * takes the requests requestTopicDetail. The View half gets their replies through
 * handleAddFollowSubscribe, handleCancelFollowSubscribe, handleNewsLiveProgramList,
 * handleTopicChannel, handleTopicDetail and handleTopicDetailJson, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Links a topic detail screen to its presenter. The View declares six callbacks while the
 * Presenter declares a single request, so the follow and program list callbacks are not answers to
 * any request named in this contract. Failures go through the base view.
 */
public interface TopicChannelDetailWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Follow replies bring the FollowMediaParams back, so the view knows which media's follow
         * state has changed.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        /**
         * The channel list arrives as a topic-specific TopicChannelArticleListResponse, not the
         * NewsContentResult used by the list contracts.
         */
        void handleTopicChannel(TopicChannelArticleListResponse response);
        void handleTopicDetail(NewsDetailResult result);
        void handleTopicDetailJson(TopicDetailJsonResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Unlike requestTopicDetail in TopicDetailWrapper, this request takes a boolean ahead of
         * the params; this contract does not say what the flag means.
         */
        void requestTopicDetail(boolean flag, TopicArticleParams topicArticleParams);
    }
}
