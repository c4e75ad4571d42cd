/*
 * Shows a paged news list for subscription content and picks its data source from the type
 * argument: 0 loads hot news, 1 followed news and 2 a keyword search. A non-empty channelCode
 * switches hot and follow to code-based requests. Arguments arrive through the router bundle in
 * initBundle, and the presenter is made once in initData. After that, requestNewsList dispatches
 * on type with the inherited pageNum. Every result funnels through handleResult, which hands the
 * list to the base class and posts RefreshOrMoreEvent. In recommend mode the first hot page also
 * fetches a recommend list, which becomes a card kept in subListBean at row 0 and re-prepended on
 * later refreshes.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.dravator.basic.subscribe.R;

import news.reporter.BaseAdapter2;
import news.reporter.NewsListAdapter;

import base.BaseFragment;

import app.support.NavigationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.api.LocalStateStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistics.StatisticsManager;

@Keep
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends BaseFragment implements SubscribeNewsListWrapper.View, BaseAdapter2.OnItemEventListener, BaseAdapter2.ItemClickListener {

    /**
     * Synthetic card item built from the recommend list; once created it is kept for the
     * fragment's life and prepended to every refreshed hot page, so the card survives the base
     * class replacing the list.
     */
    private NewsItemBean subListBean;
    /**
     * Created once in initData; the init*List helpers send nothing while it is still null.
     */
    private SubscribeNewsListWrapper.Presenter presenter;
    /**
     * 1 is the follow list and 2 is search; 3 only switches the adapter layout, and
     * requestNewsList sends no request for it.
     */
    public int type;//0--为热门
    /**
     * Sent with hot and follow requests only; search and code-based requests ignore it.
     */
    private boolean needCache = false;
    /**
     * 1 enables the recommend card for the hot list; 3 turns off load-more and makes refreshEvent
     * only scroll to the top.
     */
    private int recommendType;//==1为推荐
    public String searchKey;
    public String channelName;//栏目名称
    /**
     * When non-empty, hot and follow requests go through code-based presenter calls that send only
     * the page number.
     */
    public String channelCode;//订阅号code

    /**
     * Built by the router from its registered path, so the fragment gets its arguments as a
     * bundle; keys not set here read back as 0 or null in initBundle.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean needCache) {
        return (SubscribeNewsFragment) ARouter.getInstance()
                .build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type)
                .withString("searchKey", searchKey)
                .withBoolean("needCache", needCache)
                .navigation();
    }

    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, int recommendType, boolean needCache, String extra, String channelName, String channelCode) {
        return (SubscribeNewsFragment) ARouter.getInstance()
                .build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type)
                .withInt("recommendType", recommendType)
                .withString("searchKey", searchKey)
                .withBoolean("needCache", needCache)
                .withString("channelName", channelName)
                .withString("channelCode", channelCode)
                .navigation();
    }

    /**
     * Missing keys fall back to Bundle defaults: 0 for ints, false for booleans and null for
     * strings.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getInt("type");
        needCache = bundle.getBoolean("needCache");
        recommendType = bundle.getInt("recommendType");
        searchKey = bundle.getString("searchKey");
        channelName = bundle.getString("channelName");
        channelCode = bundle.getString("channelCode");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The null check keeps a repeated initData from creating and starting a second presenter.
        if (presenter == null) {
            presenter = new SubscribeNewsListPresenter(getContext(), this);
            presenter.start();
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if (type == 3) {
            adapter.setLayoutType(NewsListAdapter.TYPE_MEDIA);
        }

        // Only recommendType 3 turns load-more off; otherwise refresh is enabled and load-more
        // stays as the base class set it.
        if (recommendType == 3) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }

    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // Types outside 0 to 2 fall through without a request.
        switch (type) {
            case 0:
                initHotList(pageNum);
                break;
            case 1:
                initFollowList(pageNum);
                break;
            case 2:
                initSearchList(pageNum);
                break;
        }

    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Posts the same event as the success path so listeners can end their refresh state; an
        // empty state is shown only when nothing has been loaded yet.
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        if (adapter != null && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }


    @Override
    public void handleSearchListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    @Override
    public void handleHotListResult(NewsContentResult newsContentResult) {
        // Runs on a refresh once the card exists: for example, a fresh page of 10 items becomes
        // 11, with the card at index 0.
        if (subListBean != null && isRefresh) {
            List<NewsItemBean> list = newsContentResult.getList();
            if (list == null) {
                list = new ArrayList<>();
                newsContentResult.setList(list);
            }
            list.add(0, subListBean);
        }
        handleResult(newsContentResult);
        // The recommend request follows only the first hot page in recommend mode, so paging
        // further does not refetch it.
        if (type == 0 && recommendType == 1 && pageNum == 1) {
            loadRecommend();
        }
    }

    @Override
    public void handleFollowListResult(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
        // The shared local state is cleared only after the follow list has been handed to the
        // adapter.
        LocalStateStore.clear();
    }

    /**
     * Always posts the true event, then posts a false event when this is the last page: with
     * pageNum 3 and pages 3 both events go out; with pageNum 2 only the first does.
     */
    private void handleResult(NewsContentResult newsContentResult) {
        handleNewsList(newsContentResult.getList());
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        if (pageNum >= newsContentResult.getPages()) {
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));

        }
    }

    @Override
    public void handleNewsList(NewsContentResult newsListResult) {
        handleResult(newsListResult);
    }

    private void loadRecommend() {
        // Repeats the caller's guard so the method sends nothing outside hot recommend mode,
        // whoever calls it.
        if (type == 0 && recommendType == 1) {
            presenter.requestRecommendList();
        }
    }

    /**
     * A null or empty result leaves any existing card untouched.
     */
    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        if (result.getList() != null && !result.getList().isEmpty()) {
            ArrayList<NewsItemBean> newsList = new ArrayList<>();
            // Each SubscribeBean is wrapped in its own NewsItemBean so the card's content list
            // holds list items.
            for (SubscribeBean sub : result.getList()) {
                NewsItemBean bean = new NewsItemBean();
                bean.setSubscribeBean(sub);
                newsList.add(bean);
            }
            // The first result builds the card with a random id, inserts it at row 0 and scrolls
            // up; later results only swap its content and rebind row 0 with a payload, which
            // assumes the card is still at row 0.
            if (subListBean == null) {
                subListBean = new NewsItemBean();
                subListBean.setId(UUID.randomUUID().toString());
                subListBean.setContentType(20);
                StyleCardBean styleCardBean = new StyleCardBean();
                styleCardBean.setTitle(getString(R.string.recommend_follow));
                styleCardBean.setLogoRes(R.drawable.icon_recommend_subscribe_red);
                styleCardBean.setCardType(4);
                styleCardBean.setContentList(newsList);
                subListBean.setStyleCardBean(styleCardBean);
                adapter.insertItem(0, subListBean);
                recyclerView.scrollToPosition(0);
            } else {
                subListBean.getStyleCardBean().setContentList(newsList);
                adapter.notifyItemChanged(0, NewsListAdapter.PAYLOAD_UPDATE);
            }
        }
    }


    @Override
    public void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(type == 2 ? 17 : EmptyLayout.NO_CONTENT);

    }

    /**
     * Left empty because the presenter is made in initData.
     */
    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {

    }


    @Override
    public void itemClick(int position, Object item, View view) {
        NewsItemBean newsItemBean = (NewsItemBean) item;
        AudioBean audioBean = null;
        // Only content types 5 and 15 get an AudioBean: a search key wins, then hot maps to 5 and
        // follow to 4; any other type leaves the bean's default source.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean = new AudioBean();
            if (!TextUtils.isEmpty(searchKey)) {
                audioBean.setFromType(0);
            } else if (type == 0) {
                audioBean.setFromType(5);//关注热门来源
            } else if (type == 1) {
                audioBean.setFromType(4);//关注来源
            }
        }
        NavigationHelper.openNewsDetail(context, newsItemBean, audioBean);
        // The statistics record uses this fragment's channelName, not a name taken from the item.
        StatisticsManager.getInstance().recordEvent(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), channelName);

    }

    private void initHotList(int pageNum) {
        HotListParams hotListParams = new HotListParams();
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);
        hotListParams.setNeedCache(needCache);
        if (presenter != null) {
            // The code-based call takes only channelCode and pageNum, so page size and the cache
            // flag are not sent.
            if (TextUtils.isEmpty(channelCode)) {
                presenter.requestHotList(hotListParams);
            } else {
                presenter.requestMediaNewsByCode(channelCode, pageNum);
            }
        }
    }

    /**
     * Mirrors initHotList: an empty channelCode uses the full params, otherwise only the code and
     * page go out.
     */
    private void initFollowList(int pageNum) {
        FollowListParams followListParams = new FollowListParams();
        followListParams.setPageNum(pageNum);
        followListParams.setPageSize(pageSize);
        followListParams.setNeedCache(needCache);
        if (presenter != null) {
            if (TextUtils.isEmpty(channelCode)) {
                presenter.requestFollowList(followListParams);
            } else {
                presenter.requestAttentionNewsList(channelCode, pageNum);
            }

        }
    }

    /**
     * Unlike the other two helpers, this sets no cache flag and has no channelCode branch.
     */
    private void initSearchList(int pageNum) {
        HotListParams hotListParams = new HotListParams();
        hotListParams.setKeyword(searchKey);
        hotListParams.setPageNum(pageNum);
        hotListParams.setPageSize(pageSize);
        if (presenter != null) {
            presenter.requestSearchList(hotListParams);
        }
    }

    /**
     * Runs on the main thread; reloads from the top after the follow list changes so new follows
     * appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowListChangeEvent event) {
        refresh();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Routes through the base onRefresh, which handles the refresh layout's state.
     */
    public void refresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void refreshEvent(RefreshEvent event) {
        // In recommendType 3 the base refresh handling is skipped and the list only scrolls to the
        // top.
        if (recommendType != 3) {
            super.refreshEvent(event);
        } else {
            recyclerView.scrollToPosition(0);
        }

    }
}
