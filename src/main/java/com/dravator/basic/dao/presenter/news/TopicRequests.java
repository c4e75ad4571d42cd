/*
 * The topic calls of the topic presenters, run through DirectCall: a topic's detail (from its
 * detail JSON file when it has one, else from the topic contents endpoint), a page of its articles,
 * a page of one of its channels, and the topic list. Each reads the reply with ApiCaller.parse.
 */
package com.dravator.basic.dao.presenter.news;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import app.api2.ApiCaller;
import app.api2.TopicApi;
import network.HttpClientManager;

final class TopicRequests {

    /** Names of the calls in the presenters' reply and error hooks. */
    static final String DETAIL = "TopicApi.getTopicDetail";
    static final String ARTICLES = "TopicApi.getTopicContents";
    static final String CHANNEL_ARTICLES = "TopicApi.getTopicChannelContentList";
    static final String TOPIC_LIST = "TopicApi.getTopicList";

    private TopicRequests() {
    }

    private static TopicApi api() {
        return HttpClientManager.getInstance().createService(TopicApi.class);
    }

    static TopicDetailJsonResponse detail(TopicArticleParams params) {
        if (!TextUtils.isEmpty(params.getDetailJsonPath())) {
            return ApiCaller.parse(TopicDetailJsonResponse.class, api().getBaseUrl(params.getDetailJsonPath()));
        }
        return ApiCaller.parse(TopicDetailJsonResponse.class, api().getTopicContents(params.getMapNotNull()));
    }

    static NewsContentResult articles(TopicArticleParams params) {
        return ApiCaller.parse(NewsContentResult.class, api().getTopicContents(params.getMapNotNull()));
    }

    static TopicChannelArticleListResponse channelArticles(TopicArticleParams params) {
        return ApiCaller.parse(TopicChannelArticleListResponse.class,
                api().getTopicChannelContentList(params.getMapNotNull()));
    }

    static NewsContentResult channelArticles(TopicChildrenArticleParams params) {
        if (params.getPageNum() <= 1 && !TextUtils.isEmpty(params.getGroupJsonPath())) {
            return ApiCaller.parse(NewsContentResult.class, api().getBaseUrl(params.getGroupJsonPath()));
        }
        return ApiCaller.parse(NewsContentResult.class, api().getTopicChannelContentList(params.getMapNotNull()));
    }

    static TopicDetailJsonResponse topicList(TopicListParams params) {
        return ApiCaller.parse(TopicDetailJsonResponse.class, api().getTopicList(params.getMapNotNull()));
    }
}
