/*
 * Sends requests for two kinds of pai list, a "can pai" check, media-id registration and user info
 * through the base presenter's request call. Each reply comes back to handleReply with the name of
 * the logic class that served it, and handleReply passes a passing reply to the matching view
 * callback and a failing one to the view's handleError. Both list requests end in the same view
 * callback. The presenter keeps no state of its own between calls.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;

import response.ReplyResponse;

public class PaiListPresenter extends BasePresenter<PaiListWrapper.View> implements PaiListWrapper.Presenter {

    public PaiListPresenter(Context context, PaiListWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int responseCode, String responseMsg) {
        mView.handleError(isStatusError, tag, responseCode, responseMsg);
    }

    /**
     * Tags are full class names, so a reply whose tag matches no branch never reaches the view.
     */
    @Override
    public <T extends ReplyResponse, P extends Parcelable> void handleReply(String logicTag, T response, P params) {
        if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), logicTag)) {
            // 能否拍拍
            if (response instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) response;
                // Status 200 and 203 are both passed on as a result, while any other status, e.g.
                // 500, goes to handleError with the reply's msg. A reply that is not a
                // BaseResponse is ignored here.
                if (baseResponse.status == 200 || baseResponse.status == 203) {
                    // The cast assumes this logic always yields a CanPaiPaiResponse, since any
                    // other BaseResponse subtype would throw ClassCastException.
                    mView.handleCanPaipai((CanPaiPaiResponse) baseResponse);
                } else {
                    mView.handleError(baseResponse._success, logicTag, baseResponse._responseCode, baseResponse.msg);
                }
            }
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), logicTag)) {
            // 我的拍拍
            NewsContentResult newsContentResult = (NewsContentResult) response;
            // All three tests must pass. A reply with _success true and status 200 but a null list
            // still goes to handleError, with the raw _response text as its message.
            if (newsContentResult._success && newsContentResult.status == 200 && null != newsContentResult.getList()) {
                mView.handlePaiList(newsContentResult);
            } else {
                mView.handleError(newsContentResult._success, logicTag, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), logicTag)) {
            // 全部拍拍
            NewsContentResult newsContentResult = (NewsContentResult) response;
            // This branch uses the same rule and the same view callback as the personal list, so
            // both kinds of list arrive through handlePaiList.
            if (newsContentResult._success && newsContentResult.status == 200 && null != newsContentResult.getList()) {
                mView.handlePaiList(newsContentResult);
            } else {
                mView.handleError(newsContentResult._success, logicTag, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RegisterMediaLogic.class.getName(), logicTag)) {
            // 注册媒体id
            MediaIdCreateResponse mediaIdCreateResponse = (MediaIdCreateResponse) response;
            // Unlike the list branches, only status is tested here, and _success is forwarded to
            // handleError without being checked.
            if (mediaIdCreateResponse.status == 200) {
                mView.handleRegisterMediaId(mediaIdCreateResponse);
            } else {
                mView.handleError(mediaIdCreateResponse._success, logicTag, response._responseCode, mediaIdCreateResponse._response);
            }
        }else if (TextUtils.equals(UserInfoLogic.class.getName(), logicTag)) {
            UserInfoParams userInfoParams = (UserInfoParams) params;
            UserInfoBean userInfoBean = (UserInfoBean) response;
            // The cast above has already run. A null params passes that cast and is skipped here,
            // which leaves us unset on the bean.
            if (null != userInfoBean && null!=params){
                // Copies us from the request params onto the reply bean before the view sees it.
                userInfoBean.setUs(userInfoParams.us);
            }

            // This runs even when the bean is null, so the view must cope with a null user info.
            mView.handleUserInfo(userInfoBean);
        }
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams getMyPaipaiParams) {
        // The result returns through handleReply under GetMyPaipaiListLogic's class name.
        request(getMyPaipaiParams, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams obtainAllPaiParams) {
        request(obtainAllPaiParams, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestCanPaiPai(CommonParams commonParams) {
        request(commonParams, CanPaiPaiMediaLogic.class);
    }

    @Override
    public void requestMediaId(CommonParams commonParams) {
        request(commonParams, RegisterMediaLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

}
