/*
 * The playback of a media account's show-live that has ended (AlLivePlayBackWrapper): the
 * recording plays with its title and counts a view, the live's comments show (getCommentList) and
 * a comment sent joins them, the account can be followed (isSubscribe gives the state), the live
 * praised with its count, and the products shown in the live are listed from the live's shop file
 * (getShopList): a product's buy opens its page, its explain replay seeks to where it was shown.
 * Gifts are sent and the fans rank shows as in the live.
 */
package com.dravator.basic.core.gift;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.holder.LiveShopHolder;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.response.allive.ShopBean;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.presenter.allive.AlLivePlayBackPresenter;
import com.dravator.basic.dao.wrapper.allive.AlLivePlayBackWrapper;

import app.support.NavigationHelper;
import network.HttpClientManager;
import sh.LiveHolderConfig;
import vh.ShopActionListener;

@Route(path = "/gift/AlLivePlayBackActivity")
public class AlLivePlayBackActivity extends AlLiveBaseActivity<AlLivePlayBackPresenter>
        implements AlLivePlayBackWrapper.View, ShopActionListener {

    public LiveHolderAdapter<ShopBean> shops;

    @Override
    public void initView2() {
        presenter = new AlLivePlayBackPresenter(this, this);
        super.initView2();
        shops = new LiveHolderAdapter<>(R.layout.item_live_shop, new LiveShopHolder(new LiveHolderConfig(7, this)));
        RecyclerView shopList = findViewById(R.id.rv_shops);
        shopList.setLayoutManager(new LinearLayoutManager(this));
        shopList.setAdapter(shops);
        AddReadCountParams read = new AddReadCountParams();
        read.setId(contentId);
        presenter.addViewCount(read);
        IsSubscribeParams subscribe = new IsSubscribeParams();
        subscribe.mediaId = live.getMediaId();
        presenter.isSubscribe(subscribe);
        presenter.getShopList(HttpClientManager.baseUrl + "json/shop/" + contentId + ".json");
        loadComments();
    }

    @Override
    public void loadComments() {
        PlayBackCommentParams params = new PlayBackCommentParams();
        params.contentId = contentId;
        presenter.getCommentList(params);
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
    public void setPresenter(AlLivePlayBackWrapper.Presenter presenter) {
    }

    @Override
    public void handleCommentList(CommentListResponse response) {
        showComments(response.getList());
    }

    @Override
    public void handleShopList(ShopListResponse response) {
        shops.setRows(response.list);
    }

    @Override
    public void onBuyClick(String shopUrl) {
        NavigationHelper.openWebPage(this, 4, shopUrl, null, true, false);
    }

    @Override
    public void onShowBackClick(ShopBean item) {
        player.seekTo(item.getExplainTime());
    }

    @Override
    public void onExplainClick(ShopBean item, int position) {
        // only the anchor's own shop (type 5) offers explaining
    }

    @Override
    public void handleAddViewCount(CommonResponse response) {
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
}
