/*
 * The news list of one channel (the "channel" argument): the paged list page of
 * app.permission.BaseNewsListFragment whose pages come from NewsFragmentPresenter.requestNewsData
 * (the channel's list file on page 1, else the list endpoint) and arrive in handleNewsListResult.
 * onListDataLoaded binds a page (page 1 replaces the rows, a short page ends loading more) and
 * on the first page onFirstPageLoaded asks for the channel's carousel and loadExtraContent puts the
 * channel's sub-channels up as a navigation header. Above the rows sit, as list headers built with
 * the view, the top header, the carousel (mBannerView, bannerList) and the header rows
 * (headerAdapter), each hidden while it has nothing to show. Rows are drawn by
 * the news item holders (NewsListQuickAdapter) and a tap opens the item. A float entry (floatBean)
 * can be shown over the list; a re-tap of the tab (RefreshEvent) goes to the top and refreshes.
 * Subclasses override the hooks (isPrimaryPage, onPageShown/onPageHidden, setupCarouselPager...).
 */
package app.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.NewsListQuickAdapter;
import app.support.NavigationHelper;
import news.reporter.ChannelNavAdapter;

public abstract class BaseNewsListFragment extends app.permission.BaseNewsListFragment implements NewsFragmentWrapper.View {

    /** The channel whose news the page lists. */
    public ChannelBean channel;
    public NewsFragmentPresenter presenter;
    /** The last first page shown, shown again by applyPageData when the view is rebuilt. */
    public NewsContentResult pageData;
    /** The carousel items of the channel. */
    public List<NewsItemBean> bannerList = new ArrayList<>();
    public BannerView mBannerView;
    /** Header rows above the list (and above the carousel: the top header). */
    public RecyclerView headerLayout;
    public HeaderAdapter headerAdapter;
    public RecyclerView topHeaderLayout;
    public HeaderAdapter topHeaderAdapter;
    /** The list headers' container: top header, carousel, header rows. */
    public LinearLayout headerContainer;
    /** A float entry waiting for the view, and the view showing one. */
    public PopDataBean floatBean;
    public View floatView;
    /** The pop-up advert shown over the page, at most one. */
    public PopAdvertDialog popDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
        }
    }

    public ChannelBean getChannelBean() {
        return channel;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        NewsListQuickAdapter quickAdapter = new NewsListQuickAdapter(context);
        quickAdapter.getNewsAdapter().channel = channel;
        return quickAdapter;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        presenter = new NewsFragmentPresenter(context, this);
        if (adapter != null) {
            prepareHeaders();
        }
        onViewReady();
    }

    /** The views are bound and the presenter made. */
    public void onViewReady() {
    }

    /** Shows a first page kept from before (nothing when there is none). */
    public void applyPageData(NewsContentResult data) {
        if (data != null && data.getList() != null && adapter != null && adapter.getData().isEmpty()) {
            handleNewsList(new ArrayList<>(data.getList()));
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        if (presenter instanceof NewsFragmentPresenter) {
            this.presenter = (NewsFragmentPresenter) presenter;
        }
    }

    @Override
    public void requestNewsList() {
        if (presenter != null) {
            presenter.requestNewsData(isRefresh, false, !isRefresh, channel, pageNum);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        if (result == null) {
            result = new NewsContentResult();
        }
        onListDataLoaded(result);
    }

    /** A page arrived: page 1 replaces the rows (then onFirstPageLoaded), later pages are added. */
    public void onListDataLoaded(NewsContentResult newsContentResult) {
        List<NewsItemBean> list = newsContentResult.getList() == null ? new ArrayList<>() : newsContentResult.getList();
        distinct(list);
        handleNewsList(list);
        noMoreData(list.size() < pageSize);
        if (isRefresh) {
            pageData = newsContentResult;
            onFirstPageLoaded(newsContentResult);
        }
    }

    /** The first page arrived: the carousel and the extras of the channel are asked for. */
    public void onFirstPageLoaded(NewsContentResult newsContentResult) {
        requestBanner();
        loadExtraContent();
    }

    /** Asks for the channel's carousel; it arrives in handleBannerResult. */
    public void requestBanner() {
        if (presenter == null || channel == null || TextUtils.isEmpty(channel.getCarouselJsonPath())) {
            return;
        }
        CarouseListParams params = new CarouseListParams();
        params.setCarouselJsonPath(channel.getCarouselJsonPath());
        presenter.requestBannerList(params);
    }

    /** Extras of the channel: its sub-channels as a navigation header. */
    public void loadExtraContent() {
        if (channel != null && channel.getSubChannelList() != null && !channel.getSubChannelList().isEmpty()) {
            prepareHeaders();
            headerLayout.setVisibility(View.VISIBLE);
            headerAdapter.setHeader(true, new ChannelHeaderData(ChannelNavAdapter.TYPE_CHANNEL_NAV, channel.getSubChannelList()));
            onHeaderDataChanged();
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            return;
        }
        prepareHeaders();
        headerLayout.setVisibility(View.VISIBLE);
        headerAdapter.setHeader(true, new ChannelHeaderData(ChannelNavAdapter.TYPE_CHANNEL_NAV, result.getList()));
        onHeaderDataChanged();
    }

    /** The carousel arrived: shown above the list when it has items, hidden otherwise. */
    @Override
    public void handleBannerResult(NewsContentResult bannerResult) {
        prepareHeaders();
        bannerList = bannerResult == null || bannerResult.getList() == null ? new ArrayList<>() : bannerResult.getList();
        if (bannerList.isEmpty()) {
            mBannerView.setVisibility(View.GONE);
            return;
        }
        mBannerView.setVisibility(View.VISIBLE);
        setupCarouselPager();
    }

    /** Fills the carousel with bannerList. */
    public void setupCarouselPager() {
        mBannerView.initBanner(context, bannerList, 2, AppThemeInstance.getInstance().getBannerConfig());
    }

    /** Builds the list headers once: the top header, the carousel and the header rows. */
    public void prepareHeaders() {
        if (headerContainer != null) {
            return;
        }
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        topHeaderLayout = new RecyclerView(context);
        topHeaderLayout.setLayoutManager(new LinearLayoutManager(context));
        topHeaderAdapter = new HeaderAdapter(context);
        topHeaderAdapter.bindChannel(channel);
        topHeaderLayout.setAdapter(topHeaderAdapter);
        topHeaderLayout.setVisibility(View.GONE);
        headerContainer.addView(topHeaderLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBannerView = new BannerView(context);
        mBannerView.setOnItemClickListener((item, position) -> NavigationHelper.openNewsDetail(context, item));
        mBannerView.setVisibility(View.GONE);
        headerContainer.addView(mBannerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200)));
        headerLayout = new RecyclerView(context);
        headerLayout.setLayoutManager(new LinearLayoutManager(context));
        headerAdapter = new HeaderAdapter(context);
        headerAdapter.bindChannel(channel);
        headerLayout.setAdapter(headerAdapter);
        headerLayout.setVisibility(View.GONE);
        headerContainer.addView(headerLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(headerContainer, 0);
    }

    /** The header rows changed: a header without rows is hidden. */
    public void onHeaderDataChanged() {
        if (headerAdapter != null && headerAdapter.getItemCount() == 0) {
            headerLayout.setVisibility(View.GONE);
        }
    }

    /** Shows the float entry at the bottom right of the page; a tap opens its page. */
    public void showFloatNews(PopDataBean bean) {
        if (bean == null || !(rootView instanceof ViewGroup)) {
            return;
        }
        if (floatView != null) {
            ((ViewGroup) rootView).removeView(floatView);
        }
        TextView entry = new TextView(context);
        entry.setText(bean.getFloatTitle());
        entry.setBackgroundColor(0xCCFFFFFF);
        entry.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));
        entry.setOnClickListener(v -> NavigationHelper.openWebPage(context, 4, bean.getFloatUrl(), null, true, false));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, SizeUtils.dp2px(15), SizeUtils.dp2px(60));
        ((ViewGroup) rootView).addView(entry, params);
        floatView = entry;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Whether this is the first page of the home tab (the first news page says so). */
    public boolean isPrimaryPage() {
        return false;
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        onPageShown();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        onPageShown();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        onPageHidden();
    }

    /** The page became visible. */
    public void onPageShown() {
    }

    /** The page went out of sight. */
    public void onPageHidden() {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
        Object item = quickAdapter.getData().get(position);
        if (item instanceof NewsItemBean) {
            NavigationHelper.openNewsDetail(context, (NewsItemBean) item);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        finishRefreshLayout();
        if (adapter != null && adapter.getData().isEmpty() && emptyLayout != null) {
            emptyLayout.setErrorType(com.dravator.basic.common.widget.EmptyLayout.NETWORK_ERROR);
        }
    }

    /** The tab was tapped again: a page in sight goes to the top and refreshes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (!isVisible() || !getUserVisibleHint() || (event.getFragment() != null && event.getFragment() != this)) {
            return;
        }
        scrollToTop();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /** The carousel over the list: news items that turn by themselves; a tap opens the item. */
    public static class BannerView extends CommonCarouselView<NewsItemBean> {

        public BannerView(Context context) {
            super(context);
        }

        public void initBanner(Context context, List<NewsItemBean> list, int style, int config) {
            bindData(context, list, style, selectedColor);
        }

        /** The callback gets the index of the item in the list, not the looping page. */
        public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (!items.isEmpty()) {
                        callback.onPageSelected(position % items.size());
                    }
                }
            });
        }

        /** Colours the current page's dot. */
        public void setThemeColor(int color) {
            selectedColor = color;
        }
    }

    /**
     * Header rows above the list, each kind (item type) at most once; besides the channel
     * navigator's kinds, the service news (20004) and the two leader-special items (20018) are
     * news lists like the pinned news.
     */
    public static class HeaderAdapter extends ChannelNavAdapter {

        public HeaderAdapter(Context context) {
            super(context);
            addItemType(20004, com.dravator.basic.core.R.layout.header_leader_topic, HeaderLeaderTopicHolder.class);
            addItemType(20018, com.dravator.basic.core.R.layout.header_leader_topic, HeaderLeaderTopicHolder.class);
        }

        /** With replace the header is the only row, else it is put in with the others. */
        public void setHeader(boolean replace, ChannelHeaderData headerData) {
            if (replace) {
                setHeaderData(headerData);
            } else {
                updateHeader(headerData);
            }
        }

        /** Puts the header in place of the row of the same kind, or adds it. */
        public void updateHeader(ChannelHeaderData headerData) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getItemType() == headerData.getItemType()) {
                    dataList.set(i, headerData);
                    notifyItemChanged(i);
                    return;
                }
            }
            dataList.add(headerData);
            notifyItemInserted(dataList.size() - 1);
        }

        public void removeHeader(int itemType) {
            for (int i = dataList.size() - 1; i >= 0; i--) {
                if (dataList.get(i).getItemType() == itemType) {
                    dataList.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }
    }
}
