/*
 * Defines the contract between a news detail screen and its presenter. The Presenter takes
 * requests for the detail, related content, the HTML body, media follow and unfollow, and praise
 * and collect toggles, and the View gets the results through typed handle callbacks. The two
 * nested interfaces are bound through IBaseView<Presenter> and fix no call order.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetRelatedContentParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface DetailWrapper {
    /**
     * Praise results arrive as NewsPraiseBean and collect results as NewsCollectBean for both the
     * add and the cancel case, so a handler cannot tell them apart by type.
     */
    interface View extends IBaseView<Presenter> {



        void handleNewsDetailResult(NewsDetailResult object);
        void handleRelatedContent(NewsContentResult result);

        /**
         * 点赞
         *
         * @param uploadTokenBean
         */
        void handleAddPraise(NewsPraiseBean uploadTokenBean);

        /**
         * 取消点赞
         *
         * @param uploadTokenBean
         */
        void handleCancelPraise(NewsPraiseBean uploadTokenBean);

        /**
         * 收藏
         *
         * @param uploadTokenBean
         */
        void handleAddCollect(NewsCollectBean uploadTokenBean);

        /**
         * 收藏 取消收藏
         *
         * @param uploadTokenBean
         */
        void handleCancelCollect(NewsCollectBean uploadTokenBean);

        /**
         * Following and unfollowing a media account both report back as a bare CommonResponse, not
         * a dedicated bean.
         */
        void handleFollowMedia(CommonResponse object);

        void handleDelMedia(CommonResponse object);

    }

    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams newsDetailParams);
        void requestRelatedContent(GetRelatedContentParams getRelatedContentParams);
        /**
         * Takes only the news id string, while the other requests here take a params object.
         */
        void requestHtml(String newsId);
        void requestFollowMedia(FollowMediaParams followMediaParams);
        /**
         * Takes the same FollowMediaParams type as requestFollowMedia, so only the method called
         * separates unfollow from follow.
         */
        void requestDelMedia(FollowMediaParams followMediaParams);

        /**
         * 点赞
         *
         * @param addLike
         */
        void addPraise(NewsAddPraiseParams addLike);

        /**
         * 取消点赞
         *
         * @param delLike
         */
        void cancelPraise(NewsAddPraiseParams delLike);

        /**
         * 添加收藏
         *
         * @param addCollectParams
         */
        void addCollect(AddCollectParams addCollectParams);

        /**
         * 删除收藏
         *
         * @param delCollectParams
         */
        void cancelCollect(CancelCollectParams delCollectParams);

        /**
         * Takes a bare int, and the interface gives no allowed range, so the valid values are set
         * by the implementation.
         */
        void setContentType(int type);
    }
}
