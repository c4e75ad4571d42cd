/*
 * Presenter for the recommended media screen. Recommend list, follow, unfollow and group media
 * requests go through the inherited request method, each tagged with a logic class, and
 * handleSuccessReply hands each reply to the view by that tag. The channel list instead goes
 * through ChannelUtil with its own callback, so it never passes through handleSuccessReply.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

import helper.ChannelUtil;

public class SubscribeRecommendListPresenter extends BasePresenter<SubscribeRecommendListWrapper.View> implements SubscribeRecommendListWrapper.Presenter {

    public SubscribeRecommendListPresenter(Context context, SubscribeRecommendListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int status, String msg) {
        mView.handleError(isStatusError, logicName, status, msg);
    }

    /**
     * Follow and unfollow replies are both CommonResponse and are told apart only by the logic
     * class name in type. Group media replies reuse SubscribeRecommendListResult, the same type as
     * the recommend list.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T t, P params) {
        if (RequestRecommendListLogic.class.getName().equals(type)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) t);
        } else if (FollowMediaLogic.class.getName().equals(type)) {
            mView.handleAddSubscribe((CommonResponse) t);
        } else if (DelFollowMediaLogic.class.getName().equals(type)) {
            mView.handleDelSubscribe((CommonResponse) t);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(type)) {
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) t);
        }
    }

    /**
     * Follow and unfollow take the same FollowMediaParams. Only the logic class passed to request
     * decides which action is sent and which view callback receives the reply.
     */
    @Override
    public void requestAddSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams channelListParams) {
        // The context and params go straight to ChannelUtil, and the result comes back through the
        // anonymous callback rather than through handleSuccessReply.
        ChannelUtil.getChannelListByCode(context, channelListParams, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                // This result bypasses the request path, so the view is null-checked here. A null
                // view means the channel list is dropped with no error reported.
                if (mView != null) {
                    mView.handleChannelListByCode(result);
                }
            }
        });

    }

    @Override
    public void requestDelSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams mediaListParams) {
        request(mediaListParams, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void requestRecommendList() {
        request(RequestRecommendListLogic.class);
    }
}
