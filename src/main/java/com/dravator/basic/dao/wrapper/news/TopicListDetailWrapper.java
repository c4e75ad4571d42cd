/*
 * Contract of TopicBWithoutChannelFragment and TopicDetailWithoutChannelFragment with
 * TopicListDetailPresenter. The Presenter half takes the requests addFollowSubscribe, addPraise,
 * cancelFollowSubscribe, cancelPraise, mediaAddPraise, mediaDelPraise, requestLiveProgram and
 * requestTopicDetail. The View half gets their replies through handleAddFollowSubscribe,
 * handleAddPraise, handleCancelFollowSubscribe, handleCancelPraise, handleNewsLiveProgramList,
 * handleTopicDetail, handleTopicDetailJson and handleTopicList, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Links a topic screen's view to its presenter: the screen calls Presenter methods with a params
 * object, and the replies come back as typed results on View, which IBaseView<Presenter> binds to
 * this Presenter type. Follow replies hand back the FollowMediaParams of the request together with
 * the response, while praise replies carry only a NewsPraiseBean.
 */
public interface TopicListDetailWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * The params come back with the CommonResponse, so the view can match the reply to the
         * media it asked about without keeping its own record of pending requests.
         */
        void handleAddFollowSubscribe(CommonResponse bean, FollowMediaParams params);
        void handleAddPraise(NewsPraiseBean newsPraiseBean);
        void handleCancelFollowSubscribe(CommonResponse bean, FollowMediaParams params);
        void handleCancelPraise(NewsPraiseBean newsPraiseBean);
        void handleNewsLiveProgramList(NewsLiveProgramResponse result);
        void handleTopicDetail(NewsDetailResult response);
        void handleTopicDetailJson(TopicDetailJsonResponse response);
        void handleTopicList(NewsContentResult contentResult);
    }

    interface Presenter extends IBasePresenter {
        void addFollowSubscribe(FollowMediaParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void cancelPraise(NewsAddPraiseParams params);
        /**
         * Media praise takes AddPraiseParams, while addPraise and cancelPraise take
         * NewsAddPraiseParams, so the two pairs are separate calls and their params types cannot
         * be swapped.
         */
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        /**
         * The flag is a plain boolean that comes before the article params, so every caller must
         * pick a value; what it changes is left to the implementing presenter.
         */
        void requestTopicDetail(boolean flag, TopicArticleParams topicArticleParams);
    }
}
