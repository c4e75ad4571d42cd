/*
 * Presenter of MediaShortVideoListActivity (MediaShortVideoWrapper). Its requests: addCollect
 * through AddCollectLogic, addPraise through NewsAddPraiseLogic, cancelCollect through
 * CancelCollectLogic, cancelPraise through NewsCancelPraiseLogic, deletePaiPai through
 * DeletePaiPaiLogic, mediaAddCollect through MediaAddCollectLogic, mediaAddPraise through
 * MediaAddPraiseLogic, mediaDelCollect through MediaDelCollectLogic, mediaDelPraise through
 * MediaDelPraiseLogic, publishPaiPai through PublishPaiPaiLogic, requestAllPaiList through
 * ObtainAllPaiLogic, requestFollowMedia through FollowMediaLogic, requestMediaDetail through
 * RequestMediaContentDetailLogic, requestMediaNewsList through GetMediaNewsListByTypeLogic,
 * requestMyPaiList through GetMyPaipaiListLogic, requestNewsDetailResult through
 * RequestNewsDetailLogic and requestOtherSiteInfo through OtherSiteLogic. Each reply reaches the
 * view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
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
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;

/**
 * Every request goes through BasePresenter.request with a logic class, and nothing is held in a
 * disposable container here, which is why there is no destroy override.
 */
public class MediaShortVideoPresenter extends BasePresenter<MediaShortVideoWrapper.View> implements MediaShortVideoWrapper.Presenter {

    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Forwards without filtering, so any failure reported for the seventeen requests reaches
        // the same view method; only the name received tells them apart.
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * A chain of checks against each logic class's getName(): the first match wins, and a name
     * matching none is ignored. Several branches read fields back from params, so each cast relies
     * on request having been called with that params type, as the methods below do.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (AddCollectLogic.class.getName().equals(logicName)) {
            // Passes the single content id. The cancelCollect branch passes getContentIds instead.
            mView.handleAddCollect((NewsCollectBean) reply, ((AddCollectParams) params).getContentId());
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) reply);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            mView.handleCancelCollect((NewsCollectBean) reply, ((CancelCollectParams) params).getContentIds());
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) reply);
        } else if (DeletePaiPaiLogic.class.getName().equals(logicName)) {
            mView.handleDeletePai((CommonResponse) reply);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            // The add and the delete of a media collection both read MediaAddCollectParams,
            // matching mediaDelCollect taking the same params type as mediaAddCollect.
            mView.handleMediaAddCollect((CommonResponse) reply, ((MediaAddCollectParams) params).getContentId());
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaAddPraise((NewsPraiseBean) reply);
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelCollect((CommonResponse) reply, ((MediaAddCollectParams) params).getContentId());
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelPraise((NewsPraiseBean) reply);
        } else if (PublishPaiPaiLogic.class.getName().equals(logicName)) {
            mView.handlePublishPaiPai((CommonResponse) reply);
        } else if (ObtainAllPaiLogic.class.getName().equals(logicName)) {
            // ObtainAllPaiLogic, GetMediaNewsListByTypeLogic and GetMyPaipaiListLogic all feed
            // handlePaiList with a NewsContentResult, so the view cannot tell from the callback
            // which list answered.
            mView.handlePaiList((NewsContentResult) reply);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            // The whole FollowMediaParams goes along with the reply, so the view can see what was
            // requested.
            mView.handleFollowMedia((CommonResponse) reply, (FollowMediaParams) params);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            mView.handleMediaDetail((MediaBean) reply);
        } else if (GetMediaNewsListByTypeLogic.class.getName().equals(logicName)) {
            mView.handlePaiList((NewsContentResult) reply);
        } else if (GetMyPaipaiListLogic.class.getName().equals(logicName)) {
            mView.handlePaiList((NewsContentResult) reply);
        } else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) reply);
        } else if (OtherSiteLogic.class.getName().equals(logicName)) {
            // Only the otherSite value from the request goes along with the reply.
            mView.handleOtherSiteInfo((OtherSiteResult) reply, ((OtherSiteParams) params).getOtherSite());
        }
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    /**
     * Takes the same NewsAddPraiseParams type as addPraise; only the logic class,
     * NewsCancelPraiseLogic, turns it into a cancel.
     */
    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        request(params, DeletePaiPaiLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // mediaAddPraise and mediaDelPraise share AddPraiseParams, and the logic class alone
        // decides add or remove; both replies arrive as NewsPraiseBean.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        // Also uses MediaAddCollectParams, which the handler relies on when it casts params back
        // in the MediaDelCollectLogic branch.
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        // The publish and delete replies are plain CommonResponse objects passed on unchanged.
        request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(params, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        // Same logic class as MediaNewsListPresenter.requestMediaNewsList, but here the reply is
        // shown through handlePaiList.
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // The handler casts params back to OtherSiteParams, so this request must keep that type.
        request(params, OtherSiteLogic.class);
    }
}
