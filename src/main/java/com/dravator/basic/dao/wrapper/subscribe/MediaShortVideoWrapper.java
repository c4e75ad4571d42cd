/*
 * Contract of MediaShortVideoListActivity with MediaShortVideoPresenter. The Presenter half takes
 * the requests addCollect, addPraise, cancelCollect, cancelPraise, deletePaiPai, mediaAddCollect,
 * mediaAddPraise, mediaDelCollect, mediaDelPraise, publishPaiPai, requestAllPaiList,
 * requestFollowMedia, requestMediaDetail, requestMediaNewsList, requestMyPaiList,
 * requestNewsDetailResult and requestOtherSiteInfo. The View half gets their replies through
 * handleAddCollect, handleAddPraise, handleCancelCollect, handleCancelPraise, handleDelMedia,
 * handleDeletePai, handleFollowMedia, handleMediaAddCollect, handleMediaAddPraise,
 * handleMediaDelCollect, handleMediaDelPraise, handleMediaDetail, handleNewsDetailResult,
 * handleOtherSiteInfo, handlePaiList and handlePublishPaiPai, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Holds 17 requests against 16 replies, so the names alone do not tie each request to a single
 * reply. Several replies hand back an id, a site string or the request's own params next to the
 * server's answer. This lets the view match a reply to the item it concerns without keeping its
 * own record of pending calls.
 */
public interface MediaShortVideoWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * The contentId passed beside the bean tells the view which list item the collect reply is
         * for; handleCancelCollect does the same for taking it back.
         */
        void handleAddCollect(NewsCollectBean newsCollectEntity, String contentId);
        void handleAddPraise(NewsPraiseBean praiseEntity);
        void handleCancelCollect(NewsCollectBean newsCollectEntity, String contentId);
        void handleCancelPraise(NewsPraiseBean praiseEntity);
        void handleDelMedia(CommonResponse commonResponse);
        void handleDeletePai(CommonResponse commonResponse);
        /**
         * The request's params come back with the response, so the view can see which media was
         * asked for and what was asked without storing that itself.
         */
        void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams);
        /**
         * Like the news collect replies, the media collect replies carry the contentId beside a
         * plain CommonResponse.
         */
        void handleMediaAddCollect(CommonResponse commonResponse, String contentId);
        void handleMediaAddPraise(NewsPraiseBean praiseEntity);
        void handleMediaDelCollect(CommonResponse commonResponse, String contentId);
        void handleMediaDelPraise(NewsPraiseBean praisebean);
        void handleMediaDetail(MediaBean mediaBean);
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);
        /**
         * oSite is handed back beside the result so the view knows which site the info belongs to.
         */
        void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String oSite);
        void handlePaiList(NewsContentResult newsContentBean);
        void handlePublishPaiPai(CommonResponse commonResponse);
    }

    /**
     * Each request takes one params object, and the opposite actions in a pair share a params type
     * where shown, so the same object can be reused to undo an action.
     */
    interface Presenter extends IBasePresenter {
        void addCollect(AddCollectParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelCollect(CancelCollectParams params);
        /**
         * Takes the same NewsAddPraiseParams as addPraise, so praising and taking the praise back
         * can be built from one object.
         */
        void cancelPraise(NewsAddPraiseParams params);
        void deletePaiPai(DeletePaiPaiParams params);
        /**
         * mediaAddCollect and mediaDelCollect share MediaAddCollectParams; their replies come back
         * through handleMediaAddCollect and handleMediaDelCollect with a contentId.
         */
        void mediaAddCollect(MediaAddCollectParams params);
        /**
         * mediaAddPraise and mediaDelPraise share AddPraiseParams, the subscribe-side type, not
         * the NewsAddPraiseParams used by addPraise and cancelPraise.
         */
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void mediaDelPraise(AddPraiseParams params);
        void publishPaiPai(PublishPaipaiParams params);
        void requestAllPaiList(ObtainAllPaiParams params);
        void requestFollowMedia(FollowMediaParams params);
        void requestMediaDetail(MediaContentDetailParams params);
        void requestMediaNewsList(GetContentListByTypeParams params);
        void requestMyPaiList(GetMyPaipaiParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestOtherSiteInfo(OtherSiteParams params);
    }
}
