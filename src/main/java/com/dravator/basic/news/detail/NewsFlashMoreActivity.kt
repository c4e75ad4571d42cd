/*
 * Shows a "more" list for one news-flash style card: it takes a StyleCardBean from the launching
 * intent, shows the card's title, description and image as a list header, and loads news items for
 * the card's channel. When the card has no jsonPath, the channel info is requested first, and the
 * list request follows in handleChannelInfo or handleError. List results arrive in
 * handleNewsListResult and are held in newsItems. They reach the adapter only when handleError
 * runs for RequestNewsPropertiesLogic. Pull-to-refresh resets pageNum to 1, while load-more and
 * network retry reissue the request with the current paging fields; pageNum moves on only when a
 * page's rows reach the adapter, so a failed page is asked again.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import util.ImageLoader
import util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.news.R
import support.ImageSizeHelper
import app.support.ListDecorations
import app.support.NavigationHelper
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import floatwindow.FloatWindowManager
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import ui.VideoPlayerManager
import java.util.ArrayList

/**
 * Registered with ARouter under this path; callers start it by path and pass the card as the
 * "styleCardBean" Parcelable extra.
 */
@Route(path = "/news/NewsFlashMoreActivity")
class NewsFlashMoreActivity : BaseActivity<NewsFragmentPresenter>(), NewsFragmentWrapper.View {

    /**
     * ButterKnife fills these views from the content layout; they stay null until that binding has
     * run, which is why the code below dereferences them with !!.
     */
    @JvmField
    @BindView(11634)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(12403)
    var titleTv: TextView? = null

    @JvmField
    @BindView(12048)
    var rightBtn: ImageButton? = null

    @JvmField
    @BindView(12030)
    var recyclerView: LRecyclerView? = null

    @JvmField
    @BindView(11077)
    var emptyView: EmptyLayout? = null

    /**
     * Inner list adapter; wrapperAdapter wraps it so the card header can sit above the items, and
     * only wrapperAdapter is set on the RecyclerView.
     */
    lateinit var newsAdapter : NewsListAdapter

    lateinit var wrapperAdapter : LRecyclerViewAdapter

    var headerView: View? = null

    var total = 0

    /**
     * Version from the latest list result, sent back as currentTimeMillis on every following list
     * request, including page 1 after a refresh.
     */
    var version : Long = 0


    @Autowired
    @JvmField
    var contentId: String? = null

    @Autowired
    @JvmField
    var styleCardBean : StyleCardBean? = null

    lateinit var itemDecoration : DividerDecoration
    var listParams: NewsContentListParams? = null

    /**
     * Copied from styleCardBean in initView2; handleChannelInfo may later replace jsonPath with
     * the channel's own value.
     */
    var channelId : String? = null
    var jsonPath : String? = null

    /**
     * Buffer for the last non-empty page; handleError copies it into the adapter for
     * RequestNewsPropertiesLogic and then clears it.
     */
    var newsItems: MutableList<NewsItemBean> = ArrayList()

    /**
     * ARouter injection must come first, because styleCardBean is only set from the intent there;
     * a launch without that extra throws at the !! on the next line.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)

        jsonPath = styleCardBean!!.jsonPath
        channelId = styleCardBean!!.channelId

        // initViews must run before setupHeader, since setupHeader adds to the lateinit
        // wrapperAdapter and would throw if it were not yet assigned.
        initViews()

        setupHeader()

        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // An empty or null jsonPath means the channel info is fetched first to obtain it;
        // otherwise the list is requested at once.
        if (TextUtils.isEmpty(jsonPath)) {
            val channelInfoParams = ChannelInfoParams()
            channelInfoParams.id = channelId
            presenter.requestChannelInfo(channelInfoParams)
        } else {
            requestNewsList()
        }

    }

    /**
     * Reuses one params object across calls and overwrites every paging field, so each request
     * reflects the current inherited pageNum and pageSize, along with the stored channelId,
     * jsonPath and version.
     */
    fun requestNewsList() {
        if (listParams == null) {
            listParams = NewsContentListParams()
        }
        listParams!!.channelId = channelId
        listParams!!.pageNum = pageNum
        listParams!!.pageSize = pageSize
        listParams!!.jsonPath = jsonPath

        listParams!!.currentTimeMillis = version

        presenter.requestNewsListResult(listParams)
    }

    /**
     * The header view is inflated once and reused, so a second call, such as from onNewIntent,
     * refills the same view and adds it to the current wrapperAdapter.
     */
    fun setupHeader() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.news_flash_header, null)
        }
        val ivImg: ImageView = headerView!!.findViewById(R.id.iv_img)
        val tvTitle: TextView = headerView!!.findViewById(R.id.tv_title)
        val tvDesc: TextView = headerView!!.findViewById(R.id.tv_desc)
        tvTitle.setText(styleCardBean?.title)
        tvDesc.setText(styleCardBean?.description)
        // The image is sized and loaded only when the card has a head image; otherwise the image
        // view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(styleCardBean?.headImg)) {
            ImageSizeHelper.getInstance()
                .setImageSize(context, ivImg, 7, 0)
            ImageLoader.load(
                ImageLoader.TYPE_PLAIN,
                context,
                ivImg,
                styleCardBean?.headImg
            )
        }
        wrapperAdapter.addHeaderView(headerView!!)
    }

    fun initViews() {
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { view: View? -> finish() }
        newsAdapter = NewsListAdapter(context)

        wrapperAdapter = LRecyclerViewAdapter(newsAdapter)
        itemDecoration = ListDecorations.createDividerConfig(this)
        recyclerView!!.addItemDecoration(itemDecoration)
        recyclerView!!.setAdapter(wrapperAdapter)

        val manager = LinearLayoutManager(context)
        recyclerView!!.setLayoutManager(manager)

        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        recyclerView!!.setFooterViewHint(
            getString(com.dravator.basic.common.R.string.list_footer_loading),
            getString(com.dravator.basic.common.R.string.list_footer_end),
            getString(com.dravator.basic.common.R.string.list_footer_network_error)
        )

        // Load-more and pull-to-refresh both end in requestNewsList, and only the refresh path
        // resets pageNum and the no-more flag.
        recyclerView!!.setOnLoadMoreListener {
            loadMore()
        }
        recyclerView!!.setOnRefreshListener {
            refresh()
        }

        // The clicked item is cast to NewsItemBean? before opening the detail page; a non-null
        // item of another type would throw ClassCastException here.
        newsAdapter.setOnItemClickListener(object : BaseAdapter2.ItemClickListener {
            override fun itemClick(position: Int, item: Any?, aDView: View?) {
                NavigationHelper.openNewsDetail(
                    this@NewsFlashMoreActivity.context,
                    item as NewsItemBean?
                )
            }
        })
    }

    private fun refresh(){
        resetAndReload()
    }

    private fun loadMore() {
        loadNextPage()
    }

    fun loadNextPage() {
            requestNewsList()
    }

    /**
     * Sets pageNum back to 1 and clears the no-more state so that paging can continue after a
     * refresh.
     */
    fun resetAndReload() {
        pageNum = 1
        recyclerView!!.setNoMore(false)
        requestNewsList()
    }

    private fun retryLoad(){
        loadNextPage()
    }

    override fun getContentView(): Int {
            return R.layout.activity_topic_list
    }

    override fun handleBannerResult(result: NewsContentResult?) {}

    override fun handleStyleCardContents(result: NewsContentResult?) {}

    /**
     * A null response still triggers the list request, with jsonPath left as it was.
     */
    override fun handleChannelInfo(response: ChannelInfoResponse?) {
        if (response != null) {
            jsonPath = response.getJsonPath();
        }
        requestNewsList();
    }

    /**
     * The logic class name picks the branch: a failed channel-info call still falls back to
     * loading the list, and a failed list call stops the refresh indicator.
     */
    override fun handleError(isStatusError: Boolean, logicClassName: String?, responseCode: Int, msg: String?) {
        if (RequestChannelInfoLogic::class.java.name.equals(logicClassName, ignoreCase = true)) {
            requestNewsList()
        }
        if (RequestNewsListResultLogic::class.java.name.equals(logicClassName, ignoreCase = true)) {
            recyclerView!!.refreshComplete(pageSize)
            // With no items shown, the whole area switches to the error layout; otherwise the list
            // keeps its items and a tap on the footer's network-error hint retries via retryLoad.
            if (newsAdapter!!.getItemCount() <= 0) {
                emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
            } else {
                recyclerView?.setOnNetWorkErrorListener {
                    retryLoad()
                }
            }
            ToastHelper.show(msg)
        }

        // Flushes buffered newsItems into the adapter; setData replaces the data when pageNum is
        // 1, then the buffer is cleared so the same page is not added twice, and pageNum moves on.
        if (RequestNewsPropertiesLogic::class.java.getName().equals(logicClassName, ignoreCase = true)) {
            recyclerView!!.refreshComplete(pageSize)
            if (newsItems!!.isNotEmpty()) {
                emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
                newsAdapter!!.setData(pageNum == 1, newsItems)
                newsItems!!.clear()
                pageNum++
            }
        }
    }

    /**
     * A null result throws at the !!, and total and version are stored before the list is
     * inspected.
     */
    override fun handleNewsListResult(result: NewsContentResult?) {
        total = result!!.total
        version = result.version
        // A non-empty page only refills the buffer; nothing is sent to the adapter here.
        if (result.getList() != null && result.getList().size > 0) {
            newsItems!!.clear()
            newsItems!!.addAll(result.getList())
        } else {
            recyclerView!!.refreshComplete(pageSize)
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // An empty page with neither items nor headers shows the error layout of type 9. If
            // items or a header exist, whatever the page, the footer is marked as having no more
            // data.
            if (newsAdapter!!.getItemCount() == 0 && wrapperAdapter!!.getHeaderViewsCount() <= 0) {
                emptyView!!.setErrorType(EmptyLayout.NO_CONTENT)
            } else {
                recyclerView!!.setNoMore(true)
            }
        }
    }

    override fun handleMergeEPGNewsListResult(results: NewsContentResult?) {
        super<NewsFragmentWrapper.View>.handleMergeEPGNewsListResult(results)
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
        this.presenter = presenter as NewsFragmentPresenter?
    }

    /**
     * For each live program, it scans every adapter item for one whose id equals the program's
     * channelId. A matching item of content type 22 or 23 with a radio/TV bean takes the program
     * name. The cost is programs × items, and there is one notifyDataSetChanged after all updates.
     */
    override fun handleNewsLiveProgramList(newsLiveProgramResponse: NewsLiveProgramResponse?) {
        val list = newsLiveProgramResponse!!.list
        if (list != null && list.size > 0) {
            for (newsLiveProgramBean in list) {
                for (i in 0 until newsAdapter!!.getDataList().size) {
                    val newsItemBean: NewsItemBean = newsAdapter!!.getDataList().get(i) as NewsItemBean
                    if (newsLiveProgramBean != null && TextUtils.equals(
                            newsLiveProgramBean.getChannelId(),
                            newsItemBean.getId()
                        )
                    ) {
                        if ((newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23)) {
                            if (newsItemBean.getRadioTelevisionBean() != null) {
                                newsItemBean.getRadioTelevisionBean()
                                    .setLiveProgramName(newsLiveProgramBean.getLiveProgramName())
                            }
                        }
                    }
                }
            }
            newsAdapter!!.notifyDataSetChanged()
        }
    }

    override fun handleChannelListByCode(result: ChannelListResult?) {
        super<NewsFragmentWrapper.View>.handleChannelListByCode(result)
    }

    override fun handleLeaderCardData(bean: LeaderHomeCardBean?) {
        super<NewsFragmentWrapper.View>.handleLeaderCardData(bean)
    }

    override fun updateStyleCardData(jsonPath: String?) {
        super<NewsFragmentWrapper.View>.updateStyleCardData(jsonPath)
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {}

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {}


    /**
     * When backFromFullScreen returns true, the back press is consumed and the activity stays
     * open.
     */
    override fun onBackPressed() {
        if (VideoPlayerManager.backFromFullScreen(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released only when no float window is showing, so a floating player keeps
        // running after this screen closes.
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.releaseAll()
        }
    }

    /**
     * Stores the new launch and reruns the full setup from page 1: injection of its extras, new
     * adapters, the header and the first request.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        pageNum = 1

        initView2()
    }

    /**
     * Pauses and resumes shared video playback together with this screen's visibility.
     */
    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.resume()
    }
}
