/*
 * Presenter for subscribing to and unsubscribing from media, with no view: it is built with a null
 * view. Error messages are shown as a toast, and successful replies are turned into a
 * MediaFollowEvent handed to EventBus.getDefault().post, which carries the media id and a state of 1 for follow or
 * 0 for unfollow.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import util.ToastHelper;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.SubRecommendWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubRecommendPresenter extends BasePresenter<IBaseView> implements SubRecommendWrapper.Presenter {
    public SubRecommendPresenter(Context context) {
        // No view is attached, so handleError and handleSuccessReply never call mView.
        super(context, null);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int statusCode, String errorMsg) {
        ToastHelper.show(errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T res, P params) {
        // The cast runs before the type check, so every success reply routed here must carry
        // FollowMediaParams. Both request methods below send that type.
        FollowMediaParams followMediaParams = (FollowMediaParams) params;
        if (FollowMediaLogic.class.getName().equals(type)) {
            // State 1 marks a follow, sent after requestAddSubscribe succeeds.
            EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(),1));
        } else if (DelFollowMediaLogic.class.getName().equals(type)) {
            // State 0 marks an unfollow, sent after requestDelSubscribe succeeds.
            EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(),0));
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
