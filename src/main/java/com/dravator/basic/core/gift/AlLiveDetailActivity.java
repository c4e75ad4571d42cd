/*
 * A media account's show-live as a viewer sees it (AlLiveDetailFragmentWrapper): the live plays
 * with its title, the live room's chat is entered (enterIMRoom gives its messages so far) and
 * shows, a comment sent joins it, the account can be followed or unfollowed (isSubscribe gives the
 * state) and the live praised with its count; a gift is sent (the recharge dialog when the coins
 * are short) and the fans rank shows. A viewer asks to link (fansJoinAvRoom); when the room's link
 * info (getAvRoomLivingInfo) says the viewer is linked, the RTC engine joins the room's channel,
 * and the linked users show; hanging up, or leaving the room, signs the viewer out of the link
 * (linkSignOut) and leaves the channel. The room's hosting calls (muting, the anchor's shop
 * choice) are not asked by a viewer.
 */
package com.dravator.basic.core.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.FansJoinAVRoomParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.LinkSignOutParams;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.presenter.allive.AlLiveDetailFragmentPresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveDetailFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import app.api.LiveApiService;
import app.support.NavigationHelper;
import app.user.UserManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.ToastHelper;

@Route(path = "/gift/AlLiveDetailActivity")
public class AlLiveDetailActivity extends AlLiveBaseActivity<AlLiveDetailFragmentPresenter>
        implements AlLiveDetailFragmentWrapper.View {

    /** The channel of the room this viewer is linked in, or joining, through the RTC engine, or null. */
    public String linkedChannel;

    @Override
    public void initView2() {
        presenter = new AlLiveDetailFragmentPresenter(this, this);
        super.initView2();
        IsSubscribeParams subscribe = new IsSubscribeParams();
        subscribe.mediaId = live.getMediaId();
        presenter.isSubscribe(subscribe);
        loadComments();
        TextView link = findViewById(R.id.tv_link_mic);
        link.setVisibility(View.VISIBLE);
        link.setText(R.string.live_link_apply);
        link.setOnClickListener(v -> link());
        presenter.getAvRoomLivingInfo(roomParams());
    }

    public RoomLiveINfoParams roomParams() {
        RoomLiveINfoParams params = new RoomLiveINfoParams();
        params.contentId = contentId;
        return params;
    }

    /** Asks to link (signed in), or hangs up when linked. */
    public void link() {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.toLogin(this);
            return;
        }
        if (linkedChannel != null) {
            LinkSignOutParams params = new LinkSignOutParams();
            params.contentId = contentId;
            presenter.linkSignOut(params);
            return;
        }
        FansJoinAVRoomParams params = new FansJoinAVRoomParams();
        params.contentId = contentId;
        calls.add(Observable.fromCallable(() -> new LiveApiService(this).fansJoinAvRoom(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if (reply._success && reply.status == 200) {
                        presenter.getAvRoomLivingInfo(roomParams());
                    } else {
                        ToastHelper.show(reply.msg);
                    }
                }, error -> ToastHelper.show(error.getMessage())));
    }

    /** Joins the room's channel; the engine reports on a thread of its own. */
    public void joinChannel(String channel) {
        AliRtcEngine engine = AliRtcEngine.getInstance(getApplicationContext());
        engine.setRtcEngineEventListener(new AliRtcEngineEventListener() {
            @Override
            public void onJoinChannelResult(int result, String joined, String userId, int elapsed) {
                runOnUiThread(() -> {
                    if (result != 0) {
                        linkedChannel = null;
                        ToastHelper.show(R.string.rtc_join_failed);
                        return;
                    }
                    linkedChannel = joined;
                    ((TextView) findViewById(R.id.tv_link_mic)).setText(R.string.rtc_hang_up);
                });
            }

            @Override
            public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    linkedChannel = null;
                    ((TextView) findViewById(R.id.tv_link_mic)).setText(R.string.live_link_apply);
                    presenter.getAvRoomLivingInfo(roomParams());
                });
            }
        });
        linkedChannel = channel;
        engine.joinChannel(null, channel, UserManager.getInstance().getUserId(),
                UserManager.getInstance().getOrCreateUserInfo().getUsername());
    }

    @Override
    public void loadComments() {
        EnterIMRoomParams params = new EnterIMRoomParams();
        params.contentId = contentId;
        presenter.enterIMRoom(params);
    }

    @Override
    public void follow(AlLiveAppraiseParams params, boolean follow) {
        if (follow) {
            presenter.appraise(params);
        } else {
            presenter.cancelAppraise(params);
        }
    }

    @Override
    public void praise() {
        AddShowLivePraiseParams params = new AddShowLivePraiseParams();
        params.contentId = contentId;
        presenter.addShowLivePraise(params);
    }

    @Override
    public void setPresenter(AlLiveDetailFragmentWrapper.Presenter presenter) {
    }

    @Override
    public void handleEnterIMRoom(EnterIMRoomResponse response) {
        showComments(response.list);
    }

    @Override
    public void loadGifts(GetGiftListParams list, QueryFansRankParams rank) {
        presenter.getGiftList(list);
        presenter.queryMyAccount();
        presenter.queryFansRank(rank);
    }

    @Override
    public void sendGift(LiveSendGiftParams params) {
        presenter.sendGift(params);
    }

    @Override
    public void loadRank(QueryFansRankParams rank) {
        presenter.queryFansRank(rank);
    }

    // A viewer asks none of the room's hosting calls; handleGetAvRoomLivingInfo and handleLinkSignOut
    // take the link-mic replies.

    @Override
    public void handlSelectingShop(SelectShopResponse response) {
    }

    @Override
    public void handleCancelKickMember(CommonResponse response) {
    }

    @Override
    public void handleGetAvRoomLivingInfo(AvRoomLivingInfoResponse response) {
        List<String> names = new ArrayList<>();
        if (response.linkList != null) {
            for (AvRoomLivingInfoResponse.LinkUser user : response.linkList) {
                names.add(user.userName);
            }
        }
        TextView users = findViewById(R.id.tv_link_users);
        users.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        users.setText(getString(R.string.live_link_users, TextUtils.join("、", names)));
        if (response.isLink == 1 && linkedChannel == null) {
            joinChannel(response.channelId);
        }
    }

    @Override
    public void handleIsInShutUp(IsInShutupListResponse response) {
    }

    @Override
    public void handleLinkSignOut() {
        AliRtcEngine.getInstance(getApplicationContext()).leaveChannel();
    }

    /** Leaving the room while linked hangs up as 挂断 does: out of the link (linkSignOut) and the channel. */
    @Override
    public void onDestroy() {
        if (linkedChannel != null) {
            LinkSignOutParams params = new LinkSignOutParams();
            params.contentId = contentId;
            Observable.fromCallable(() -> new LiveApiService(getApplicationContext()).linkSignOut(params))
                    .subscribeOn(Schedulers.io())
                    .subscribe(reply -> { }, error -> { });
            handleLinkSignOut();
        }
        AliRtcEngine.getInstance(getApplicationContext()).setRtcEngineEventListener(null);
        super.onDestroy();
    }
}
