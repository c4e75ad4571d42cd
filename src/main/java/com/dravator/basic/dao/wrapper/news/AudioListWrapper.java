package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AudioListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddPraise(NewsPraiseBean newsPraiseBean, String contentId);
        void handleAudioListResult(NewsContentResult result);
        void handleCancelPraise(NewsPraiseBean newsPraiseBean, String contentId);
        void handleMediaDetail(MediaBean result, MediaContentDetailParams params);
        void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params);
    }

    interface Presenter extends IBasePresenter {
        void addPraise(NewsAddPraiseParams arg0); // AudioDetailActivity.java
        void cancelPraise(NewsAddPraiseParams arg0); // AudioDetailActivity.java
        void getAudiosByAttention(GetAudiosByAttentionParams arg0); // AudioDetailActivity.java
        void getAudiosByLatest(GetSubscribeAudioAroundParams arg0); // AudioDetailActivity.java
        void requestAddMediaPraise(AddPraiseParams arg0); // AudioDetailActivity.java
        void requestAudioList(GetAudioListParams arg0); // AudioDetailActivity.java
        void requestCancelMediaPraise(AddPraiseParams arg0); // AudioDetailActivity.java
        void requestMediaDetail(MediaContentDetailParams arg0); // AudioDetailActivity.java
        void requestNewsDetailResult(NewsDetailParams arg0); // AudioDetailActivity.java
        void requestTopicAudioList(GetTopicAudioAroundParams arg0); // AudioDetailActivity.java
    }
}
