/*
 * Contract of TopicChannelListFragment with TopicChannelListPresenter. The Presenter half takes
 * the requests addFollowSubscribe, cancelFollowSubscribe and requestTopicChannel. The View half
 * gets their replies through handleAddFollowSubscribe, handleCancelFollowSubscribe,
 * handleTopicChannelList and handleTopicDetailJson, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicChannelListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleTopicChannelList(NewsContentResult result);
        void handleTopicDetailJson(TopicDetailJsonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void requestTopicChannel(TopicChildrenArticleParams params);
    }
}
