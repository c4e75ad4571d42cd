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

public interface TopicListDetailWrapper {
    interface View extends IBaseView<Presenter> {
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
        void addFollowSubscribe(FollowMediaParams arg0); // TopicBWithoutChannelFragment.kt
        void addPraise(NewsAddPraiseParams arg0); // TopicBWithoutChannelFragment.kt
        void cancelFollowSubscribe(FollowMediaParams arg0); // TopicBWithoutChannelFragment.kt
        void cancelPraise(NewsAddPraiseParams arg0); // TopicBWithoutChannelFragment.kt
        void mediaAddPraise(AddPraiseParams arg0); // TopicBWithoutChannelFragment.kt
        void mediaDelPraise(AddPraiseParams arg0); // TopicBWithoutChannelFragment.kt
        void requestLiveProgram(NewsLiveProgramParams arg0); // TopicBWithoutChannelFragment.kt
        void requestTopicDetail(boolean arg0, TopicArticleParams arg1); // TopicBWithoutChannelFragment.kt
    }
}
