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

public interface MediaShortVideoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddCollect(NewsCollectBean newsCollectEntity, String contentId);
        void handleAddPraise(NewsPraiseBean praiseEntity);
        void handleCancelCollect(NewsCollectBean newsCollectEntity, String contentId);
        void handleCancelPraise(NewsPraiseBean praiseEntity);
        void handleDelMedia(CommonResponse commonResponse);
        void handleDeletePai(CommonResponse commonResponse);
        void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams);
        void handleMediaAddCollect(CommonResponse commonResponse, String contentId);
        void handleMediaAddPraise(NewsPraiseBean praiseEntity);
        void handleMediaDelCollect(CommonResponse commonResponse, String contentId);
        void handleMediaDelPraise(NewsPraiseBean praisebean);
        void handleMediaDetail(MediaBean mediaBean);
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);
        void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String oSite);
        void handlePaiList(NewsContentResult newsContentBean);
        void handlePublishPaiPai(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void addCollect(AddCollectParams arg0); // MediaShortVideoListActivity.java
        void addPraise(NewsAddPraiseParams arg0); // MediaShortVideoListActivity.java
        void cancelCollect(CancelCollectParams arg0); // MediaShortVideoListActivity.java
        void cancelPraise(NewsAddPraiseParams arg0); // MediaShortVideoListActivity.java
        void deletePaiPai(DeletePaiPaiParams arg0); // MediaShortVideoListActivity.java
        void mediaAddCollect(MediaAddCollectParams arg0); // MediaShortVideoListActivity.java
        void mediaAddPraise(AddPraiseParams arg0); // MediaShortVideoListActivity.java
        void mediaDelCollect(MediaAddCollectParams arg0); // MediaShortVideoListActivity.java
        void mediaDelPraise(AddPraiseParams arg0); // MediaShortVideoListActivity.java
        void publishPaiPai(PublishPaipaiParams arg0); // MediaShortVideoListActivity.java
        void requestAllPaiList(ObtainAllPaiParams arg0); // MediaShortVideoListActivity.java
        void requestFollowMedia(FollowMediaParams arg0); // MediaShortVideoListActivity.java
        void requestMediaDetail(MediaContentDetailParams arg0); // MediaShortVideoListActivity.java
        void requestMediaNewsList(GetContentListByTypeParams arg0); // MediaShortVideoListActivity.java
        void requestMyPaiList(GetMyPaipaiParams arg0); // MediaShortVideoListActivity.java
        void requestNewsDetailResult(NewsDetailParams arg0); // MediaShortVideoListActivity.java
        void requestOtherSiteInfo(OtherSiteParams arg0); // MediaShortVideoListActivity.java
    }
}
