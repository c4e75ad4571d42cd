package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);
        void handleBannerResult(NewsContentResult result);
        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);
        void handleChannelInfo(ChannelInfoResponse response);
        default void handleChannelListByCode(ChannelListResult result) {
        }
        default void handleLeaderCardData(LeaderHomeCardBean result) {
        }
        default void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        }
        void handleNewsListResult(NewsContentResult result);
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        void handleStyleCardContents(NewsContentResult result);
        default void updateStyleCardData(String id) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestAlreadyPraise(AlreadyPraiseVideoListParams arg0); // VerticalShortVideoFragment.java
        void requestChannelInfo(ChannelInfoParams arg0); // NewsFlashMoreActivity.kt
        void requestChannelListByCode(ChannelListParams arg0); // ShortVideoFullscreenFragment.kt
        void requestNewsData(boolean isRefresh, boolean isCache, boolean isLoadMore, ChannelBean channel, int pageNum); // TorviLixListFragment.kt
        void requestNewsListResult(NewsContentListParams arg0); // NewsFlashMoreActivity.kt
        void requestStyleCardContents(StyleCardContentsParams arg0); // NewsShortVideoFragment.java
    }
}
