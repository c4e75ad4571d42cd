/*
 * Contract of AudioDetailActivity with AudioListPresenter. The Presenter half takes the requests
 * addPraise, cancelPraise, getAudiosByAttention, getAudiosByLatest, requestAddMediaPraise,
 * requestAudioList, requestCancelMediaPraise, requestMediaDetail, requestNewsDetailResult and
 * requestTopicAudioList. The View half gets their replies through handleAddPraise,
 * handleAudioListResult, handleCancelPraise, handleMediaDetail and handleNewsDetailResult, and any
 * failure through handleError.
 */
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

/**
 * Links an audio screen to its presenter. The screen calls a Presenter request and later gets the
 * answer on the matching View callback, with failures going through the base view. Praise replies
 * carry the content id back, and detail replies carry their params back, so the view can match
 * each answer to the item it asked about. The praise and list requests come in two families, news
 * and media, and each family uses its own params types.
 */
public interface AudioListWrapper {
    /**
     * The view is bound to this file's Presenter through IBaseView's type parameter, so a view of
     * this contract can only be wired to a presenter of the same contract.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * contentId names the item whose praise changed, so the view can find that entry among the
         * items it shows.
         */
        void handleAddPraise(NewsPraiseBean newsPraiseBean, String contentId);
        /**
         * No params come back with the list, so a view that needs to know which list it last asked
         * for must remember that itself.
         */
        void handleAudioListResult(NewsContentResult result);
        void handleCancelPraise(NewsPraiseBean newsPraiseBean, String contentId);
        /**
         * The params come back beside the media, so the view can check the reply against the
         * content it requested.
         */
        void handleMediaDetail(MediaBean result, MediaContentDetailParams params);
        /**
         * This mirrors handleMediaDetail for news content: the result arrives paired with the
         * NewsDetailParams that produced it.
         */
        void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params);
    }

    interface Presenter extends IBasePresenter {
        /**
         * addPraise and cancelPraise share NewsAddPraiseParams, so one built params object can set
         * a praise and later undo it.
         */
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void getAudiosByAttention(GetAudiosByAttentionParams params);
        void getAudiosByLatest(GetSubscribeAudioAroundParams params);
        /**
         * Media praise takes AddPraiseParams, a different type from the news praise pair, so the
         * two params types can't be swapped.
         */
        void requestAddMediaPraise(AddPraiseParams params);
        void requestAudioList(GetAudioListParams params);
        void requestCancelMediaPraise(AddPraiseParams params);
        void requestMediaDetail(MediaContentDetailParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestTopicAudioList(GetTopicAudioAroundParams params);
    }
}
