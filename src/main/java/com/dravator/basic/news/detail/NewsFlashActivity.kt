/*
 * Shows a paged news list for the channel named by an injected style card, under a collapsing
 * header image whose toolbar and status bar change style once the header is fully collapsed.
 * Router injection fills contentId and styleCardBean before initView2 reads them. initView2 then
 * builds the list, requests page pageNum through the presenter, and wires the scroll and video
 * hooks. Each presenter reply reaches handleNewsListResponse, which copies the page into newsItems
 * and passes it to onNewsPageLoaded to fill the adapter and advance pageNum. Load-more and retry
 * repeat the request at the current pageNum, and refresh resets it to 1.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ImageLoader
import util.StatusBarHelper
import util.ToastHelper
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.luck.picture.lib.tools.ScreenUtils
import app.support.NavigationHelper
import app.user.UserManager
import app.news.adapter.TodayNewsAdapter
import app.support.DateUtils
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import ui.VideoPlayerManager
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

/**
 * Acts as the View side of NewsListWrapper, so the presenter reports back through
 * handleNewsListResponse and handleError.
 */
@Route(path = "/news/NewsFlashActivity")
class NewsFlashActivity : BaseActivity<NewsListPresenter>(),
        NewsListWrapper.View {

    @BindView(R2.id.recyclerView)
    lateinit var recyclerView: LRecyclerView
    @BindView(R2.id.mIvBg)
    lateinit var mIvBg: ImageView
    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R2.id.leftBtn)
    lateinit var leftBtn: ImageButton
    @BindView(R2.id.ibCloseNormal)
    lateinit var ibCloseNormal: ImageButton
    @BindView(R2.id.titleTv)
    lateinit var titleTv: TextView
    @BindView(R2.id.app_bar)
    lateinit var app_bar: AppBarLayout


    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    private lateinit var wrapperAdapter: LRecyclerViewAdapter

    private lateinit var helper: DividerDecoration
    private lateinit var newsAdapter: TodayNewsAdapter

    private var channelId: String? = null

    /**
     * Holds only the items of the latest non-empty reply, because each such reply clears it before
     * copying. updateSubscribeState indexes into this list.
     */
    private var newsItems: MutableList<NewsItemBean> = ArrayList()

    private var listParams: NewsContentListParams? = null
    /**
     * Set either by setPresenter or lazily by loadNewsList, and every list request goes through
     * it.
     */
    private var listPresenter: NewsListWrapper.Presenter? = null

    /**
     * The server-reported total, compared with the adapter's item count to switch load-more off.
     */
    private var totalCount: Int = 0

    /**
     * Gates the title update in the scroll listener. It is set whenever a reply arrives while
     * pageNum is 1, even an empty one, and is never cleared.
     */
    private var firstPageLoaded = false

    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this@NewsFlashActivity.listPresenter = presenter
    }

    override fun handleNewsListResponse(result: NewsContentResult) {
        totalCount = result.total
        if (pageNum == 1) {
            firstPageLoaded = true
        }

        // A non-empty page replaces newsItems and is handed to onNewsPageLoaded, which is also the
        // only place that advances pageNum.
        if (result.list != null && result.list.size > 0) {
            newsItems.clear()
            newsItems.addAll(result.list)
            recyclerView.refreshComplete(pageSize)
            onNewsPageLoaded(result)
        } else {
            //无数据
            recyclerView.refreshComplete(pageSize)
            // On an empty page the layout goes to state 4, then to 9 if the adapter holds nothing.
            // pageNum is not advanced.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            if (newsAdapter.itemCount == 0) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT)
            } else {
                // When rows already exist, an empty reply for any page turns load-more off.
                recyclerView.setNoMore(true)
            }
        }
    }

    override fun handleError(isStatusError: Boolean, tag: String?, code: Int, message: String?) {
        // Only failures tagged with the news-list logic class name are handled; all other tags are
        // ignored.
        if (RequestNewsListLogic::class.java.name.equals(tag, ignoreCase = true)) {
            recyclerView.refreshComplete(pageSize)
            // With nothing shown, the empty layout takes state 9. Otherwise, tapping the footer's
            // network-error hint reissues the request for the current pageNum.
            if (newsAdapter.itemCount <= 0) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT)
            } else {
                recyclerView.setOnNetWorkErrorListener { onNetworkRetry() }
            }
            ToastHelper.show(message)
        }
    }

    private fun onNetworkRetry() {
        requestNewsPage()
    }

    override fun getContentView(): Int {
        // Status bar set-up is done as a side effect of supplying the layout id.
        StatusBarHelper.initStatusBar(this, 0)
        StatusBarHelper.updateStatusBar(this)
        return R.layout.activity_news_flash_more
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView2() {
        // Injection must come first: the next line reads styleCardBean with !!, which throws if
        // the card extra was never delivered.
        ARouter.getInstance().inject(this)
        channelId = styleCardBean!!.channelId
        initRecyclerView()
        // Puts the empty layout into state 2 while the first page is requested.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)

        // Falls back to the bundled background when the card has no head image. The same drawable
        // also serves as the loader's placeholder and error image.
        if (TextUtils.isEmpty(styleCardBean!!.headImg)) {
            mIvBg.setBackgroundResource(R.drawable.ic_news_flash_bg)
        } else {
            ImageLoader.loadImage(ImageLoader.TYPE_PLAIN, mIvBg.context, mIvBg, styleCardBean!!.headImg, 0.0f, null, R.drawable.ic_news_flash_bg, R.drawable.ic_news_flash_bg)
        }

        loadNewsList()
        // The toolbar's top margin is set to the status bar height so that the toolbar sits below
        // the status bar drawn over the header.
        val layoutParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        toolbar.layoutParams = layoutParams
        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The collapse ratio is |offset| / range. With a range of 300, an offset of -300
                // gives 1.0 and counts as fully collapsed, while -150 gives 0.5 and keeps the
                // transparent style.
                val scrollRange = appBarLayout.getTotalScrollRange()
                //完全折叠时，设置状态栏、toolbar背景色
                if (Math.abs(verticalOffset).toFloat() / scrollRange.toFloat() >= 1.0f) {
                    // Fully collapsed: dark back icon, status bar and toolbar both painted
                    // login_register_bg, and the toolbar made visible.
                    leftBtn.setImageResource(R.drawable.ic_left_back_black)
                    val window = window
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    // 自行设置Window状态栏颜色
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    window.setStatusBarColor(resources.getColor(R.color.login_register_bg))
                    StatusBarHelper.updateStatusBar(activity)

                    toolbar.setBackgroundColor(resources.getColor(R.color.login_register_bg))
                    toolbar.setVisibility(View.VISIBLE)
                } else {
                    //未完全折叠
                    toolbar.setVisibility(View.INVISIBLE)
                    //设置状态栏颜色为透明
                    val window = window
                    // Not fully collapsed: the toolbar is hidden and the status bar is made fully
                    // transparent so the header image shows through. Both branches apply the same
                    // window flags, so either state can follow the other.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    // 自行设置Window状态栏颜色
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    window.setStatusBarColor(Color.parseColor("#00000000"))
                    StatusBarHelper.updateStatusBar(activity)
                }
            }
        })

        ibCloseNormal.setOnClickListener { this@NewsFlashActivity.onCloseClick(it) }

    }

    fun followMedia(mediaId: String, follow: Boolean) {

        val followMediaParams = FollowMediaParams()
        followMediaParams.setMediaId(mediaId)
        followMediaParams.setUserId(UserManager.getInstance().userId)

    }

    private fun requestNewsPage() {
        loadNewsList()
    }

    /**
     * Creates the presenter and params on first use and reuses them afterwards. channelId, pageNum
     * and pageSize are copied in on every call, so each request follows the current page counter.
     */
    private fun loadNewsList() {
        if (listPresenter == null)
            listPresenter = NewsListPresenter(context, this)
        if (this@NewsFlashActivity.listParams == null) {
            this@NewsFlashActivity.listParams = NewsContentListParams()
        }
        this@NewsFlashActivity.listParams!!.channelId = channelId
        this@NewsFlashActivity.listParams!!.pageNum = pageNum
        this@NewsFlashActivity.listParams!!.pageSize = pageSize
        listPresenter!!.requestNewsList(listParams!!)
    }

    /**
     * Only items whose isSubscribe() is true and whose media id matches are changed. The flag
     * becomes 1 for follow and 0 otherwise, and the adapter row at the same index as in newsItems
     * is redrawn.
     */
    fun updateSubscribeState(mediaId: String, follow: Boolean) {
        if (newsItems.isNotEmpty()) {
            for (i in newsItems.indices) {
                val item = newsItems.get(i)
                if (item.isSubscribe()) {
                    val mediaBean = item.mediaBean
                    if (mediaId.equals(mediaBean.mediaId)) {
                        mediaBean.setIsSubScribe(if (follow) 1 else 0)
                        newsAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Joins the page's non-empty ids with commas only to test whether any exist. If none do, the
     * adapter is not updated and pageNum stays where it was.
     */
    private fun onNewsPageLoaded(result: NewsContentResult) {
        var ids = ""
        for (item in result.list) {
            if (!TextUtils.isEmpty(item.id)) {
                ids += item.id + ","
            }
        }

        if (ids.length > 0) {
            ids.substring(0, ids.length - 1)
        }


        if (!TextUtils.isEmpty(ids)) {

            // State 4 is set first, then 9 when neither newsItems nor the adapter has rows.
            // Otherwise setNewsData receives true only for page 1.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)

            if (newsItems.size == 0 && newsAdapter.itemCount == 0) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT)
            } else {
                newsAdapter.setData(pageNum == 1, newsItems)
            }

            // For example, with a total of 25, once the adapter holds 25 or more items, load-more
            // is switched off.
            if (newsAdapter.itemCount >= totalCount!!) {
                recyclerView.setNoMore(true)
            }
            // Advanced only after a page with usable ids, so the next request asks for the
            // following page.
            pageNum++

        }

    }

    private fun initRecyclerView() {

        leftBtn.setOnClickListener { this@NewsFlashActivity.onBackClick(it) }

        newsAdapter = TodayNewsAdapter(context)
        wrapperAdapter = LRecyclerViewAdapter(newsAdapter)
        recyclerView.setAdapter(wrapperAdapter)
        // Only load-more is enabled here; pull refresh is switched off.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error)
        )
        // Load-more reissues the request at the current pageNum, which onNewsPageLoaded has
        // already advanced.
        recyclerView.setOnLoadMoreListener { this@NewsFlashActivity.onLoadMore() }
        recyclerView.setOnRefreshListener { this@NewsFlashActivity.onRefresh() }
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // When a row holding a video_play player leaves the screen, all videos are released if
            // that player was playing. This is skipped when the player or the activity is in
            // fullscreen.
            override fun onChildViewDetachedFromWindow(view: View) {
                val gsyVideoPlayer = view.findViewById<XYVideoPlayer>(R.id.video_play)
                if (gsyVideoPlayer != null && !gsyVideoPlayer.isIfCurrentIsFullscreen) {
                    if (VideoPlayerManager.isFullScreen(activity)) return
                    if (gsyVideoPlayer.isInPlayingState) {
                        VideoPlayerManager.releaseAllVideos()
                    }
                }
            }
        })

        newsAdapter.setOnItemClickListener { position, item, childView -> onItemClick(position, item, childView) }

        // 标题显示当前首个可见条目的发布时间
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(@NonNull recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The title shows the publish time of the first visible item. It is skipped until
                // a reply for page 1 has arrived, and while the list holds no item.
                if (firstPageLoaded && newsAdapter.getDataList().isNotEmpty()) {
                    val layoutManager = recyclerView.getLayoutManager()
                    if (layoutManager is LinearLayoutManager) {
                        var firstVisibleItemPosition = 0
                        // Layout positions are shifted down by one to reach data indices: position
                        // 5 reads item 4, while positions 0 and 1 both read item 0.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) firstVisibleItemPosition = 0 else if (layoutManager.findFirstVisibleItemPosition() > 1)
                            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() - 1
                        var contentType = (newsAdapter.getDataList()[firstVisibleItemPosition] as NewsItemBean).getContentType()
                        // Content types 6 and above, other than 8, 9 and 10, take their time from
                        // a nested bean: 6 from the topic, 7 from the live bean, and 11, 13, 14,
                        // 15 and 17 from the media bean. Any other such type leaves the title
                        // unchanged. Types below 6, and 8 to 10, use the article bean.
                        if (contentType >= 6 && contentType != 8 && contentType != 9 && contentType != 10) {
                            if (contentType == 6) {
                                // 专题
                                titleTv.setText(DateUtils.formatPublishTime((newsAdapter.getDataList().get(firstVisibleItemPosition) as NewsItemBean).getTopicBean().getPublishTime()))
                            } else if (contentType == 7) {
                                // 直播
                                titleTv.setText(DateUtils.formatPublishTime((newsAdapter.getDataList().get(firstVisibleItemPosition) as NewsItemBean).getLiveBean().getPublishTime()))
                            } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {
                                titleTv.setText(DateUtils.formatPublishTime((newsAdapter.getDataList().get(firstVisibleItemPosition) as NewsItemBean).getMediaBean().getPublishTime()))
                            }
                        } else {
                            titleTv.setText(DateUtils.formatPublishTime((newsAdapter.getDataList().get(firstVisibleItemPosition) as NewsItemBean).getArticleBean().getPublishTime()))
                        }
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        //先返回正常状态
        if (VideoPlayerManager.backFromWindowFull(this)) {
            // A video in window-fullscreen is returned to its normal state first, and that back
            // press is consumed.
            return
        }
        super.onBackPressed()
    }

    private fun onLoadMore() {
        requestNewsPage()
    }

    private fun onRefresh() {
        resetAndRefresh()
    }

    /**
     * Resets paging to page 1 and re-enables load-more before requesting.
     */
    private fun resetAndRefresh() {
        pageNum = 1
        recyclerView.setNoMore(false)
        loadNewsList()
    }


    /**
     * The player lifecycle follows the activity, so playback pauses, resumes and is released with
     * it.
     */
    public override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.releaseAllVideos()
    }

    public override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
    }

    public override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
    }

    private var lastTime: Long = 0
    /**
     * Opens the tapped item, passing an AudioBean that carries this channel's id.
     */
    private fun onItemClick(position: Int, item: Any?, childView: View?) {
        val newsItemBean = item as NewsItemBean?
        val audioBean = AudioBean(2)
        audioBean.setChannelId(channelId)
        NavigationHelper.openNewsItem(context, newsItemBean, audioBean)
    }

    /**
     * A new intent is stored and reruns the full view set-up: injection of its extras, a new
     * adapter, and a request for page 1.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pageNum = 1
        initView2()
    }

    /**
     * Filled by the router's injector from the starting intent's extras.
     */
    @Autowired
    @JvmField
    var contentId: String? = null

    /**
     * Required by initView2, which takes the channel id and head image from it.
     */
    @Autowired
    @JvmField
    var styleCardBean: StyleCardBean? = null


}
