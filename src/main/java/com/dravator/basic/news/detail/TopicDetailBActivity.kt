/*
 * Shows a topic page: a header with an optional logo image, a title, a collapsible description and
 * a carousel, placed above a child fragment chosen by the topic's child flag. initView injects the
 * routed extras, sizes the bars around the status bar and calls loadTopicDetail. The presenter's
 * reply arrives in handleTopicDetail or handleTopicDetailJson, and both store the topic and
 * isChild before calling showTopicDetail, which builds the header, loads the fragment and posts
 * count and integral events. When a logo is shown, onOffsetChanged fades the title-bar background
 * as the app bar scrolls and swaps icon and status-bar colors at half opacity. Lifecycle callbacks
 * pause, resume and release video and track the page, and onDestroy reports the page end from the
 * stored topic.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import bus.EventPublisher
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper
import com.dravator.basic.news.R
import com.dravator.carousel.OnItemClickListener
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import tracking.TopicTrackingState
import floatwindow.FloatWindowManager
import statistics.StatisticsManager
import utils.DensityUtils
import ui.VideoPlayerManager
import util.ImageLoader
import app.support.NavigationHelper
import helper.BrowseHistoryHelper
import app.support.SearchKeywordRecorder
import app.support.ShareManager
import app.support.StatusBarUtils

/**
 * The type Topic detail b activity.
 */
@Route(path = "/news/TopicDetailBActivity")
class TopicDetailBActivity : BaseActivity<TopicDetailPresenter>(),
    TopicDetailWrapper.View, AppBarLayout.OnOffsetChangedListener, OnItemClickListener<NewsItemBean> {

    @BindView(R.id.tv_title)   lateinit var tvTitle: TextView
    @BindView(R.id.content_divider)  lateinit var contentDividerView: View

    @BindView(R.id.tv_content)  lateinit var tvContent: EndTextView

    @BindView(R.id.fl_content)  lateinit var flContent: FrameLayout

    @BindView(R.id.appbar) lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    /**
     * Cached AppBarLayout scroll range, used as the divisor in onOffsetChanged; it is refreshed
     * whenever it is still 0 or differs from the layout's current range.
     */
    @JvmField
    var totalScrollRange: Int = 0

    @BindView(R.id.tb_topic) lateinit var titleBar: TitleBar

    @BindView(R.id.v_title_bar_bg)   lateinit var vTitleBarBg: View

    @BindView(R.id.iv_top)   lateinit var ivTop: ImageView

    @BindView(R.id.carousel_view)  lateinit var carouselView: CommonCarouselView<NewsItemBean>

    @BindView(R.id.empty_view)   lateinit var emptyView : EmptyLayout

    /**
     * Filled from the intent extra of the same name by ARouter injection in initView; sent as the
     * topic id of the request and passed to page tracking.
     */
    @JvmField
    @Autowired var contentId: String? = null

    /**
     * Sent together with contentId in the request parameters built by loadTopicDetail.
     */
    @JvmField
    @Autowired var detailJsonPath: String? = null


    /**
     * Child-layout flag: 0 loads the channel-less fragment and 1 the channel fragment, while the
     * default -1 matches neither branch of loadChildFragment. Each topic response overwrites it
     * before the header is shown.
     */
    @JvmField
    @Autowired var isChild = -1
    @JvmField
    @Autowired  var title: String? = null
    @JvmField
    @Autowired  var url: String? = null

    /**
     * Copied into the share info and the fragment arguments and reported with page tracking, as is
     * channelName.
     */
    @JvmField
    @Autowired  var channelId: String? = null
    @JvmField
    @Autowired  var channelName: String? = null


    /**
     * Topic currently shown; set by either response handler and read by sharing, page info and the
     * posted events, so it stays null until a response arrives.
     */
    @JvmField
    var topicDetail: TopicDetailResult? = null
    /**
     * Whole JSON-path response, set only by handleTopicDetailJson and forwarded to the child
     * fragment.
     */
    @JvmField
    var topicDetailJson: TopicDetailJsonResponse? = null

    private fun onBackClick(view:View){
        finish()
    }
    /**
     * Shares the loaded topic, preferring topicDetail and falling back to the topic inside
     * topicDetailJson; with neither loaded the click does nothing.
     */
    private fun onShareClick(view:View){
        val topicDetail = this.topicDetail
        if (topicDetail != null) {
            val shareInfo: ShareInfo =  ShareInfo.getShareInfo(topicDetail)
            shareInfo.channelId = channelId
            shareInfo.channelName = channelName
            ShareManager.getInstance().share(activity, shareInfo, false)
        } else {
            val topicDetailJson = this.topicDetailJson
            if (topicDetailJson != null) {
                val shareInfo: ShareInfo =  ShareInfo.getShareInfo(topicDetailJson.topicDetail)
                shareInfo.channelId = channelId
                shareInfo.channelName = channelName
                ShareManager.getInstance().share(activity, shareInfo, false)
            }
        }
    }
    /**
     * Bound to the empty layout in initView, so a click after an error reruns the whole request
     * from page 1.
     */
    private fun onRetryClick(view:View){
        loadTopicDetail()
    }

    public override fun initView2() {
        // Injection must run first, because it fills contentId, detailJsonPath and the other
        // routed fields that loadTopicDetail reads below.
        ARouter.getInstance().inject(this)
        titleBar.setTitleBarBackgroundRes(R.color.trans)
        titleBar.setLeftBtn(0,R.drawable.ic_back_black){ view ->
            onBackClick(view)
        }
        titleBar.setRightBtn(0,R.drawable.ic_more_black){ view ->
            onShareClick(view)
        }

        // The activity is full screen, so the title bar is pushed down by the status bar height
        // and the bar background and toolbar grow by the same amount; with a 24 px status bar and
        // a 56 px toolbar, for example, the toolbar becomes 80 px tall. A rerun (a new intent)
        // finds the bar already pushed down and adds nothing.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        var lp   = titleBar.layoutParams as FrameLayout.LayoutParams
        val added = statusBarHeight - lp.topMargin
        lp.topMargin = statusBarHeight
        titleBar.layoutParams = lp
        lp  =  vTitleBarBg.layoutParams  as  FrameLayout.LayoutParams
        lp.height += added
        vTitleBarBg.layoutParams = lp
        val lp1 = toolbar.layoutParams as FrameLayout.LayoutParams
        lp1.height = lp1.height + added
        toolbar.layoutParams = lp1

        contentDividerView.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColor())


        (emptyView.layoutParams as FrameLayout.LayoutParams).topMargin = lp1.height
        // The empty layout sits below the enlarged toolbar and gets an opaque white background,
        // and a click on it retries the load.
        emptyView.setBackgroundColor(0xffffffff.toInt())
        emptyView.setOnLayoutClickListener { view -> onRetryClick(view) }
        loadTopicDetail()
    }

    /**
     * Builds tracking info from topicDetail; if no topic has loaded, such as when the activity
     * closes before a response arrives, an empty PageInfoBean is returned. The parent id comes
     * from the shared TopicTrackingState, which carousel clicks overwrite.
     */
    fun createPageInfo():PageInfoBean{
        val pageInfo = PageInfoBean()
        val topicDetail = this.topicDetail
        if(topicDetail != null){
            pageInfo.contentId = topicDetail.id
            pageInfo.title = topicDetail.title
            pageInfo.url = topicDetail.url
            pageInfo.pubTime = topicDetail.publishTime
            pageInfo.contentType = 6
            pageInfo.parentId = TopicTrackingState.currentParentId
        }
        return pageInfo
    }



    /**
     * Renders the header for a loaded topic. Callers must assign topicDetail and isChild first,
     * because the closing steps read this.topicDetail with a non-null assertion and
     * loadChildFragment branches on isChild.
     */
    fun showTopicDetail(topicDetail: TopicDetailResult) {
        // With a logo, the header starts transparent over the image, so white icons are used and
        // scroll fading is registered. Without one, the background is fully opaque from the start,
        // the icons are black and the title is moved below the status bar plus the action bar
        // height.
        if (!TextUtils.isEmpty(topicDetail.mTopicLogo)) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white)
            ivTop.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(this, ivTop, topicDetail.mTopicLogo)
            appBarLayout.addOnOffsetChangedListener(this)
        } else {
            ivTop.visibility = View.GONE
            var lp0 = tvTitle.layoutParams   as LinearLayout.LayoutParams
            lp0.topMargin = StatusBarUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.actionBarSize)

            StatusBarUtils.setDarkFont(this)
            vTitleBarBg.alpha = 1f
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black)

        }
        tvTitle.text = topicDetail.title
        val description = topicDetail.description
        // A null or empty description hides both the text and its divider; otherwise the text is
        // measured against the full screen width and capped at three lines, with an open suffix
        // drawn in the primary color.
        if (TextUtils.isEmpty(description)) {
            tvContent.visibility = View.GONE
            contentDividerView.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            contentDividerView.visibility = View.VISIBLE
            tvContent.setOpenSuffixColor(AppThemeInstance.getInstance().getPrimaryColor())
            tvContent.initWidth(DensityUtils.getScreenWidth(this))
            tvContent.setMaxLines(3)
            tvContent.setOpenSuffix(" 展开")
            tvContent.setCloseSuffix("")
            tvContent.setOriginalText(description)
        }

        // An empty carousel leaves the view invisible rather than gone, so it still takes up its
        // layout space.
        val carouselList = topicDetail.carouselList
        if (carouselList.size > 0) {
            carouselView.visibility = View.VISIBLE
            showCarousel(carouselList)
        } else {
            carouselView.visibility = View.INVISIBLE
        }
        // The child fragment and the page-start record follow the header; the count and integral
        // events both carry the topic id with the same type code that createPageInfo uses.
        loadChildFragment()
        SearchKeywordRecorder.onPageStart(createPageInfo())

        EventPublisher.getInstance().post(AddCountEvent(this.topicDetail!!.id, 6, 0))
        EventPublisher.getInstance().post(AddIntegralEvent(this.topicDetail!!.id, 6, 0))
    }

    /**
     * Sets error type 2 on the empty layout before requesting, and creates the presenter here if
     * none exists yet. The JSON path and the topic id are both sent, and paging always restarts at
     * page 1 with the base class page size; the reply comes back through handleTopicDetail,
     * handleTopicDetailJson or handleError.
     */
    fun loadTopicDetail() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        if(null == presenter) presenter =  TopicDetailPresenter(this, this)
        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = contentId
        this.pageNum = 1
        params.pageNum = this.pageNum
        params.pageSize = this.pageSize
        presenter.requestTopicDetail(params)
    }


    /**
     * Copies carouselImgUrl into carouselImg for every item, then binds the list with the theme's
     * secondary and primary colors only when it is non-empty; a null list does nothing.
     */
    fun showCarousel(carouselList: List<NewsItemBean>?) {
        if (carouselList != null) {
            for (bean in carouselList) {
                bean.carouselImg = bean.carouselImgUrl
            }
            if (!carouselList.isEmpty()) {
                carouselView.bindData(this, carouselList, AppThemeInstance.getInstance().getSecondaryColor(), AppThemeInstance.getInstance().getPrimaryColor())
            }

        }

    }

    /**
     * Both branches pass the same four arguments and place the fragment in fl_fragment;
     * topicDetailJson is non-null only after a JSON response. Any other isChild value adds no
     * fragment.
     */
    fun loadChildFragment(){
        if(isChild == 0){
            val fragment = ARouter.getInstance().build("/news/TopicBWithoutChannelFragment")
                .withParcelable("topicDetail",topicDetail)
                .withParcelable("topicDetailJsonResponse", topicDetailJson)
                .withString("channelId",channelId)
                .withString("channelName",channelName).navigation(context) as Fragment
            showFragment(R.id.fl_fragment, fragment)

        } else if(isChild == 1){
            val fragment = ARouter.getInstance().build("/news/TopicBChannelFragment")
                .withParcelable("topicDetail",topicDetail)
                .withParcelable("topicDetailJsonResponse", topicDetailJson)
                .withString("channelId",channelId)
                .withString("channelName",channelName).navigation(context) as Fragment
            showFragment(R.id.fl_fragment, fragment)
        }

    }

    override fun getContentView(): Int {
        return R.layout.activity_topic_b_detail
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Any failure switches the empty layout to error type 1, and its click handler retries the
     * load.
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        titleBar.setRightBtnOnlyText("")

        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
    }


    /**
     * A null response or a missing topic changes only the empty layout state. Order matters here:
     * isChild and topicDetail are set before showTopicDetail reads them, and a history record with
     * the same type code is added afterwards.
     */
    override fun handleTopicDetail(topicDetailResponse: NewsDetailResult?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (topicDetailResponse != null) {
            if (topicDetailResponse.topicDetailResult != null) {
                titleBar.setRightBtnOnlyText("")
                isChild = topicDetailResponse.topicDetailResult.ischild
                topicDetail = topicDetailResponse.topicDetailResult
                showTopicDetail(topicDetailResponse.topicDetailResult)
                val node = NewsItemBean(topicDetailResponse.topicDetailResult.id, 6)
                node.title = topicDetailResponse.topicDetailResult.title
                BrowseHistoryHelper.save(node)
            }
        }

    }

    /**
     * The JSON reply carries a boolean child flag, mapped to 1 or 0, and keeps its carousel list
     * beside the topic, so the list is copied onto topicDetail before showTopicDetail reads
     * topicDetail.carouselList.
     */
    override fun handleTopicDetailJson(detailJson: TopicDetailJsonResponse?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)

        if (detailJson != null) {
            topicDetailJson = detailJson
            topicDetail = detailJson.topicDetail
            isChild = if (detailJson.isHasChild) 1 else 0
            topicDetail!!.carouselList =  detailJson.carouseList

            showTopicDetail(topicDetail!!)

            val node = NewsItemBean(topicDetail!!.id, 6)
            node.title = topicDetail!!.title
            BrowseHistoryHelper.save(node)

        }
    }

    /**
     * A full-screen video consumes the back press first; the activity closes only otherwise.
     */
    override fun onBackPressed() {
        if (VideoPlayerManager.backFromFullScreen(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Reports the page end with the base class enterTime. Players are released only when no float
     * window is showing, so floating playback outlives this page.
     */
    override fun onDestroy() {
        super.onDestroy()
         SearchKeywordRecorder.onPageEnd(createPageInfo(), 1.0, enterTime)
        if (!FloatWindowManager.isShowing())
            VideoPlayerManager.releaseAll()
    }

    /**
     * Stores the new launch and reruns the full setup, so injection reads its extras and the
     * topic load repeats for it; the bars keep their size.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView2()
    }

    /**
     * Registered only when a logo is shown. Opacity is the scrolled distance over the full range:
     * with a range of 400 and an offset of -300, alpha is 0.75. Icons and status-bar font change
     * only when alpha crosses the threshold between the old and new value, so a step from 0.4 to
     * 0.75 switches to black icons and dark font, and icons are not reset on every scroll step.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (totalScrollRange == 0 || totalScrollRange != appBarLayout.totalScrollRange) {
            totalScrollRange = appBarLayout.totalScrollRange
        }
        val alphaPercent = Math.abs(verticalOffset) * 1.0f / totalScrollRange
        val oldAlpha = vTitleBarBg.alpha
        vTitleBarBg.alpha = alphaPercent

        if (oldAlpha <= SCROLL_ALPHA_THRESHOLD && alphaPercent > SCROLL_ALPHA_THRESHOLD) {
            //需要切换成黑色状态栏
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black)
            StatusBarUtils.setDarkFont(this)
        } else if (oldAlpha >= SCROLL_ALPHA_THRESHOLD && alphaPercent < SCROLL_ALPHA_THRESHOLD) {
            //需要切换成白色状态栏
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white)
            StatusBarUtils.setLightFont(this)
        }
    }

    /**
     * Pauses video and stops page tracking using the routed fields rather than the loaded topic;
     * onResume restarts both.
     */
    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
        StatisticsManager.getInstance().trackPage(false, contentId, title, url, channelId, channelName)
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
        StatisticsManager.getInstance().trackPage(true, contentId, title, url, channelId, channelName)
    }

    /**
     * Stores the clicked item's id as the tracking parent before opening its detail page, so page
     * info built later carries that id.
     */
    override fun onItemClick(bean: NewsItemBean?, position: Int) {
        bean?.apply {
            TopicTrackingState.currentParentId = bean.id
            NavigationHelper.openNewsDetail(this@TopicDetailBActivity, bean)
        }
    }


    /**
     * The cast requires a TopicDetailPresenter; any other implementation throws
     * ClassCastException.
     */
    override fun setPresenter(presenter: TopicDetailWrapper.Presenter) {
        this.presenter = presenter as TopicDetailPresenter
    }



    companion object {
        /**
         * Half opacity of the title-bar background, the point at which the icons flip between
         * white and black.
         */
        const val SCROLL_ALPHA_THRESHOLD = 0.5f
    }


}
