/*
 * Presenter for a media account's page. It fetches media info by id or code, follows and unfollows
 * the media, and loads its channel list. Replies are routed in handleReply rather than
 * handleSuccessReply, so this presenter itself checks _success, and for media info also the status
 * code, before choosing a success or an error callback. The channel list skips request() and uses
 * ChannelUtil with a callback that writes straight to mView.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;

import response.ReplyResponse;

import helper.ChannelUtil;

public class GetMediaInfoPresenter extends BasePresenter<GetMediaInfoWarpper.View> implements GetMediaInfoWarpper.Presenter {

    public GetMediaInfoPresenter(Context context, GetMediaInfoWarpper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * This only defers to the base class. Routing for this presenter's requests happens in
     * handleReply.
     */
    @Override
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String purpose, T result, P sourceParams) {
        super.handleSuccessReply(purpose, result, sourceParams);
    }
    /**
     * This receives both successful and failed replies for each purpose. On a failed reply it
     * calls handleError with false, the purpose, the response code and the raw response. For the
     * GetMediaInfoLogic purpose, a result that is not a BaseResponse produces no callback at all.
     */
    @Override
    public <T extends ReplyResponse, P extends Parcelable> void handleReply(String purpose, T result, P sourceParams) {
        if (TextUtils.equals(purpose, GetMediaInfoLogic.class.getName())) {
            if (result instanceof BaseResponse) {
                BaseResponse _result = (BaseResponse) result;
                if (_result._success) {
                    // A successful reply is sorted by status. For example, _success true with
                    // status 601 calls handleOtherSiteMedia, status 200 calls handleMediaInfo, and
                    // any other status such as 404 goes to handleError even though _success is
                    // true.
                    if (_result.status == 601) {
                        mView.handleOtherSiteMedia((MediaBean) _result);
                    } else if (_result.status == 200) {
                        mView.handleMediaInfo((MediaBean) _result);
                    } else {
                        mView.handleError(false, purpose, _result._responseCode, _result._response);
                    }
                } else {
                    mView.handleError(false, purpose, _result._responseCode, _result._response);
                }
            }
        } else if (TextUtils.equals(purpose, GetMediaInfoByCodeLogic.class.getName())) {
            if (result._success) {
                mView.handleMediaInfo((MediaBean) result);
            } else {
                mView.handleError(false, purpose, result._responseCode, result._response);
            }
        } else if (TextUtils.equals(purpose, FollowMediaLogic.class.getName())) {
            if (result._success) {
                mView.handleAddSubscribe((CommonResponse) result);
            } else {
                mView.handleError(false, purpose, result._responseCode, result._response);
            }
        } else if (TextUtils.equals(purpose, DelFollowMediaLogic.class.getName())) {
            if (result._success) {
                mView.handleDelSubscribe((CommonResponse) result);
            } else {
                mView.handleError(false, purpose, result._responseCode, result._response);
            }
        }
    }


    /**
     * The callback checks mView for null before use, so a result that arrives while mView is null
     * is dropped. The params are passed through to ChannelUtil.requestChannelList unchanged.
     */
    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        ChannelUtil.requestChannelList(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                if (null != mView) {
                    mView.handleChannelListByCode(result);
                }
            }
        });
    }

    /**
     * The reply comes back in handleReply, where its status code chooses between
     * handleOtherSiteMedia and handleMediaInfo.
     */
    @Override
    public void getMediaInfo(GetMediaInfoParams params) {
        request(params, GetMediaInfoLogic.class);
    }

    @Override
    public void getMediaInfoByCode(GetMediaInfoByCodeParams params) {
        request(params, GetMediaInfoByCodeLogic.class);
    }


    @Override
    public void addSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void delSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

}
