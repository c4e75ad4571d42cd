/*
 * Adds primary-page extras to an inherited news list, with flags from AppFlavorConfig choosing
 * which ones run: a service grid or header, channel accounts, a leader-special pair, daily
 * headlines, pinned news per channel, and a leader card kept inside the list data. An immersive
 * carousel blends each page's color toward black and posts it as CarouselColorStateEvent, tinting
 * the refresh header and top header as well. HeaderAlphaScrollListener posts ScrollAlphaEvent
 * values as the list scrolls past the banner. The inherited hooks are overridden to run these
 * steps before the base behavior, after it, or instead of it. Sticky EventBus subscriptions show
 * float news and pop-up adverts, and isPrimaryPage always returns true, so every primary-page
 * guard here passes.
 */
package app.news.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bh.Logger;
import bh.SearchHistoryStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.support.NavigationHelper;
import app.support.TagUtil;
import support.EventDispatcher;

import dao.ServiceDao;
import app.api2.NewsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lj.AppFlavorConfig;
import helper.ChannelCacheManager;
import common.ChannelTypeMapper;
import helper.ChannelUtil;
import util.LifecycleTransformer;
import util.ResponseParser;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import adapter.LocalStateStore;

import network.HttpClientManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends BaseNewsListFragment {

    /**
     * Index of the leader card in the list data, with -1 meaning no card is present;
     * handleLeaderCardData writes it and insertLeaderCard reads it to put the card back into a
     * freshly loaded list.
     */
    public int leaderCardPosition = -1;
    /**
     * The single item that carries the leader card beans; it is reused across updates so its row
     * can be refreshed or moved in place, and it is set back to null only when the card is
     * removed.
     */
    public NewsItemBean leaderCardItem;
    /**
     * Created lazily by showGridNews and attached through adapter.addHeaderView; it is detached through
     * adapter.removeHeaderView and nulled when the service list is empty, so non-null means the grid is
     * currently attached.
     */
    public RecyclerView gridRecyclerView;

    // Tracked header state
    public boolean headerDark = false;
    /**
     * Replaced each time setHeaderStyle installs a new style; applyStatusColor tints it only when
     * it is non-null.
     */
    public SmartRefreshHeaderView ptrHeader;
    /**
     * Kept so attachScrollListener can remove the previous listener before adding a new one;
     * without that, repeated banner results would stack listeners that each post their own alpha
     * events.
     */
    public HeaderAlphaScrollListener mScrollListener;

    /**
     * Turns the banner's visible rectangle into a ScrollAlphaEvent on every meaningful scroll,
     * posting 1 whenever the banner is hidden, detached or at its resting place, and otherwise a
     * ratio of its clipped top to the tallest height seen.
     */
    public class HeaderAlphaScrollListener extends RecyclerView.OnScrollListener {
        public Rect rect = new Rect();
        /**
         * Starts at SizeUtils.dp2px(200) and only ever grows to the largest rect.bottom observed, so the
         * divisor never shrinks during the listener's life.
         */
        public int headerHeight = SizeUtils.dp2px(200);

        @Override
        public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Deltas of 0 or 1 pixel are ignored, so tiny jitters post no events.
            if (Math.abs(dy) < 2) {
                return;
            }
            // With no visible banner attached to the window there is nothing to measure, so the
            // alpha is fixed at 1.
            if (mBannerView == null || mBannerView.getVisibility() != View.VISIBLE || !mBannerView.isAttachedToWindow()) {
                EventBus.getDefault().post(new ScrollAlphaEvent(1f));
                return;
            }
            // The same Rect is reused, so the global top is saved before getLocalVisibleRect
            // overwrites it; the later check compares both values.
            mBannerView.getGlobalVisibleRect(rect);
            int top = rect.top;
            mBannerView.getLocalVisibleRect(rect);
            // 全局与局部顶部均为0时，轮播图仍处于原位
            boolean isShow = rect.top == top && rect.top == 0;
            if (isShow) {
                EventBus.getDefault().post(new ScrollAlphaEvent(1f));
                return;
            }
            // A non-negative local top means part of the banner is clipped at its top; a negative
            // one falls to the else branch and posts 1.
            if (rect.top >= 0) {
                Logger.d("white-scrollY: " + rect.top);
                //获取最大的高度
                headerHeight = Math.max(rect.bottom, headerHeight);
                float value = rect.top * 1.0f;
                // Worked example: headerHeight 600 and local top 150 give 150 / 600 = 0.25; since
                // headerHeight is at least rect.bottom, the ratio stays within 0..1 while top does
                // not pass bottom.
                float alpha = Math.abs(value) / headerHeight;
                EventBus.getDefault().post(new ScrollAlphaEvent(alpha));
            } else {
                EventBus.getDefault().post(new ScrollAlphaEvent(1f));
            }
        }
    }

    @Override
    public void onListDataLoaded(final NewsContentResult newsContentResult) {
        // On a refresh the leader card is put into the new data before the base class binds it, so
        // a reload keeps the card at its last known position.
        if (isRefresh && isPrimaryPage()) {
            //leader card第一次正常插入
            insertLeaderCard(newsContentResult.getList());
        }
        super.onListDataLoaded(newsContentResult);
    }

    @Override
    public void onFirstPageLoaded(NewsContentResult newsContentResult1) {
        // With top news enabled on a refresh, the inherited first-page handling is skipped
        // entirely and replaced by the per-channel pinned news requests.
        if (isRefresh && isPrimaryPage() && AppThemeInstance.getInstance().isTopNewsEnabled()) {
            loadTopNewsChannels();
            return;
        }
        super.onFirstPageLoaded(newsContentResult1);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        applyPageData(pageData);
    }

    @Override
    public void loadExtraContent() {
        // The headline and service-header flavors take precedence over the channel-account flavor;
        // either path returns without calling super, so the inherited extras are not loaded for
        // them.
        if (isPrimaryPage()) {
            if (AppFlavorConfig.isHeadlineFlavor() || AppFlavorConfig.isServiceHeaderFlavor()) {
                //服务频道显示
                loadServiceNews();
                return;
            } else if (AppFlavorConfig.isChannelAccountFlavor()) {
                loadChannelAccounts();
                return;
            }
        }
        super.loadExtraContent();
    }

    @Override
    public void setupCarouselPager() {
        // The immersive carousel applies only to these flavors, and only when the immersive header
        // is on and the theme is not the fixed-header one; every other case uses the inherited
        // pager.
        if ((AppFlavorConfig.isCarouselHeaderFlavor() || AppFlavorConfig.isHeadlineFlavor() || AppFlavorConfig.isLeaderSpecialFlavor()) && isPrimaryPage()) {
            if (!ChannelTypeMapper.isImmersiveHeader() || AppThemeInstance.getInstance().isFixedHeaderTheme()) {
                super.setupCarouselPager();
                return;
            }
            //初始化背景色
            applyCarouselColor(0);
            //初始化透明度
            EventBus.getDefault().post(new ScrollAlphaEvent(0f));
            // Each page selection recolors the status area with that page's carousel color; page 0
            // is colored just above, before initBanner runs.
            mBannerView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    applyCarouselColor(position);
                }
            });
            mBannerView.initBanner(context, bannerList, 2, AppThemeInstance.getInstance().getBannerConfig());
            return;
        }
        super.setupCarouselPager();
    }

    /**
     * Invoked through the doFinally hook of every channel request in loadTopNewsChannels. It records the
     * channel id, and once as many ids as configured channels have reported, it builds the header
     * in configured order from the channels that made it into the map. Example: with A, B and C
     * configured and only A and C holding pinned items, the header gets [A, C].
     */
    private void collectTopNewsChannels(List<String> channelIdList, TopNewsInfo.SyChannelBean syChannelBean,
                                        List<TopNewsInfo.SyChannelBean> channelBeans, HashMap<String, TopNewsInfo.SyChannelBean> mapNewsChannels,
                                        TopNewsInfo topNewsInfo) throws Exception {
        if (!channelIdList.contains(syChannelBean.getChannelId())) {
            channelIdList.add(syChannelBean.getChannelId());
        }
        // The header is assembled only once, when the last outstanding channel reports; earlier
        // calls just record their id.
        if (channelIdList.size() == channelBeans.size()) {
            //按照顺序组装
            List<TopNewsInfo.SyChannelBean> topNewsBeanLit = new ArrayList<>();
            for (TopNewsInfo.SyChannelBean bean : channelBeans) {
                if (mapNewsChannels.get(bean.getChannelId()) != null) {
                    topNewsBeanLit.add(mapNewsChannels.get(bean.getChannelId()));
                }
            }
            showChannelHeader(topNewsInfo, topNewsBeanLit);
        }
    }

    /**
     * 加载各频道的置顶新闻
     */
    public final void loadTopNewsChannels() {
        // One request is issued per configured channel, and all of them share needLoadChannelList
        // and mapNewsChannels, which are filled in whatever order the responses arrive.
        TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
        List<TopNewsInfo.SyChannelBean> syChannelBeans = topNewsInfo.getSyChannel();
        // A null channel list issues no requests, so no channel header is shown on this path.
        if (syChannelBeans != null) {
            List<String> needLoadChannelList = new ArrayList<>();
            HashMap<String, TopNewsInfo.SyChannelBean> mapNewsChannels = new HashMap<>();
            for (TopNewsInfo.SyChannelBean syChannelBean : syChannelBeans) {
                // Each channel's list is fetched by its channel code and parsed with
                // ResponseParser.parseNewsContent before reaching onNext.
                HttpClientManager.getInstance()
                    .createService(NewsApi.class)
                    .fetchBaseUrlBodyRx(String.format("https://news.example/json/channel/%s/list.json", syChannelBean.getChannelCode()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(ResponseParser::parseNewsContent)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LifecycleTransformer.bind(this))
                    .doFinally(() -> collectTopNewsChannels(needLoadChannelList, syChannelBean, syChannelBeans, mapNewsChannels, topNewsInfo))
                    .subscribe(new Observer<NewsContentResult>() {
                        @Override
                        public void onNext(@androidx.annotation.NonNull NewsContentResult newsContentResult) {
                            List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                            List<NewsItemBean> needShowTopNews = new ArrayList<>();
                            if (newsItemBeans != null) {
                                for (NewsItemBean newsItemBean : newsItemBeans) {
                                    // Only items with getIsTop() greater than 0 count as pinned.
                                    if (newsItemBean.getIsTop() > 0) {
                                        needShowTopNews.add(newsItemBean);
                                    }
                                }
                            }
                            // A channel enters the map only when it has pinned items; the
                            // configured bean itself is mutated to carry them, and channels
                            // without any are left out of the assembled header.
                            if (!needShowTopNews.isEmpty()) {
                                syChannelBean.setNewsItemBeans(needShowTopNews);
                                mapNewsChannels.put(syChannelBean.getChannelId(), syChannelBean);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(@androidx.annotation.NonNull Throwable e) {
                        }

                        @Override
                        public void onSubscribe(@androidx.annotation.NonNull io.reactivex.disposables.Disposable d) {
                        }
                    });
            }
        }
    }

    /**
     * Asks the presenter for fresh leader card data, which arrives later in handleLeaderCardData,
     * and meanwhile inserts the previously known card. Example: position 3 with 10 items inserts
     * at index 3; position 12 with 10 items, or -1 with a card present, appends it; with no card
     * nothing is added.
     */
    public void insertLeaderCard(List<NewsItemBean> cacheBeanList) {
        //请求最新位置
        presenter.requestLeaderCardData();
        //插入头条
        if (leaderCardPosition > -1 && leaderCardPosition < cacheBeanList.size()) {
            cacheBeanList.add(leaderCardPosition, leaderCardItem);
        } else if (leaderCardItem != null) {
            cacheBeanList.add(leaderCardItem);
        }
    }

    /**
     * Runs only for the leader-special flavor on the first page; it combines the channel news
     * request and the channel request through Observable.zip and shows at most two filtered items as a
     * header.
     */
    public final void loadSpecialNews() {
        if (!AppFlavorConfig.isLeaderSpecialFlavor()) {
            return;
        }

        if (pageNum <= 1 && isPrimaryPage()) {
            Observable.zip(TagUtil.requestChannelNews("dzbl_3_1_leaderspecial"), ChannelUtil.requestChannel("dzbl_3_1_leaderspecial"), new io.reactivex.functions.BiFunction<NewsContentResult, ChannelBean, NewsContentResult>() {
                @Override
                public NewsContentResult apply(final NewsContentResult newsContentResult, final ChannelBean serviceList) throws Exception {
                    List<NewsItemBean> filterList = null;
                    if (newsContentResult != null && newsContentResult.getList() != null) {
                        filterList = CollectionsKt.filter(newsContentResult.getList(), new Function1<NewsItemBean, Boolean>() {
                            @Override
                            public Boolean invoke(NewsItemBean newsItemBean) {
                                // Only content type 6 survives; each such item first takes the
                                // requested channel's id and is kept only when it has a non-empty
                                // cover image for that id.
                                if (newsItemBean.getContentType() == 6) { //仅保留专题
                                    newsItemBean.setChannelId(serviceList.getId());
                                    return !TextUtils.isEmpty(newsItemBean.getChannelCoverImg(serviceList.getId()));
                                }
                                return false;
                            }
                        });
                    }
                    // When the response had no list, filterList stays null and is stored as such,
                    // so showTopTwoHeader receives null and removes its header.
                    if (newsContentResult != null) {
                        newsContentResult.setList(filterList);
                    }
                    return newsContentResult;
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformer.bindWith(null, this)).subscribe(new Observer<NewsContentResult>() {
                @Override
                public void onNext(@androidx.annotation.NonNull NewsContentResult newsContentResult) {
                    showTopTwoHeader(newsContentResult.getList());
                }

                @Override
                public void onError(@androidx.annotation.NonNull Throwable e) {
                    // A failed request is treated like an empty result, removing the header
                    // instead of leaving stale items.
                    showTopTwoHeader(null);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(@androidx.annotation.NonNull io.reactivex.disposables.Disposable d) {
                }
            });
        }
    }

    /**
     * 获取频道号列表
     */
    public final void loadChannelAccounts() {
        // Only page 1 requests the list; the answer arrives through handleChannelListByCode, which
        // then triggers loadSpecialNews.
        if (pageNum == 1) {
            ChannelListParams params = new ChannelListParams();
            params.setCode("nantaihuhao");
            params.setUseCache(true);
            presenter.requestChannelListByCode(params);
        }
    }

    /**
     * 加载服务
     */
    public final void loadServiceNews() {
        if (pageNum > 1) {
            return;
        }
        // Locally stored common services take precedence; the network list is fetched only when
        // loadCommonServices returns false.
        if (loadCommonServices()) {
            return;
        }
        HttpClientManager.getInstance()
            .createService(NewsApi.class)
            .fetchBaseUrlBodyRx(String.format("https://news.example/json/channel/%s/list.json", "service"))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new Function<ResponseBody, NewsContentResult>() {
                @Override
                public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                    NewsContentResult result = ResponseParser.parseNewsContent(responseBody);
                    List<NewsItemBean> list = result.getList();
                    //只保留服务项
                    if (list != null && !list.isEmpty()) {
                        final Iterator<NewsItemBean> it = list.iterator();
                        while (it.hasNext()) {
                            NewsItemBean newsItemBean = it.next();
                            // Anything other than content type 21 is removed in place through the
                            // iterator, so the parsed list is filtered without being copied.
                            if (newsItemBean.getContentType() != 21) {
                                it.remove();
                            }
                        }
                    }
                    return result;
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformer.bind(this))
            .subscribe(new Observer<NewsContentResult>() {
                @Override
                public void onNext(@androidx.annotation.NonNull NewsContentResult newsContentResult) {
                    // The service-header flavor shows services as a header row; the headline
                    // flavor, the other caller, shows them as a grid.
                    if (AppFlavorConfig.isServiceHeaderFlavor()) {
                        showHeaderNews(newsContentResult);
                    } else {
                        showGridNews(newsContentResult);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(@androidx.annotation.NonNull Throwable e) {
                }

                @Override
                public void onSubscribe(@androidx.annotation.NonNull io.reactivex.disposables.Disposable d) {
                }
            });
    }

    /**
     * Shows up to 10 items of the jinriyaowen channel as a header. The layout stays visible while
     * other headers exist even if this channel is empty. Example: 14 items are cut to the first
     * 10; 0 items with no other headers hides the layout and removes this header.
     */
    public void loadDailyHeadlines() {
        TagUtil.loadChannelNews(this, "jinriyaowen", new Function1<NewsContentResult, Unit>() {
            @Override
            public Unit invoke(NewsContentResult result) {
                List<NewsItemBean> hotNewsItemBeans = result.getList();
                if ((hotNewsItemBeans != null && !hotNewsItemBeans.isEmpty()) || headerAdapter.getItemCount() != 0) {
                    headerLayout.setVisibility(View.VISIBLE);
                    List<NewsItemBean> dataBeans = new ArrayList<>();
                    if (hotNewsItemBeans != null) {
                        dataBeans.addAll(hotNewsItemBeans.subList(0, Math.min(hotNewsItemBeans.size(), 10)));
                    }
                    ChannelHeaderData headerData = new ChannelHeaderData(20005, dataBeans);
                    headerAdapter.updateHeader(headerData);
                } else {
                    headerLayout.setVisibility(View.GONE);
                    headerAdapter.removeHeader(20005);
                }
                return null;
            }
        });
    }

    public final void applyCarouselColor(int position) {
        // position must be a valid index into bannerList, because the color is read straight from
        // it.
        String color = bannerList.get(position).getCarouselColor();
        int colorValue;
        try {
            // An empty carousel color falls back to the theme color, and any parse failure,
            // including a malformed theme color, falls back to the fixed default color.
            colorValue = Color.parseColor(TextUtils.isEmpty(color) ? AppThemeInstance.getInstance().getThemeColorStr() : color);
        } catch (Exception e) {
            colorValue = Color.parseColor("#FF5E4F");
        }
        applyBlendedColor(colorValue);
    }

    public final void applyBlendedColor(int carouselColor) {
        // Blends 30% toward black. Example: 0xFFFF0000 becomes red 255 * 0.7 = 178.5, truncated to
        // 178 (0xB2), giving 0xFFB20000 with alpha unchanged.
        applyBlendedColorWithAlpha(carouselColor, 0.3f);
    }

    public final void applyBlendedColorWithAlpha(int carouselColor, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyStatusColor(carouselColor, alpha, true);
    }

    /**
     * With change false the banner keeps its theme color; showChannelHeader uses that with alpha
     * 0, where blendARGB returns the input color unchanged.
     */
    public final void applyStatusColor(int carouselColor, @FloatRange(from = 0.0, to = 1.0) float alpha, boolean change) {
        if (!AppFlavorConfig.isBannerTintDisabled() && change) {
            mBannerView.setThemeColor(carouselColor);
        }
        int blendedColor = ColorUtils.blendARGB(carouselColor, Color.BLACK, alpha);
        // The blended color is posted even when the local header views are null, so other
        // subscribers still receive it.
        EventDispatcher.post(new CarouselColorStateEvent(blendedColor));
        if (ptrHeader != null) {
            ptrHeader.setAccentColor(blendedColor);
        }

        if (topHeaderLayout != null) {
            topHeaderLayout.setBackgroundColor(blendedColor);
        }

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Scrolling to the top resets the alpha to 0, the same starting value that
        // setupCarouselPager posts.
        EventBus.getDefault().post(new ScrollAlphaEvent(0f));
    }

    /**
     * Header position "1" goes to the top header adapter and anything else to the normal header;
     * on the fixed-header theme the top placement also switches to the white refresh header and a
     * fixed undarkened color without touching the banner.
     */
    public final void showChannelHeader(TopNewsInfo topNewsInfo, List<TopNewsInfo.SyChannelBean> channelBeans) {
        prepareHeaders();
        ChannelHeaderData headerData = new ChannelHeaderData(20000, channelBeans);
        if (TextUtils.equals(topNewsInfo.getSyPosition(), "1")) {
            if (AppThemeInstance.getInstance().isFixedHeaderTheme()) {
                setHeaderStyle(true);
                applyStatusColor(Color.parseColor("#E02717"), 0f, false);
            }
            topHeaderLayout.setVisibility(View.VISIBLE);
            topHeaderAdapter.setHeader(true, headerData);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            headerAdapter.setHeader(true, headerData);
        }
    }

    public final void showTopTwoHeader(List<NewsItemBean> topTwoList) {
        // Fewer than two items removes this header, and the layout is hidden only when no other
        // header is left. Example: 1 item removes it, while 5 items show the first 2.
        if ((topTwoList == null) || topTwoList.isEmpty() || topTwoList.size() == 1) {
            headerAdapter.removeHeader(20018);
            if (headerAdapter.getItemCount() == 0) {
                headerLayout.setVisibility(View.GONE);
            }
            return;
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }
        // The sublist is copied into a new ArrayList, so the header does not hold a view that is
        // backed by the caller's list.
        ArrayList<NewsItemBean> dataBeans = new ArrayList<>(topTwoList.subList(0, Math.min(topTwoList.size(), 2)));
        ChannelHeaderData headerData = new ChannelHeaderData(20018, dataBeans);
        headerAdapter.updateHeader(headerData);
    }

    /**
     * An empty result removes this header without hiding the layout; onHeaderDataChanged runs in
     * both cases.
     */
    public final void showHeaderNews(NewsContentResult newsContentResult) {
        List<NewsItemBean> topTwoList = newsContentResult.getList();
        if ((topTwoList == null) || topTwoList.isEmpty()) {
            headerAdapter.removeHeader(20004);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            ChannelHeaderData headerData = new ChannelHeaderData(20004, topTwoList);
            headerAdapter.updateHeader(headerData);
        }

        onHeaderDataChanged();
    }

    /**
     * Only the immersive header tracks scrolling; with no banner items a default color state is
     * posted first, and any earlier listener is swapped for a new one.
     */
    public final void attachScrollListener() {
        if (!ChannelTypeMapper.isImmersiveHeader()) {
            return;
        }
        if (bannerList == null || bannerList.isEmpty()) {
            //初始化背景色
            EventDispatcher.post(new CarouselColorStateEvent(true));
        }

        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new HeaderAlphaScrollListener();

        recyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Shows services as a 4-column grid row inside the list adapter, creating that row on first
     * use and detaching it when the list is empty or null.
     */
    public final void showGridNews(NewsContentResult newsContentResult) {
        List<NewsItemBean> commonServiceDatas = newsContentResult.getList();

        if (commonServiceDatas == null || commonServiceDatas.isEmpty()) {
            if (gridRecyclerView != null) {
                adapter.removeHeaderView(gridRecyclerView);
                gridRecyclerView = null;
            }
            return;
        }

        if (gridRecyclerView == null) {
            gridRecyclerView = new RecyclerView(context);
            gridRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            gridRecyclerView.setPadding(0, SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8));
            adapter.addHeaderView(gridRecyclerView);
        }
        //超过8个时显示前7个和更多入口
        if (commonServiceDatas.size() > 8) {
            final List<NewsItemBean> gridItemList = commonServiceDatas.subList(0, 7);
            // Adding to the subList view also inserts into the backing list at index 7, and the
            // view then holds 8 items.
            gridItemList.add(new NewsItemBean("more", 102));
            commonServiceDatas = gridItemList;
        }
        final LocalStateStore newsAdapter = new LocalStateStore(commonServiceDatas);
        // Every cell spans 1 of the 4 columns.
        newsAdapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@androidx.annotation.NonNull GridLayoutManager layoutManager, int viewType, int position) {
                return 1;
            }
        });

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> clickedAdapter, @androidx.annotation.NonNull View view, int position) {
                NewsItemBean newsItemBean = newsAdapter.getItem(position);
                // The synthetic cell of type 102 opens the service list, and every other cell
                // opens its item's detail page.
                if (newsItemBean.getContentType() == 102) {
                    NavigationHelper.openServiceList(context);
                } else {
                    NavigationHelper.openNewsDetail(context, newsItemBean);
                }
            }
        });
        // A fresh adapter is installed on every call, replacing the previous grid contents.
        gridRecyclerView.setAdapter(newsAdapter);
    }

    /**
     * Returns early when a header already exists with the same style; otherwise it builds a new
     * header, gives the dark style white text and progress colors, and installs it in
     * refreshLayout.
     */
    public final void setHeaderStyle(boolean headerImg) {
        if ((ptrHeader != null) && headerDark == headerImg) {
            return;
        }
        headerDark = headerImg;
        ptrHeader = new SmartRefreshHeaderView(context);

        if (headerImg) {
            ptrHeader.setStatusTextColor(Color.WHITE);
            ptrHeader.setProgressColor(Color.WHITE);
        }
        refreshLayout.setRefreshHeader(ptrHeader);
    }

    @Override
    public void handleBannerResult(NewsContentResult bannerResult) {
        if (isPrimaryPage()) {
            //特殊处理顶部刷新样式
            if ((AppFlavorConfig.isCarouselHeaderFlavor() || AppFlavorConfig.isLeaderSpecialFlavor() || AppFlavorConfig.isHeadlineFlavor())
                    && ChannelTypeMapper.isImmersiveHeader() && !AppThemeInstance.getInstance().isFixedHeaderTheme()) {
                // The dark refresh header is chosen exactly when the banner result has at least
                // one item.
                setHeaderStyle(bannerResult.getList() != null && !bannerResult.getList().isEmpty());
            }

            // The inherited banner handling runs first; the headline, carousel-header and
            // leader-special extras run only after it.
            super.handleBannerResult(bannerResult);

            if (AppFlavorConfig.isHeadlineFlavor()) {
                loadDailyHeadlines();
                attachScrollListener();
            }
            if (AppFlavorConfig.isCarouselHeaderFlavor() || AppFlavorConfig.isLeaderSpecialFlavor()) {
                attachScrollListener();
            }
        } else {
            super.handleBannerResult(bannerResult);
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult bean) {
        super.handleChannelListByCode(bean);
        //特色：显示领导专区
        loadSpecialNews();
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered; without a bean
     * in the event, the cached float news of the current channel is used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        floatBean = event.getBean();
        if (floatBean == null) {
            ChannelBean channelBean = getChannelBean();
            if (channelBean != null) {
                floatBean = ChannelCacheManager.getInstance().getFloatNews(channelBean.getId());
            }
        }
        // If the root view does not exist yet, floatBean is kept so initData can show it later;
        // once shown it is cleared so it is not shown twice.
        if ((floatBean != null) && (rootView != null) && isPrimaryPage()) {
            showFloatNews(floatBean);
            floatBean = null;
        }
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean cardBean) {
        // A non-empty list inserts, moves or refreshes the single card, while an empty or null
        // result removes any existing card. Positions beyond the item count append the card and
        // store the card's index, and negative positions clamp to 0. Example: count 20 and
        // position 25 append, storing 20; position -3 inserts at 0.
        if (cardBean != null && cardBean.getList() != null && !cardBean.getList().isEmpty()) {
            if (leaderCardItem == null) {
                leaderCardItem = new NewsItemBean("2", 6000);
                leaderCardItem.setLeaderCardBeans(cardBean.getList());
                int position = cardBean.getPosition();
                if (position > adapter.getItemCount()) {
                    adapter.addData(leaderCardItem);
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    leaderCardPosition = Math.max(0, position);
                    adapter.addData(leaderCardPosition, leaderCardItem);
                }
            } else {
                leaderCardItem.setLeaderCardBeans(cardBean.getList());
                int position = cardBean.getPosition();
                if (position > adapter.getItemCount()) {
                    if (leaderCardPosition == adapter.getData().size() - 1) {
                        // The card is already at the end, so only its row is refreshed, offset by
                        // adapter.getHeaderLayoutCount().
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(leaderCardItem);
                    }
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    // An unchanged clamped position only refreshes the row; otherwise the old row
                    // is removed and the card is reinserted at the new index.
                    if (leaderCardPosition == Math.max(0, position)) {
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(Math.max(0, position), leaderCardItem);
                    }
                    leaderCardPosition = Math.max(0, position);
                }
            }
        } else if (leaderCardPosition > -1) {
            //没有数据时移除领导卡片
            adapter.removeAt(leaderCardPosition);
            // Both fields are reset so insertLeaderCard adds nothing until new data arrives.
            leaderCardPosition = -1;
            leaderCardItem = null;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent event) {
        PopDataBean mPopDataBean = event.getBean();
        if (mPopDataBean == null) {
            ChannelBean channelBean = getChannelBean();
            if (channelBean != null) {
                mPopDataBean = ChannelCacheManager.getInstance().getPopData(channelBean.getId());
            }
        }
        // A dialog is created only while popDialog is null, which in this code means at most one
        // pop-up per fragment.
        if ((mPopDataBean != null) && (rootView != null) && (popDialog == null) && isPrimaryPage()) {
            popDialog = PopAdvertDialog.newInstance(mPopDataBean);
            popDialog.show(getChildFragmentManager(), PopAdvertDialog.class.getSimpleName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(CommonServiceUpdateEvent event) {
        // The event's contents are not read; any update just reloads the locally stored services.
        if (event != null) {
            loadCommonServices();
        }
    }

    public final boolean loadCommonServices() {
        // Returns true only for the custom-service flavor with the stored flag set and a non-null
        // DAO result; an empty table still returns true and passes an empty list, which detaches
        // the grid.
        if (AppFlavorConfig.isCustomServiceFlavor() && SearchHistoryStore.getBoolean(context, "common_service_key")) {
            ServiceDao add = AppDataBase.getInstance(context).serviceDao();
            if (add == null) {
                return false;
            }
            List<ServiceData> dbs = add.getAll();
            if (dbs != null) {
                NewsContentResult newsContentResult = new NewsContentResult();
                List<NewsItemBean> itemBeans = new ArrayList<>();
                NewsItemBean itemBean;
                for (ServiceData serviceBean : dbs) {
                    itemBean = new NewsItemBean();
                    // Each stored service is wrapped as content type 21, the same type the network
                    // path keeps.
                    itemBean.setContentType(21);
                    itemBean.setServiceBean(serviceBean.getServiceBean());
                    itemBeans.add(itemBean);
                }
                newsContentResult.setList(itemBeans);
                showGridNews(newsContentResult);
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);

        //处理悬浮块
        if ((floatBean != null) && isPrimaryPage()) {
            showFloatNews(floatBean);
            floatBean = null;
        }
    }

    @Override
    public boolean isPrimaryPage() {
        // Always true, so every primary-page branch in this class is taken.
        return true;
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }
}
