/*
 * A media account's show-live as a viewer sees it (AlLiveDetailFragmentWrapper): the live plays
 * with its title, the live room's chat is entered (enterIMRoom gives its messages so far) and
 * shows, a comment sent joins it, the account can be followed or unfollowed (isSubscribe gives the
 * state) and the live praised with its count; a gift is sent (the recharge dialog when the coins
 * are short) and the fans rank shows. The room's hosting calls (link-mic, muting, the anchor's shop
 * choice) are not asked by a viewer.
 */
package com.dravator.basic.core.gift;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.presenter.allive.AlLiveDetailFragmentPresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveDetailFragmentWrapper;

@Route(path = "/gift/AlLiveDetailActivity")
public class AlLiveDetailActivity extends AlLiveBaseActivity<AlLiveDetailFragmentPresenter>
        implements AlLiveDetailFragmentWrapper.View {

    @Override
    public void initView2() {
        presenter = new AlLiveDetailFragmentPresenter(this, this);
        super.initView2();
        IsSubscribeParams subscribe = new IsSubscribeParams();
        subscribe.mediaId = live.getMediaId();
        presenter.isSubscribe(subscribe);
        loadComments();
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

    // A viewer asks none of the room's hosting calls.

    @Override
    public void handlSelectingShop(SelectShopResponse response) {
    }

    @Override
    public void handleCancelKickMember(CommonResponse response) {
    }

    @Override
    public void handleGetAvRoomLivingInfo(AvRoomLivingInfoResponse response) {
    }

    @Override
    public void handleIsInShutUp(IsInShutupListResponse response) {
    }

    @Override
    public void handleLinkSignOut() {
    }
}
