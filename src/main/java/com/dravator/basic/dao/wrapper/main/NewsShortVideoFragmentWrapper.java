/*
 * Contract of ShortVideoListFragment and TorviLixListFragment with
 * NewsShortVideoFragmentPresenter. The Presenter half takes the requests addCollect, addPraise,
 * cancelCollect, cancelPraise, mediaAddCollect, mediaAddPraise, mediaDelCollect, mediaDelPraise,
 * requestAlreadyPraise, requestBannerResult, requestFollowMedia, requestMediaDetail,
 * requestNewsDetailResult, requestNewsListResult, requestOtherSiteInfo and
 * requestStyleCardContents. The View half gets their replies through handleAddCollect,
 * handleAddPraise, handleBannerResult, handleCancelCollect, handleCancelPraise, handleFollowMedia,
 * handleMediaAddCollect, handleMediaAddPraise, handleMediaDelCollect, handleMediaDelPraise,
 * handleMediaDetail, handleNewsDetailResult, handleNewsListResult and handleOtherSiteInfo, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Collect and praise appear twice, once for news items and once with the media prefix. The two
 * families take different params types and are not interchangeable: AddCollectParams or
 * CancelCollectParams against MediaAddCollectParams, and NewsAddPraiseParams against
 * AddPraiseParams.
 */
public interface NewsShortVideoFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Several handlers receive an id, siteId or the request params next to the reply. This
         * lets the view match an answer to the item it concerns when more than one request of the
         * same kind is outstanding.
         */
        void handleAddCollect(NewsCollectBean newsCollectBean, String id);
        /**
         * Returns a NewsAddPraiseParams, the same type addPraise and cancelPraise take, so the
         * view can read the target item from the request values it passed.
         */
        void handleAddPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams params);
        void handleBannerResult(NewsContentResult newsContentResult);
        void handleCancelCollect(NewsCollectBean collectBean, String id);
        void handleCancelPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams params);
        /**
         * Receives the FollowMediaParams type that requestFollowMedia takes, next to a plain
         * CommonResponse that carries no item of its own.
         */
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);
        void handleMediaAddCollect(CommonResponse response, String contentId);
        /**
         * handleMediaAddPraise and handleMediaDelPraise take only the NewsPraiseBean, with no id
         * or params. Any link back to the praised item has to come from the bean itself.
         */
        void handleMediaAddPraise(NewsPraiseBean praiseBean);
        void handleMediaDelCollect(CommonResponse response, String contentId);
        void handleMediaDelPraise(NewsPraiseBean praiseBean);
        void handleMediaDetail(MediaBean mediaBean);
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);
        void handleNewsListResult(NewsContentResult newsContentResult);
        /**
         * The siteId argument comes with the OtherSiteResult, so replies for different sites can
         * be told apart.
         */
        void handleOtherSiteInfo(OtherSiteResult result, String siteId);
    }

    interface Presenter extends IBasePresenter {
        void addCollect(AddCollectParams params);
        /**
         * addPraise and cancelPraise share NewsAddPraiseParams. mediaAddPraise and mediaDelPraise
         * share AddPraiseParams, and mediaAddCollect and mediaDelCollect share
         * MediaAddCollectParams. Only the news collect pair uses two separate types,
         * AddCollectParams and CancelCollectParams.
         */
        void addPraise(NewsAddPraiseParams params);
        void cancelCollect(CancelCollectParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void mediaDelPraise(AddPraiseParams params);
        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);
        /**
         * Banner and list requests take different params types, CarouseListParams and
         * NewsContentListParams. Their replies, handleBannerResult and handleNewsListResult, both
         * take NewsContentResult.
         */
        void requestBannerResult(CarouseListParams params);
        void requestFollowMedia(FollowMediaParams params);
        void requestMediaDetail(MediaContentDetailParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestNewsListResult(NewsContentListParams params);
        void requestOtherSiteInfo(OtherSiteParams params);
        void requestStyleCardContents(StyleCardContentsParams params);
    }
}
