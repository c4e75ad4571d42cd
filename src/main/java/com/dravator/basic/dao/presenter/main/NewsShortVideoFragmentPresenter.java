/*
 * Presenter for the short-video screen. Each request method passes its params and a logic class to
 * request, and handleSuccessReply later routes the reply by comparing the type string with those
 * class names, casting the response and params and calling the matching view handler. Errors are
 * passed to the view unchanged. The only shared state is contentID: mediaAddCollect and
 * mediaDelCollect store it before sending, so the media collect replies, whose params are never
 * read, can still tell the view which content changed.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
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
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import java.util.ArrayList;

public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View> implements NewsShortVideoFragmentWrapper.Presenter {

    /**
     * Id of the content in the latest media collect or uncollect request, read back when either
     * reply arrives. If a second call comes before the first reply, both replies report the later
     * id.
     */
    private String contentID;

    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View view) {
        super(context, view);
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

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int statusCode, String errorMsg) {
        mView.handleError(isStatusError, logicName, statusCode, errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T res, P params) {
        if (OtherSiteLogic.class.getName().equals(type)) {
            // The site value is taken from the request params, not the response, so the view
            // learns which site was asked for even if the result does not say.
            OtherSiteParams otherSiteParams = (OtherSiteParams) params;
            mView.handleOtherSiteInfo((OtherSiteResult) res, otherSiteParams.getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), type)) {
            mView.handleMediaDetail((MediaBean) res);
        } else if (RequestNewsDetailLogic.class.getName().equals(type)) {
            mView.handleNewsDetailResult((NewsDetailResult) res);
        } else if (RequestNewsListResultLogic.class.getName().equals(type)) {
            mView.handleNewsListResult((NewsContentResult) res);
        } else if (AddCollectLogic.class.getName().equals(type)) {
            AddCollectParams addCollectParams = (AddCollectParams) params;
            // Only the single content id from the params is passed on, so the view can mark that
            // item as collected.
            mView.handleAddCollect((NewsCollectBean) res, addCollectParams.getContentId());
        } else if (CancelCollectLogic.class.getName().equals(type)) {
            CancelCollectParams cancelCollectParams = (CancelCollectParams) params;
            // Uncollect params carry getContentIds rather than one id, and that value is passed on
            // as it is.
            mView.handleCancelCollect( (NewsCollectBean) res, cancelCollectParams.getContentIds());
        } else if (NewsAddPraiseLogic.class.getName().equals(type)) {
            // Add and cancel praise both use NewsAddPraiseParams, and the params are passed back
            // whole so the view can find the item the praise change applies to.
            mView.handleAddPraise( (NewsPraiseBean) res, (NewsAddPraiseParams) params);
        } else if (NewsCancelPraiseLogic.class.getName().equals(type)) {
            mView.handleCancelPraise( (NewsPraiseBean) res, (NewsAddPraiseParams) params);
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), type)) {
            // A PaiResult holds media beans, not news items, so each bean is wrapped in a new
            // NewsItemBean via setMediaBean and the view receives an ordinary list result. For
            // example, three beans become three items in the same order. An empty list still
            // produces an empty result rather than an error.
            PaiResult paiResult = (PaiResult) res;
            if(paiResult.getList() != null){
                NewsContentResult newsContentResult = new NewsContentResult();
                ArrayList<NewsItemBean> data = new ArrayList<>();
                for (int i = 0; i < paiResult.getList().size(); i++) {
                    NewsItemBean newsItemBean = new NewsItemBean();
                    newsItemBean.setMediaBean(paiResult.getList().get(i));
                    data.add(newsItemBean);
                }
                newsContentResult.setList(data);
                mView.handleNewsListResult(newsContentResult);
            }else{
                // A null list counts as a failure, and the reply's own _responseCode and _response
                // are reported with error set to true.
                mView.handleError(true,type,paiResult._responseCode,paiResult._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), type)) {
            NewsContentResult newsContentResult = (NewsContentResult) res;
            // The same null-list rule applies here, but the result is already a NewsContentResult
            // and is passed on without rebuilding.
            if(newsContentResult.getList() != null){
                mView.handleNewsListResult(newsContentResult);
            }else{
                mView.handleError(true,type,newsContentResult._responseCode,newsContentResult._response);
            }
        } else if (MediaAddPraiseLogic.class.getName().equals(type)) {
            mView.handleMediaAddPraise( (NewsPraiseBean) res);
        } else if (MediaDelPraiseLogic.class.getName().equals(type)) {
            mView.handleMediaDelPraise( (NewsPraiseBean) res);
        } else if (MediaAddCollectLogic.class.getName().equals(type)) {
            // The id comes from the contentID field, set in mediaAddCollect, because this branch
            // does not read the params.
            mView.handleMediaAddCollect( (CommonResponse) res, contentID);
        } else if (MediaDelCollectLogic.class.getName().equals(type)) {
            mView.handleMediaDelCollect((CommonResponse) res, contentID);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), type)) {
            // The follow params are passed back so the view can tell which media was followed.
            mView.handleFollowMedia( (CommonResponse) res, (FollowMediaParams) params);
        }else if (RequestPraiseVideoListResultLogic.class.getName().equals(type)) {
            // Liked-video lists and style-card contents both reuse handleNewsListResult, so the
            // view cannot tell these replies from a normal list reply.
            mView.handleNewsListResult( (NewsContentResult) res);
        }else if (RequestStyleCardContentsLogic.class.getName().equals(type)) {
            mView.handleNewsListResult( (NewsContentResult) res);
        }
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        request(params, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestBannerResult(CarouseListParams params) {

    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        request(params, OtherSiteLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // Stored before sending so the reply branch can report this id. Calling this again before
        // the reply changes the id that reply reports.
        contentID = params.getContentId();
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        contentID = params.getContentId();
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    public String getContentID() {
        return contentID;
    }

    /**
     * Replaces the id that the next media collect or uncollect reply will report.
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
