/*
 * Contract of TopicDetailActivity and TopicDetailBActivity with TopicDetailPresenter. The
 * Presenter half takes the requests requestTopicDetail. The View half gets their replies through
 * handleTopicDetail and handleTopicDetailJson, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(NewsDetailResult topicDetailResponse);
        void handleTopicDetailJson(TopicDetailJsonResponse detailJson);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicDetail(TopicArticleParams params);
    }
}
