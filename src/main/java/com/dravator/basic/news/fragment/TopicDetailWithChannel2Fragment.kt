/*
 * Topic detail page: a header with logo, description and carousel, a flow of child channel names,
 * and one TopicView per channel stacked inside a scroll view. Data comes ready in the injected
 * topicDetailJson or topicDetail, or is fetched through TopicChannelDetailPresenter, whose
 * callbacks feed showTopicHeader and showChannels. showTopicHeader creates the channel-name
 * adapter that showChannels then fills, so the header has to be shown before the channels. Tapping
 * a channel name scrolls to its TopicView. Pull-to-refresh and a tap on the empty view both run
 * fetchTopicDetail again.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.news.adapter.TopicChildChannelAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.TopicView
import com.dravator.carousel.OnItemClickListener
import utils.DensityUtils
import app.support.CarouselExtractor
import util.ImageLoader
import app.support.NavigationHelper
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter
import span.CenteredImageSpan
import tracking.TopicTrackingState

/**
 * 专题详情主页
 *
 */
@Route(path = "/news/TopicDetailWithChannel2Fragment")
class TopicDetailWithChannel2Fragment : TopicCardFragment(), TopicChannelDetailWrapper.View,
    OnItemClickListener<NewsItemBean> {
    @Autowired
    @JvmField
    var topicDetail: TopicDetailResult? = null

    /**
     * When present, loadData takes topicDetail and the carousel from it, replacing any injected
     * topicDetail.
     */
    @Autowired
    @JvmField
    var topicDetailJson: TopicDetailJsonResponse? = null

    @Autowired
    @JvmField
    var channelId: String? = null

    @Autowired
    @JvmField
    var channelName: String? = null

    /**
     * topicId and detailJsonPath are copied from topicDetail in loadData and sent by
     * fetchTopicDetail. They stay null if no detail was injected.
     */
    private var topicId: String? = null

    private var detailJsonPath: String? = null

    @BindView(R2.id.container)
    lateinit var container: LinearLayout

    @BindView(R2.id.rv_child_channel)
    lateinit var rvChildChannel: RecyclerView

    @BindView(R2.id.topic_carousel)
    lateinit var banner: CommonCarouselView<NewsItemBean>

    @BindView(R2.id.topic_iv)
    lateinit var topicIv: ImageView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.scroll_view)
    lateinit var scrollView: CustomScrollView

    @BindView(R2.id.header_view)
    lateinit var headerView: LinearLayout

    @BindView(R2.id.mRefreshLayout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R2.id.tv_desc)
    lateinit var endTVDesc: EndTextView

    /**
     * Created again each time showTopicHeader runs. showChannels calls setList on it, so it must
     * already exist.
     */
    private lateinit var adapter: TopicChildChannelAdapter
    /**
     * Holds the carousel items. showTopicHeader reads it with !!, so every path sets it first.
     */
    private var contentResult: NewsContentResult? = null
    private var carouselImageUrls: List<String> = ArrayList()
    private var carouselTitles: List<String> = ArrayList()
    /**
     * channelNames, contentItems and topicViews are rebuilt in showChannels. Index i of
     * channelNames matches index i of topicViews, which scrollToTopic relies on.
     */
    private var channelNames: MutableList<String> = ArrayList()
    private var contentItems: MutableList<NewsItemBean> = ArrayList()
    private var topicViews: MutableList<TopicView> = ArrayList()
    private var presenter: TopicChannelDetailPresenter? = null

    override fun isEventBus(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return false
    }



    override fun loadData() {

        emptyView.setBackgroundColor(Color.WHITE)
        emptyView.setOnLayoutClickListener {
            refreshTopicDetail(this, true)
        }
        // The injected JSON response carries the carousel separately from the detail, so it is
        // copied onto the detail here.
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson!!.topicDetail ?: TopicDetailResult()
            topicDetail!!.carouselList = topicDetailJson!!.carouseList
        }
        if (null != topicDetail) {
            topicId = topicDetail!!.id
            detailJsonPath = topicDetail!!.detailJsonPath
            contentResult = NewsContentResult()
            if (topicDetail!!.carouselList != null) {
                contentResult!!.list = topicDetail!!.carouselList
            }
            showTopicHeader()
        }
        // With injected JSON the channels are shown without a network call; otherwise the first
        // fetch starts here.
        if (null != topicDetailJson) {
            showChannels(topicDetailJson!!.channelList)
        } else {
            fetchTopicDetail(true)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail_with_channel_2
    }



    /**
     * position is the tapped name's index in topicViews. A view's top is measured inside
     * container, so the header height, the channel row height and a further offset are added to
     * reach the scroll view's coordinate.
     */
    private fun scrollToTopic(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val top = topicViews[position].top
        scrollView.smoothScrollTo(
            0,
            top + headerView.height + rvChildChannel.height + SizeUtils.dp2px(20f)
        )
    }

    /**
     * Reads pageNum and pageSize from the base class together with the stored topic identifiers.
     */
    fun fetchTopicDetail(isPullRefresh: Boolean) {
        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = topicId
        params.pageNum = pageNum
        params.pageSize = pageSize

        if (presenter == null) {
            presenter = TopicChannelDetailPresenter(context, this)
        }
        presenter!!.requestTopicDetail(isPullRefresh, params)
    }

    /**
     * A missing detail is replaced by an empty TopicDetailResult so the !! reads in
     * showTopicHeader hold.
     */
    override fun handleTopicDetail(result: NewsDetailResult?) {
        topicDetail =
            if (result!!.topicDetailResult == null) TopicDetailResult() else result.topicDetailResult
        contentResult = NewsContentResult()
        contentResult!!.list = topicDetail!!.carouselList
        showTopicHeader()
    }

    /**
     * The header is rebuilt only for page 1. The channel list is replaced on every response.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse?) {
        if (pageNum == 1) {
            topicDetail =
                response!!.topicDetail
            if (topicDetail == null) {
                topicDetail = TopicDetailResult()
            }
            contentResult = NewsContentResult()
            contentResult!!.list = response.carouseList
            showTopicHeader()
        }

        // 更新列表
        showChannels(response!!.channelList)
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {}

    override fun handleTopicChannel(response: TopicChannelArticleListResponse?) {
        showChannels(response!!.channelList)
    }

    override fun handleAddFollowSubscribe(
        response: CommonResponse?,
        params: FollowMediaParams
    ) {
    }

    override fun handleCancelFollowSubscribe(
        response: CommonResponse?,
        params: FollowMediaParams
    ) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {

    }


    /**
     * The empty view ends with error type 3, and the refresh layout gets the same Y call as in
     * showChannels.
     */
    override fun handleError(isStatusError: Boolean, logicName: String, code: Int, message: String) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView.setErrorType(EmptyLayout.NODATA)
        mRefreshLayout.finishRefresh()

    }

    /**
     * Clears all lists and views first, so a repeated call replaces rather than appends. Each
     * TopicView receives its list index, and a null or empty list leaves the page without
     * channels.
     */
    fun showChannels(list: List<TopicChannelBean>?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mRefreshLayout.finishRefresh()
        channelNames.clear()
        contentItems.clear()
        topicViews.clear()
        container.removeAllViews()
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                val bean = list[i]
                channelNames.add(bean.getName())
                val item = TopicView(context, i)
                item.topicBean = bean
                topicViews.add(item)
                container.addView(item)
            }

        }
        adapter.setList(channelNames)
        initRefreshLayout()
    }

    fun showTopicHeader() {
        // 专题logo
        if (!TextUtils.isEmpty(topicDetail!!.getMTopicLogo())) {
            topicIv.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(activity, topicIv, topicDetail!!.getMTopicLogo())
        } else {
            topicIv.visibility = View.GONE
        }
        // 专题详情描述
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail!!.getDescription())
        ) {
            endTVDesc!!.visibility = View.VISIBLE
            endTVDesc!!.initWidth(DensityUtils.getScreenWidth(context))
            endTVDesc!!.maxLines = 4
            // Two leading spaces are added; the span covers index 0 to 1, so the tag image takes
            // the place of the first space.
            val summary = SpannableString(
                "  " + topicDetail!!.getDescription()
            )
            val drawable = resources.getDrawable(R.mipmap.news_icon_summary_tag)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val centeredImageSpan = CenteredImageSpan(drawable)
            summary.setSpan(centeredImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            endTVDesc!!.setCloseSuffix("")
            // Text is set after a 500 ms delay on the view, with a null check before use.
            endTVDesc!!.postDelayed(object : Runnable {
                override fun run() {
                    if (endTVDesc != null) {
                        endTVDesc!!.setOriginalText(summary)
                    }
                }
            }, 500)
        } else {
            endTVDesc!!.visibility = View.GONE
        }

        // 轮播
        if (contentResult!!.list != null && contentResult!!.list.size > 0) {
            banner.visibility = View.VISIBLE
            showCarousel()
        } else {
            banner.visibility = View.GONE
        }

        // 子栏目列表
        adapter = TopicChildChannelAdapter()
        rvChildChannel.adapter = adapter
        rvChildChannel.layoutManager = FlowLayoutManager()
        // Tapping a name scrolls to its TopicView through scrollToTopic.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            scrollToTopic(
                adapter,
                view,
                position
            )
        }
    }



    fun initRefreshLayout() {

        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshTopicDetail(this@TopicDetailWithChannel2Fragment, true)
            }


        })
    }


    /**
     * Each item's carouselImg is set from carouselImgUrl before the list goes to the banner. The
     * default color is the blue theme color when the theme type is 0 and the red one otherwise.
     */
    fun showCarousel() {
        carouselImageUrls = CarouselExtractor.getImageUrls(contentResult)
        carouselTitles = CarouselExtractor.getTitles(contentResult)
        val displayItems: List<NewsItemBean>? = contentResult!!.getList()
        if (displayItems != null) {
            for (item in displayItems) {
                item.carouselImg = item.carouselImgUrl
            }

            // 轮播图
            if (!displayItems.isEmpty()) {
                val defaultColor: Int = if (AppThemeInstance.getInstance().getThemeType() == 0) {
                    resources.getColor(R.color.color_theme_blue)
                } else {
                    resources.getColor(R.color.color_theme_red)
                }
                banner.setCarouselData(
                    context,
                    displayItems,
                    AppThemeInstance.getInstance().getBannerStyle(), defaultColor
                )
            }
        }
    }

    /**
     * Records the clicked id in TopicTrackingState, then opens the article under the injected
     * channel.
     */
    override fun onItemClick(entity: NewsItemBean?, position: Int) {
        if (null != entity) {
            TopicTrackingState.clickedNewsId = entity.id
            NavigationHelper.openNews(context, entity, null, channelId, channelName)
        }
    }

    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter?) {
        this.presenter = presenter as TopicChannelDetailPresenter?
    }

    companion object {
        /**
         * The single entry point for re-fetching, used by the empty-view tap and pull-to-refresh.
         * It passes isPullRefresh on unchanged.
         */
        @JvmStatic
        fun refreshTopicDetail(fragment: TopicDetailWithChannel2Fragment, isPullRefresh: Boolean) {
            fragment.fetchTopicDetail(isPullRefresh)
        }
    }
}
