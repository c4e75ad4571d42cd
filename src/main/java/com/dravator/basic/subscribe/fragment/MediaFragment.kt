/*
 * Shows a media channel screen: a strip of recommended accounts to follow sits above a tabbed
 * pager of news lists, inside a collapsing app bar with pull-to-refresh. Loading starts on lazy
 * resume. loadData creates the presenter and may first fetch child channels. setupViews then
 * builds the recommendation list, the pager and the refresh wiring, and presenter callbacks feed
 * results back into showRecommendList. The channel alias decides which recommendation request is
 * made, and cardStyle chooses between a vertical card adapter and a horizontal adapter. EventBus
 * events drive refreshes, follow-state redraws and tab count updates, and app bar scrolling can
 * pause the playing video.
 */
package com.dravator.basic.subscribe.fragment

import news.reporter.NewsListAdapter
import news.reporter.VodPagerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.permission.BaseFragment2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.presenter.subscribe.SubscribeRecommendListPresenter
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import lj.AppFlavorConfig
import config.SubscribeStateStore
import utils.AppContext
import decoration.DividerDecoration
import floatwindow.FloatWindowManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import app.support.NavigationHelper
import navigation.SubscribeFragmentFactory
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recommend.RecommendAdapter
import recommend.TitleNavAdapter
import statistics.StatisticsManager
import ui.VideoPlayerManager
import app.user.UserManager
import java.util.UUID

/**
 * Registered under this route path; the type and mChannel fields are filled from the fragment
 * arguments by the ARouter inject call in onCreateView.
 */
@Route(path = "/subscribe/mediaFragment")
class MediaFragment : BaseFragment2(), SubscribeRecommendListWrapper.View,
    AppBarLayout.OnOffsetChangedListener {

    @BindView(R2.id.appBar)
    lateinit var appBar: AppBarLayout

    @BindView(R2.id.llRecommendContainer)
    lateinit var llRecommendContainer: LinearLayout

    @BindView(R2.id.recyclerRecommend)
    lateinit var recyclerRecommend: RecyclerView

    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    @BindView(R2.id.emptyLayout)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R2.id.field_new_single_item_single_view)
    lateinit var singView: View

    @BindView(R2.id.mediaIndicator)
    lateinit var mediaIndicator: MagicIndicator

    @BindView(R2.id.newsViewPager)
    lateinit var newsViewPager: ViewPager

    /**
     * Null until injected from the "channel" argument; it feeds categoryCode, child channel
     * loading, the pager tab arguments and the statistics reports.
     */
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    @BindView(R2.id.llMore)
    lateinit var llMore: LinearLayout

    @BindView(R2.id.tvMore)
    lateinit var tvMore: TextView

    @BindView(R2.id.ivMore)
    lateinit var ivMore: ImageView

    /**
     * Only initialized in the non-card branch of initRecommendView, so any code reaching it (such
     * as onRecommendItemClick) must run only when cardStyle is 0.
     */
    private lateinit var adapter: RecommendAdapter
    private lateinit var unbinder: Unbinder
    /**
     * Created lazily in loadData or handed in through setPresenter, and destroyed and nulled in
     * onDestroy; requestRecommendData and loadChannelList dereference it with !!, so they must run
     * after loadData.
     */
    private var presenter: SubscribeRecommendListWrapper.Presenter? = null

    /**
     * Text after the first underscore of an alias starting with "mediacategory"; stays null
     * otherwise, which selects the general recommendation request.
     */
    private var categoryCode: String? = null
    private var cardStyle = 0
    /**
     * The single card item created by the first card-style result; later results replace its
     * content list instead of adding another item.
     */
    private var recommendCard: NewsItemBean? = null
    private var cardAdapter: NewsListAdapter? = null
    /**
     * Kept in step with titles, so page i shows titles[i].
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Previous app bar offset, used to tell whether the offset rose or fell since the last
     * callback.
     */
    private var lastVerticalOffset = 0
    /**
     * Latch that lets the video pause fire only once while the offset stays past the threshold.
     */
    private var canPauseVideo = true
    private var mTitleAdapter: TitleNavAdapter? = null
    /**
     * Set by handleChannelListByCode; each entry adds one tab after the two fixed tabs.
     */
    private var childChannels: List<ChannelBean>? = null

    override fun setPresenter(presenter: SubscribeRecommendListWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
    }

    override fun handleAddSubscribe(response: CommonResponse?) {
    }

    override fun handleDelSubscribe(response: CommonResponse?) {
    }


    /**
     * Both result callbacks route into showRecommendList, so recommendations render the same way
     * whichever request produced them.
     */
    override fun handleRecommendListResult(result: SubscribeRecommendListResult) {
        showRecommendList(result.list)
    }

    override fun handleGroupMediaListByCode(result: SubscribeRecommendListResult) {
        showRecommendList(result.list)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = mChannel
        if (channel != null) {
            val alias = channel.alias
            // An alias of the form "mediacategory_<code>" carries the media group code
            if (!TextUtils.isEmpty(alias)) {
                if (alias.startsWith("mediacategory")) {
                    // For example, "mediacategory_abc_x" splits into three parts, and categoryCode
                    // becomes "abc"; an alias with no underscore leaves categoryCode null.
                    val splits = alias.split("_")
                    if (splits.size > 1) {
                        categoryCode = splits[1]
                    }
                }
            }

        }
        if (AppFlavorConfig.isCardStyle()) {
            cardStyle = 1
        } else {
            cardStyle = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_media, container, false)
        // Views are bound before injection, and the isRegistered guard avoids a duplicate EventBus
        // registration when the view is recreated, because registration lasts until onDestroy.
        unbinder = ButterKnife.bind(this, root)
        ARouter.getInstance().inject(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens here rather than in onDestroyView, matching a registration that
        // outlives any single view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        presenter?.destroy()
        presenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * Each lazy resume reloads the data and reports the channel as shown.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
        reportChannelShow()
    }

    /**
     * Worked example: with a range of 500 the threshold is -400. A rise from -480 to -450 pauses a
     * playing video once and clears canPauseVideo, and a later rise ending at -300 re-arms it.
     * Falling offsets only update lastVerticalOffset.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pause the playing video once the header is mostly scrolled out of view
        val ratio = 0.8
        val range = appBarLayout.totalScrollRange
        if (verticalOffset > lastVerticalOffset) {
            if (verticalOffset + range * ratio < 0) {
                if (VideoPlayerManager.getPlayer().isPlaying && canPauseVideo) {
                    // While the floating window shows, the pause is skipped, but the latch is
                    // still cleared.
                    if (!FloatWindowManager.isFloatWindowShowing()) {
                        VideoPlayerManager.pause()
                    }
                    canPauseVideo = false
                }
            } else {
                canPauseVideo = true
            }
        }
        lastVerticalOffset = verticalOffset
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelHide()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelShow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeUpdateCountEvent(e: SubscribeStateStore.CountEvent?) {
        // Ignored until initIndicator has created mTitleAdapter.
        e?.let {
            mTitleAdapter?.updateCount(e.count)
        }
    }

    private fun showRecommendList(list: List<SubscribeBean>?) {
        // Results can arrive when the view is not bound, so refresh layout calls happen only once
        // refreshLayout is initialized.
        if (::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.setEnableRefresh(true)
        }
        // A null or empty result leaves the items already shown in place.
        if (list == null || list.size <= 0) {
            return
        }
        if (cardStyle == 1) {
            // In card style each SubscribeBean is wrapped in its own NewsItemBean, and all of them
            // go inside one style card.
            val contentList = ArrayList<NewsItemBean>()
            list.forEach {
                val card = NewsItemBean()
                card.subscribeBean = it
                contentList.add(card)
            }

            val newsItemBean = recommendCard
            if (newsItemBean == null) {
                recommendCard = NewsItemBean()
                val card = recommendCard!!
                // A random UUID gives the single card a unique id.
                card.id = UUID.randomUUID().toString()
                card.contentType = 20
                val styleCardBean = StyleCardBean()
                styleCardBean.title = getString(R.string.recommend_follow)
                // Theme mode 0 picks the blue logo; any other mode picks the red one.
                if (AppThemeInstance.getInstance().themeMode == 0) {
                    styleCardBean.logoRes = R.drawable.icon_recommend_subscribe_blue
                } else {
                    styleCardBean.logoRes = R.drawable.icon_recommend_subscribe_red
                }
                styleCardBean.cardType = 4
                styleCardBean.contentList = contentList
                card.styleCardBean = styleCardBean
                cardAdapter!!.addData(card)
            } else {
                // Later results rely on the card sitting at position 0, because it is the only
                // item ever added to cardAdapter, and they redraw it with PAYLOAD_CONTENT.
                val styleCardBean = newsItemBean.styleCardBean
                styleCardBean.contentList = (contentList)
                cardAdapter!!.notifyItemChanged(0, NewsListAdapter.PAYLOAD_CONTENT)
            }
        } else {
            adapter.setData(true, list)
        }

    }

    /**
     * Index of the selected page, updated in onPageSelected and used by onRefresh to pick the
     * fragment to refresh.
     */
    private var currentPage = 0
    /**
     * Rebuilds titles and mFragments together: two fixed SubscribeNewsFragment tabs (first
     * argument 0 and 1), then one tab per child channel. For example, three child channels give
     * five tabs. Without a channel, the id and name are passed as empty strings.
     */
    fun buildPagerItems() {
        titles.clear()
        titles.add(getString(R.string.string_latest))
        titles.add(getString(R.string.string_sub))

        mFragments.clear()
        val channel = mChannel
        var channelId: String? = ""
        var channelName: String? = ""
        if (null != channel) {
            channelId = channel.id
            channelName = channel.name
        }
        val newInstance1 =
            SubscribeNewsFragment.getNewInstance(0, "", 3, true, channelId, channelName, categoryCode)
        val newInstance2 =
            SubscribeNewsFragment.getNewInstance(1, "", 3, true, channelId, channelName, categoryCode)

        mFragments.add(newInstance1)
        mFragments.add(newInstance2)

        val childChannels = this.childChannels
        if (childChannels != null && childChannels.isNotEmpty()) {
            for (childChannel in childChannels) {
                titles.add(childChannel.name)
                mFragments.add(SubscribeFragmentFactory.create(hostContext, childChannel))
            }
        }
    }

    private fun initViewPager() {
        buildPagerItems()
        // The adapter wraps mFragments only after they are rebuilt, and initIndicator must follow
        // because it reads titles.
        val pagerAdapter = VodPagerAdapter(childFragmentManager, mFragments)
        newsViewPager.adapter = pagerAdapter
        initIndicator()
        newsViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Switching pages pauses video unless the floating window is showing.
                if (!FloatWindowManager.isFloatWindowShowing()) {
                    VideoPlayerManager.pause()
                }
                currentPage = position
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        // Acts only when this view is created and visible. If the fragment is nested, the parent
        // must also be visible. The app bar is expanded and refreshLayout.autoRefresh() is posted 20 ms
        // later.
        if (viewCreated && isVisible && userVisibleHint) {
            val parentFragment = parentFragment
            if (parentFragment != null && parentFragment.userVisibleHint) {
                appBar.setExpanded(true)
                refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20L)
            } else {
                if (parentFragment == null) {
                    appBar.setExpanded(true)
                    refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20L)
                }
            }
        }
    }

    @JvmField
    val titles: MutableList<String> = ArrayList()
    private fun initIndicator() {
        mediaIndicator.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_bg_ff_1d1d1e))
        val navigator = CommonNavigator(context)
        // Adjust mode is on only for three or fewer tabs, for example the two fixed tabs plus one
        // child channel.
        navigator.setAdjustMode(titles.size <= 3)
        mTitleAdapter = TitleNavAdapter(titles, newsViewPager)
        navigator.adapter = mTitleAdapter
        mediaIndicator.navigator = navigator
        ViewPagerHelper.bind(mediaIndicator, newsViewPager)
    }

    /**
     * Card style uses a vertical NewsListAdapter list and hides the "more" link. Otherwise a
     * horizontal RecommendAdapter is used, with transparent dimen16 dividers that include one
     * after the last item. Both paths then request data.
     */
    private fun initRecommendView() {
        ivMore.setImageResource(R.drawable.ic_more_subscibe)
        tvMore.text = getString(R.string.more_subscribe)
        llMore.setOnClickListener { ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation() }
        if (cardStyle == 1) {
            llRecommendContainer.setPadding(0, 0, 0, 0)
            llMore.visibility = View.GONE
            recyclerRecommend.layoutManager = LinearLayoutManager(AppContext.getAppContext())
            cardAdapter = NewsListAdapter(hostContext)
            recommendCard = null
            recyclerRecommend.adapter = cardAdapter
        } else {

            recyclerRecommend.layoutManager =
                LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerRecommend.addItemDecoration(
                DividerDecoration.Builder(hostActivity)
                    .sizeResId(R.dimen.dimen16)
                    .colorResId(R.color.transparent)
                    .showLastDivider()
                    .build()
            )
            adapter = RecommendAdapter(hostActivity, ArrayList())
            adapter.setOnItemClickListener { position, item, view -> onRecommendItemClick(position, item, view) }
            recyclerRecommend.adapter = adapter
        }
        requestRecommendData()
    }

    private fun requestRecommendData() {
        // An empty or null categoryCode requests the general list; otherwise the first page of 20
        // group members is requested for the current user id.
        if (TextUtils.isEmpty(categoryCode)) {
            presenter!!.requestRecommendList()
        } else {
            val param = MediaItemListParams()
            param.pageNum = 1
            param.pageSize = 20
            param.userId = UserManager.getInstance().userId
            param.code = categoryCode
            presenter!!.requestGroupMediaList(param)
        }
    }

    private fun initRefresh() {
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshListener { refresh -> onRefresh(refresh) }
        // The fragment itself receives app bar offset changes through onOffsetChanged.
        appBar.addOnOffsetChangedListener(this)
    }

    fun setupViews() {
        // The recommendation adapters must exist before results arrive, and the pager must be
        // built before refresh is wired, because onRefresh reads mFragments.
        initRecommendView()
        initViewPager()
        initRefresh()
    }

    override fun handleChannelListByCode(result: ChannelListResult?) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // A null result leaves childChannels null, so only the two fixed tabs are built.
        childChannels = result?.list
        setupViews()
    }

    fun loadData() {
        if (presenter == null) {
            presenter = SubscribeRecommendListPresenter(context, this)
        }
        val channel = mChannel
        // When isShowSub is 1, setupViews waits for handleChannelListByCode; in every other case
        // it runs at once.
        if (channel != null && channel.isShowSub == 1) {
            loadChannelList()
        } else {
            setupViews()
        }
    }

    private fun loadChannelList() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        mChannel?.let {
            // The request uses the channel alias as its code, along with its JSON path and long
            // code, and allows a cached answer.
            val channelParams = ChannelListParams()
            channelParams.code = it.alias
            channelParams.jsonPath = it.channelInfoJsonPath
            channelParams.useCache = true
            channelParams.longCode = it.longCode
            presenter!!.requestChannelListByCode(channelParams)
        }
    }

    private fun onRecommendItemClick(position: Int, item: Any?, view: View?) {
        // The clicked entry is looked up by position in the adapter, so the item and view
        // arguments are not used.
        NavigationHelper.navigate(adapter.getItem(position))
    }

    /**
     * Reloads the recommendations and refreshes only the current page. A SubscribeNewsFragment is
     * refreshed directly; any other fragment is reached through a RefreshEvent that carries it.
     */
    override fun onRefresh(refresh: RefreshLayout) {
        requestRecommendData()
        val fragment = mFragments[currentPage]
        if (fragment is SubscribeNewsFragment) {
            fragment.refresh()
        } else {
            EventBus.getDefault().post(RefreshEvent(fragment))
        }
    }

    /**
     * Show and hide reports send the channel name and do nothing without a channel.
     */
    private fun reportChannelShow() {
        mChannel?.let {
            StatisticsManager.getInstance().reportChannel(true,it.name)
        }
    }

    private  fun reportChannelHide() {
        mChannel?.let {
            StatisticsManager.getInstance().reportChannel(false,it.name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(refreshOrMoreEvent: MediaFollowEvent) {
        // Redraws every card item with PAYLOAD_FOLLOW; in non-card style cardAdapter is null, so
        // the event has no effect.
        cardAdapter?.apply {
            notifyItemRangeChanged(0, itemCount, NewsListAdapter.PAYLOAD_FOLLOW)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SubscribeHandle(refreshOrMoreEvent: RefreshOrMoreEvent) {
        // Only events with isCanRefresh set reach refreshLayout.finishRefresh(), and only once the view is
        // bound.
        if (refreshOrMoreEvent.isCanRefresh) {
            if (::refreshLayout.isInitialized) {
                refreshLayout.finishRefresh()
            }
        }
    }
}
