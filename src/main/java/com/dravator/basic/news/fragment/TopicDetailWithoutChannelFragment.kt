/*
 * Shows a topic page as a pull-to-refresh list of news items, topped by a header with the topic
 * logo, a collapsible description and a carousel. Topic data arrives through route arguments.
 * initData either shows the first page from a preloaded JSON response or asks
 * TopicListDetailPresenter for it, and the presenter answers through the handle* callbacks. Those
 * callbacks update pageNum, the topicDetail and contentResult fields, the header and the
 * NewsListAdapter. Each shown page triggers a properties request for praise counts and a
 * live-program lookup for items of content type 22 or 23. Praise and follow taps go out through
 * the presenter, and counts are adjusted when it or a StateEvent reports success.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import tracking.TopicTrackingState
import butterknife.BindView
import span.CenteredImageSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.basic.news.R
import com.dravator.carousel.OnItemClickListener
import util.ImageLoader
import app.support.CarouselExtractor
import app.support.ListDecorations
import app.support.NavigationHelper
import app.support.NewsPropertiesUtils
import app.support.SearchKeywordRecorder
import app.support.SubscribeStateUpdater
import app.user.UserManager
import utils.DensityUtils
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.StatisticsManager

@Route(path = "/news/TopicDetailWithoutChannelFragment")
class TopicDetailWithoutChannelFragment : TopicCardFragment(),
    TopicListDetailWrapper.View,
    OnItemClickListener<NewsItemBean> {

    /**
     * Holds the news items; every page, praise count, property and live-program update goes
     * through it, and several callbacks check isInitialized because they may run before
     * initRecyclerView.
     */
    private lateinit var adapter: NewsListAdapter

    /**
     * Wraps adapter so the topic header can sit above the items; it is what the RecyclerView
     * displays, so header changes must be notified on it rather than on adapter.
     */
    private lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    private lateinit var itemDecoration: DividerDecoration

    private var presenter: TopicListDetailPresenter? = null

    /**
     * topicId and mDetailJsonPath are copied from topicDetail in initData and sent with every page
     * request.
     */
    private var topicId: String? = null

    private var mDetailJsonPath: String? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    private var clickedPosition: Int = 0

    @JvmField
    @BindView(R.id.empty_layout)
    var emptyView: EmptyLayout? = null

    @JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: LRecyclerView? = null

    /**
     * Filled from the route arguments; initData replaces it with the one inside topicDetailJson
     * when that is present, and page-1 responses replace it again.
     */
    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null

    /**
     * When present, its contentList is shown as the first page without a network request.
     */
    @JvmField
    @Autowired
    var topicDetailJson: TopicDetailJsonResponse? = null

    /**
     * Inflated once and then reused, so repeated header binds update the same view instead of
     * creating another.
     */
    private var headerView: View? = null

    private var carouselView: CommonCarouselView<NewsItemBean>? =
        null


    private var carouselImageUrls: List<String> = ArrayList()
    private var carouselTitles: List<String> = ArrayList()

    /**
     * Holds only the carousel items for the header, not the article list; initHeaderView
     * dereferences it, so it must be set before the header is built.
     */
    private var contentResult: NewsContentResult? = null

    override fun getLayoutId(): Int = R.layout.fragment_topic_detail_without_channel

    override fun isEventBus(): Boolean = true


    /**
     * Runs the first load: sets up the list, resolves the topic data, builds the header once, then
     * shows or requests page 1.
     */
    override fun initData() {
        emptyView!!.setBackgroundColor(Color.WHITE)
        // Tapping the empty layout restarts from page 1 as a refresh.
        emptyView!!.setOnLayoutClickListener { onRefresh() }

        initRecyclerView()

        // The JSON response takes precedence: its topicDetail replaces the argument, and its
        // separate carousel list is copied onto it so the header code finds it there.
        topicDetailJson?.let {
            topicDetail = it.topicDetail ?: TopicDetailResult()
            (topicDetail as TopicDetailResult).carouselList = it.carouseList
        }

        topicDetail?.let {
            topicId = it.id
            mDetailJsonPath = it.detailJsonPath
            // A version of 0 is replaced by the current time in milliseconds; that value is then
            // sent with every page request for this topic.
            if (it.version == 0L) it.version = System.currentTimeMillis()

            contentResult = NewsContentResult()
            if (it.carouselList != null) {
                contentResult!!.list = it.carouselList!!
            }
            //加载列表头
            initHeaderView()
            // The guard keeps the header from being added twice when this step runs again here or
            // in bindTopicDetail.
            if (lRecyclerViewAdapter.headerViewsCount < 1) {
                lRecyclerViewAdapter.addHeaderView(headerView)
                lRecyclerViewAdapter.notifyDataSetChanged()
            }
        }

        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }

        // pageNum 1 is what showContentList passes to setData as the first-page flag.
        pageNum = 1

        topicDetailJson?.let {
            // The flag is true when fewer items arrive than a page holds, for example 7 items with
            // a pageSize of 10.
            showContentList(pageSize > it.contentList.size, it.contentList)
        } ?: run {
            // Load-more is re-enabled before page 1 is requested from the network.
            recyclerView!!.setNoMore(false)
            requestTopicPage(isRefresh = false, pageNum = pageNum)
        }
    }


    /**
     * Resets paging to the first page and re-enables load-more, then requests with isRefresh true;
     * used by pull-to-refresh and by taps on the empty layout.
     */
    private fun onRefresh() {
        pageNum = 1
        recyclerView!!.setNoMore(false)
        requestTopicPage(isRefresh = true, pageNum = pageNum)
    }


    private fun onLoadMore() {
        loadNextPage()
    }

    /**
     * pageNum is not advanced here; it only moves when a handler copies the page number from a
     * response, so after a failed load the next attempt asks for the same page again.
     */
    private fun loadNextPage() {
        requestTopicPage(isRefresh = false, pageNum = pageNum + 1)
    }

    private fun requestTopicPage(isRefresh: Boolean, pageNum: Int) {
        // Recreates the presenter if onDestroy has cleared it.
        presenter ?: run {
            presenter = TopicListDetailPresenter(context, this)
        }
        val params = TopicArticleParams().apply {
            detailJsonPath = mDetailJsonPath
            this.topicId = this@TopicDetailWithoutChannelFragment.topicId
            this.pageNum = pageNum
            this.pageSize = this@TopicDetailWithoutChannelFragment.pageSize
            // Requires topicDetail to be set, since its version is part of every request.
            version = topicDetail!!.version
        }
        presenter!!.requestTopicDetail(isRefresh, params)
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter) {
        // The cast accepts only a TopicListDetailPresenter; any other implementation throws
        // ClassCastException.
        this.presenter = presenter as TopicListDetailPresenter
    }

    override fun onBackPressed(): Boolean = false


    /**
     * Takes the page number from the response so the next load-more asks for the following page,
     * then shows the items with that page's first-page flag.
     */
    override fun handleTopicList(contentResult: NewsContentResult) {
        pageNum = contentResult.pageNum
        showContentList(pageSize > contentResult.list.size, contentResult.list)
    }


    /**
     * Only page 1 carries fresh topic metadata: it replaces topicDetail, rebuilds the carousel
     * items and rebinds the header, while later pages only pass their contentList on.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        pageNum = response.pageNum
        if (pageNum == 1) {
            topicDetail = response.topicDetail
            contentResult = NewsContentResult().apply {
                if (topicDetail != null) {
                    response.carouseList?.let {
                        list = it
                    }
                }
            }
            bindTopicDetail(response.topicDetail)
        }
        showContentList(response.noMoreData(), response.contentList)
    }

    /**
     * Rebuilds the carousel items from the new topic detail and rebinds the header; the list items
     * are not touched here.
     */
    override fun handleTopicDetail(response: NewsDetailResult) {
        topicDetail = response.topicDetailResult
        contentResult = NewsContentResult()
        topicDetail?.let {
            if (it.carouselList != null) {
                contentResult!!.list = it.carouselList
            }
        }
        bindTopicDetail(response.topicDetailResult)
    }

    /**
     * A successful add becomes a count change of +1, a successful cancel one of -1, for the item
     * with that id.
     */
    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean) {
        handleNewsPraise(newsPraiseBean.id, 1)
    }

    override fun handleCancelPraise(newsPraiseBean: NewsPraiseBean) {
        handleNewsPraise(newsPraiseBean.id, 0)
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, content: String?) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView!!.setErrorType(EmptyLayout.NODATA)
        // Ends the refresh or load-more indicator so the list does not stay in a loading state
        // after a failure.
        recyclerView!!.refreshComplete(pageSize)
    }


    /**
     * Matches each live program to list items whose id equals its channelId and whose content type
     * is 22 or 23, copying liveProgramName into the item's radioTelevisionBean. The scan runs
     * programs times items and ends with a single notifyDataSetChanged.
     */
    override fun handleNewsLiveProgramList(result: NewsLiveProgramResponse) {
        if (result.list != null && result.list.size > 0) {
            for (newsLiveProgramBean in result.list) {
                for (i in 0 until adapter.getData().size) {
                    val newsItemBean = adapter.getData()[i] as NewsItemBean
                    if (newsLiveProgramBean != null &&
                        TextUtils.equals(newsLiveProgramBean.channelId, newsItemBean.id) &&
                        (newsItemBean.contentType == 22 || newsItemBean.contentType == 23)
                    ) {
                        if (newsItemBean.radioTelevisionBean != null) {
                            newsItemBean.radioTelevisionBean.liveProgramName =
                                newsLiveProgramBean.liveProgramName
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * 点赞或 取消点赞成功的时候加载点赞计数
     *
     * @param id    文章id
     * @param state 点赞状态
     */
    fun handleNewsPraise(id: String?, state: Int) {
        // Callbacks and events can arrive before initRecyclerView, so nothing happens until the
        // adapter exists.
        if (::adapter.isInitialized) {
            val newsPropertiesBean = adapter.findNewsProperties(id)
            val praiseCount =
                if (state == 1) newsPropertiesBean.praiseCount + 1 else newsPropertiesBean.praiseCount - 1
            // A cancel never drives the count below zero: with praiseCount 0 and state 0, the
            // computed -1 is stored as 0.
            newsPropertiesBean.praiseCount = if (state != 1 && praiseCount < 0) 0 else praiseCount
            adapter.updateNewsProperties(newsPropertiesBean)
        }

    }


    override fun onItemClick(newsItemBean: NewsItemBean?, position: Int) {
        newsItemBean?.let {
            // Remembers the clicked id in shared tracking state before opening the item with this
            // fragment's channel id and name.
            TopicTrackingState.lastClickedId = it.id
            NavigationHelper.openNews(context, it, null,channelId, channelName)
        }
    }

    /**
     * 请求新闻属性
     *
     * @param newsModels 列表数据
     */
    fun requestNewsProperties(newsModels: List<NewsItemBean>) {
        // The result arrives in a callback, so the adapter check is made again inside it.
        NewsPropertiesUtils.queryProperties(newsModels) { newsPropertiesResult ->
            if (::adapter.isInitialized) {
                adapter.setNewsProperties(newsPropertiesResult)
            }
        }
    }

    /**
     * 展示了列表
     *
     * @param isNoMoreData 是否没有更多数据
     * @param newsModels   列表数据
     */
    private fun showContentList(isNoMoreData: Boolean, newsModels: List<NewsItemBean>) {
        recyclerView!!.refreshComplete(pageSize)
        recyclerView!!.setNoMore(isNoMoreData)
        // setData receives whether this is the first page; callers set pageNum before calling.
        adapter.setData(pageNum == 1, newsModels)
        requestNewsProperties(newsModels)
        // Builds a comma-separated list of ids of items with content type 22 or 23: ids a and b
        // give "a,b,", and the trailing comma is then cut to "a,b".
        var channelIds = ""
        for (newsBean in newsModels) {
            if (!TextUtils.isEmpty(newsBean.id) && (newsBean.contentType == 22 || newsBean.contentType == 23)) {
                channelIds = "$channelIds${newsBean.id},"
            }
        }
        if (channelIds.isNotEmpty()) {
            channelIds = channelIds.substring(0, channelIds.length - 1)
        }
        //获取当前播回放名字
        if (!TextUtils.isEmpty(channelIds)) {
            // A live-program request is sent only when at least one such id was found, and its
            // answer arrives in handleNewsLiveProgramList.
            NewsLiveProgramParams().apply {
                this.channelIds = channelIds
                presenter!!.requestLiveProgram(this)
            }
        }
    }

    /**
     * 订阅或取消订阅
     */
    private fun followSubscribe(mediaId: String, bool: Boolean) {
        // bool is true when the media is already followed, which leads to a cancel; otherwise it
        // follows. The result comes back in handleAddFollowSubscribe or
        // handleCancelFollowSubscribe.
        val followMediaParams = FollowMediaParams()
        followMediaParams.mediaId = mediaId
        followMediaParams.userId = UserManager.getInstance().getUserId()
        if (bool) {
            presenter!!.cancelFollowSubscribe(followMediaParams)
        } else {
            presenter!!.addFollowSubscribe(followMediaParams)
        }
    }

    /**
     * 显示专题详情的列表头
     */
    private fun bindTopicDetail(topicDetailResult: TopicDetailResult?) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)

        // The header is rebuilt from the topicDetail and contentResult fields, which every caller
        // sets before calling.
        initHeaderView()
        if (lRecyclerViewAdapter.headerViewsCount < 1) {
            lRecyclerViewAdapter.addHeaderView(headerView)
            lRecyclerViewAdapter.notifyDataSetChanged()
        }

    }


    /**
     * Builds or refreshes the header from topicDetail and contentResult, showing the logo,
     * description and carousel only when each has content; it needs contentResult to be non-null.
     */
    private fun initHeaderView() {

        headerView ?: run {
            headerView = View.inflate(context, R.layout.topic_header_item, null)
        }


        headerView!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_bg_ff_1d1d1e))

        carouselView = headerView!!.findViewById<CommonCarouselView<NewsItemBean>>(R.id.banner)
        carouselView!!.setOnItemClickListener(this)
        val ivPic = headerView!!.findViewById<ImageView>(R.id.iv_pic)
        // description is the whole topic detail and may be null; each header part is hidden when
        // it is null.
        val description = topicDetail


        if (description != null && !TextUtils.isEmpty(description.mTopicLogo)) {
            ivPic.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(activity, ivPic, description.mTopicLogo)
        } else {
            ivPic.visibility = View.GONE
        }

        val endTVDesc = headerView!!.findViewById<EndTextView>(R.id.end_tv_desc)
        endTVDesc.setOpenSuffixColor(ContextCompat.getColor(context!!, R.color.color_4385F4))
        if (description != null && !TextUtils.isEmpty(description.description)) {
            endTVDesc.visibility = View.VISIBLE
            endTVDesc.initWidth(DensityUtils.getScreenWidth(context))
            endTVDesc.setMaxLines(4)
            // Two leading spaces: the image span covers the first one, so the summary tag icon
            // sits before the text and the second space separates them.
            val spannableString = SpannableString("  " + description.description)
            val newsTag =
                resources.getDrawable(R.mipmap.news_icon_summary_tag)
            newsTag.setBounds(
                0,
                0,
                newsTag.minimumWidth,
                newsTag.minimumHeight
            )
            // The span over characters 0 to 1 replaces exactly the first space with the vertically
            // centred icon.
            spannableString.setSpan(
                CenteredImageSpan(newsTag),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            endTVDesc.setCloseSuffix("")
            endTVDesc.setOriginalText(spannableString)
        } else {
            endTVDesc.visibility = View.GONE
        }

        // The carousel is shown only when there is at least one carousel item.
        if (contentResult!!.list != null && contentResult!!.list.size > 0) {
            carouselView!!.visibility = View.VISIBLE
            bindCarousel()
        } else {
            carouselView!!.visibility = View.GONE
        }
    }

    private fun bindCarousel() {
        // The extracted URL and title lists are kept in the carouselImageUrls and carouselTitles
        // fields.
        carouselImageUrls = CarouselExtractor.getImageUrls(contentResult!!)
        carouselTitles = CarouselExtractor.getTitles(contentResult!!)

        val imageModels = contentResult!!.list
        imageModels?.let {
            //bind carousel
            for (imageModel in imageModels) {
                // Each item's carouselImgUrl is copied into carouselImg before the items are
                // handed to the carousel view.
                imageModel.carouselImg = imageModel.carouselImgUrl
            }
            if (imageModels.isNotEmpty()) {
                // The indicator colour follows the app theme: theme type 0 uses the blue colour,
                // any other type the red one.
                val indicatorColor: Int = if (AppThemeInstance.getInstance().getThemeType() == 0) {
                    resources.getColor(R.color.color_theme_blue)
                } else {
                    resources.getColor(R.color.color_theme_red)
                }
                carouselView!!.bindData(
                    context,
                    imageModels,
                    AppThemeInstance.getInstance().getCarouselStyle(),
                    indicatorColor
                )
            }
        }
    }

    /**
     * Must run before any code that touches adapter; it builds the adapter, the header wrapper,
     * the divider and all list listeners.
     */
    private fun initRecyclerView() {
        adapter = NewsListAdapter(context)


        lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        itemDecoration = ListDecorations.createDividerConfig(hostContext)
        recyclerView!!.addItemDecoration(itemDecoration)

        // The RecyclerView gets the wrapper, not adapter, so the header can be added later.
        recyclerView!!.setAdapter(lRecyclerViewAdapter)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        recyclerView!!.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        // Load-more asks for the page after pageNum, and pull-to-refresh restarts at page 1.
        recyclerView!!.setOnLoadMoreListener { this.onLoadMore() }
        recyclerView!!.setOnRefreshListener { this.onPullRefresh() }
        adapter.setOnAudioClickListener { position: Int, obj: Any, view: View ->
            onAudioItemClick(
                position,
                obj,
                view
            )
        }
        adapter.setOnItemClickListener { position: Int, item: Any, _: View -> onItemClick(item as NewsItemBean, position) }
        adapter.setOnItemChildClickListener { baseAdapter: BaseAdapter2<*, *>, view1: View, i: Int ->
            onItemChildClick(
                baseAdapter,
                view1,
                i
            )
        }
    }

    private fun onPullRefresh() {
        this.onRefresh()
    }

    fun gotoCommentARouter(newsItemBean: NewsItemBean?) {
        NavigationHelper.toComment(mActivity, newsItemBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent?) {
        if (::adapter.isInitialized) {
        }
    }

    /**
     * 接收点赞状态变化的事件
     *
     * @param event 点赞回调的状态值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        // Praise changes reported elsewhere update the count the same way as the presenter
        // callbacks.
        handleNewsPraise(event.id, event.praiseState)
    }

    fun onClickPraiseBtn(position: Int, newsItemBean: NewsItemBean) {
        clickedPosition = position
        // The item's current praise state decides whether the tap adds or removes a praise.
        val newsPropertiesBean = adapter.getNewsProperties(newsItemBean)

        // The count and integral events and the statistics report are sent only when adding a
        // praise, never when cancelling.
        if (!newsPropertiesBean.isPraise) {
            EventBus.getDefault().post(
                AddCountEvent(
                    newsItemBean.id,
                    0,
                    2
                )
            )
            EventBus.getDefault().post(
                AddIntegralEvent(
                    newsItemBean.id,
                    0,
                    2
                )
            )
            StatisticsManager.getInstance().reportPraise(
                newsItemBean.id,
                newsItemBean.title,
                newsItemBean.url,
                newsItemBean.channelId,
                newsItemBean.channelName
            )
        }

        // Articles use the news praise call keyed by item id; subscribed media items use the media
        // praise call keyed by mediaBean id and user id. Items that are neither send no request.
        if (newsItemBean.isArticle) {
            //点赞模型
            val newsAddPraiseParams = NewsAddPraiseParams()
            newsAddPraiseParams.id = newsItemBean.id
            if (newsPropertiesBean.isPraise) {
                presenter!!.cancelPraise(newsAddPraiseParams)
            } else {
                presenter!!.addPraise(newsAddPraiseParams)
            }
        } else if (newsItemBean.isSubscribe && newsItemBean.mediaBean != null) {
            val addPraiseParams = AddPraiseParams()
            addPraiseParams.contentId = newsItemBean.mediaBean.id
            addPraiseParams.userId = UserManager.getInstance().getUserId()
            if (newsPropertiesBean.isPraise) {
                presenter!!.mediaDelPraise(addPraiseParams)
            } else {
                presenter!!.mediaAddPraise(addPraiseParams)
            }
        }
    }

    /**
     * Builds audio parameters that tie playback to this topic, and records topicId rather than the
     * item id as the last clicked id.
     */
    private fun onAudioItemClick(position: Int, obj: Any, view: View) {
        val newsItemBean = obj as NewsItemBean
        val audioParams = AudioBean()
        audioParams.topicId = topicId
        audioParams.fromType = 3
        TopicTrackingState.lastClickedId = topicId
        NavigationHelper.openAudioNews(
            view,
            context,
            newsItemBean,
            audioParams,
            channelId,
            channelName
        )
    }

    private fun onItemChildClick(baseAdapter: BaseAdapter2<*, *>?, view: View, position: Int) {
        // The position is used directly as an index into the adapter data.
        val newsItemBean = adapter.getData()[position] as NewsItemBean?
        when (view.id) {
            // Following needs a logged-in user; otherwise the login screen opens.
            R.id.follow_btn -> if (UserManager.getInstance().hasUserId()) {
                val mediaBean = newsItemBean!!.mediaBean
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                //记录记录行为
                SearchKeywordRecorder.recordAction(mediaBean.isSubScribe!=1,1,mediaBean.mediaId)
            } else {
                NavigationHelper.toLogin(hostContext)
            }
            R.id.tv_praise, R.id.praiseLayout -> onClickPraiseBtn(position, newsItemBean!!)
            R.id.tv_comment, R.id.commentLayout -> gotoCommentARouter(newsItemBean)
        }
    }

    override fun handleAddFollowSubscribe(bean: CommonResponse, params: FollowMediaParams) {
        // Passes the media id and its new followed state, together with the adapter, to
        // SubscribeStateUpdater after the presenter reports success.
        SubscribeStateUpdater.updateSubscribeState(params.mediaId, true, adapter)
    }

    override fun handleCancelFollowSubscribe(bean: CommonResponse, params: FollowMediaParams) {
        SubscribeStateUpdater.updateSubscribeState(params.mediaId, false, adapter)

    }


    /**
     * Destroys the presenter and clears the reference; requestTopicPage would create a new one if
     * called afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

}
