/*
 * Contract of the news list screens (NewsShortVideoFragment, VerticalShortVideoFragment,
 * NewsFlashMoreActivity, ShortVideoFullscreenFragment, TorviLixListFragment) with
 * NewsFragmentPresenter. The Presenter half loads a channel's news, the praised videos, the
 * channel info, the child channels and the style card contents; the View half gets them through
 * the handle callbacks and failures through handleError. Every callback has an empty default,
 * since several views implement just the ones they use (and TorviLixListFragment calls the
 * default handleNewsListResult through super before its own handling).
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        default void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        }
        default void handleBannerResult(NewsContentResult result) {
        }
        default void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        }
        default void handleChannelInfo(ChannelInfoResponse response) {
        }
        default void handleChannelListByCode(ChannelListResult result) {
        }
        default void handleLeaderCardData(LeaderHomeCardBean result) {
        }
        default void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        }
        default void handleNewsListResult(NewsContentResult result) {
        }
        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        }
        default void handleStyleCardContents(NewsContentResult result) {
        }
        default void updateStyleCardData(String id) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);
        void requestChannelInfo(ChannelInfoParams params);
        void requestChannelListByCode(ChannelListParams params);
        void requestNewsData(boolean isRefresh, boolean isCache, boolean isLoadMore, ChannelBean channel, int pageNum);
        void requestNewsListResult(NewsContentListParams params);
        void requestStyleCardContents(StyleCardContentsParams params);
    }
}
