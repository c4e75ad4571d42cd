/*
 * Shows the paged article list of one channel inside a topic, loaded through
 * TopicChannelListPresenter. loadData fills topicBean, channelId and channelName from the route
 * arguments, builds the adapters and listeners in initViews, then asks for page 1. The presenter
 * answers through handleTopicChannelList or handleTopicDetailJson; both pass the rows to
 * showNewsList and then decide whether the footer may load more. pageNum is shared state: refresh
 * sets it to 1, each response overwrites it with its own page number, and loadNextPage asks for
 * pageNum + 1. Follow taps go to the presenter, and the add or cancel callbacks update the follow
 * state held by the adapter.
 */
package com.dravator.basic.news.fragment

import app.user.UserManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import app.support.ListDecorations
import app.support.NavigationHelper
import app.support.NewsPropertiesUtils
import app.support.SearchKeywordRecorder
import app.support.SubscribeStateUpdater
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

/**
 * 专题频道列表Fragment
 *
 */
@Route(path = "/news/topicChannelListFragment")
class TopicChannelListFragment : TopicCardFragment(), TopicChannelListWrapper.View {

    /**
     * Filled from the "topicBean" argument. It supplies the group id, JSON path and version of
     * every request and is read with !!, so it must be present before loadData runs.
     */
    @Autowired
    @JvmField
    var topicBean: NewsTopicBean? = null

    @Autowired
    @JvmField
    var channelId: String? = null

    @Autowired
    @JvmField
    var channelName: String? = null

    @BindView(R2.id.recyclerView)
    lateinit var recyclerView: LRecyclerView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    /**
     * The adapter actually set on recyclerView; it wraps adapter, which holds the rows and the
     * click listeners.
     */
    private lateinit var wrapperAdapter : LRecyclerViewAdapter
    /**
     * Either handed in through setPresenter or created on the first requestChannelPage.
     * followSubscribe dereferences it with !! and so relies on a request having been made first.
     */
    private var presenter: TopicChannelListPresenter? = null
    private lateinit var itemDecoration: DividerDecoration

    /**
     * Created in initViews. The callbacks use it with !!, so no response may arrive before
     * initViews has run.
     */
    private var adapter: NewsListAdapter? = null
    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Injection has to come before initViews, because initViews copies channelId and channelName
     * into the ChannelBean. The views it configures must exist before the empty view is updated
     * and the first request goes out.
     */
    override fun loadData() {
        ARouter.getInstance().inject(this)
        initViews()
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        pageNum = 1
        requestChannelPage(pageNum)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_channel_list
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Sets the page back to 1 and turns the footer on again, because the previous last page may
     * have marked the list as having no more.
     */
    fun onRefresh() {
        pageNum = 1
        recyclerView.setNoMore(false)
        requestChannelPage(pageNum)
    }

    override fun setPresenter(presenter: TopicChannelListWrapper.Presenter?) {
        this.presenter = presenter as TopicChannelListPresenter?
    }

    /**
     * Takes the page number from the response so that the next loadNextPage continues from it. A
     * page shorter than pageSize ends loading: with pageSize 10, 7 items mean no more, while
     * exactly 10 allows another load.
     */
    override fun handleTopicChannelList(result: NewsContentResult?) {
        pageNum = result!!.pageNum
        showNewsList(result.list)
        recyclerView.setNoMore(pageSize > result.list.size)
    }

    override fun handleTopicDetailJson(response: TopicDetailJsonResponse?) {
        pageNum = response!!.pageNum
        showNewsList(response.contentList)
        // In the card layout (type 2) the adapter holds a single card, so the loaded count comes
        // from topicBean.contentList, which showNewsList grows page by page.
        val currentSize: Int =
            if (topicBean!!.topicGroupType == 2) topicBean!!.contentList.size else adapter!!.getItemCount()
        // Loading ends when the page came back short or the loaded count has reached total.
        val noMore = (pageSize > response.contentList.size) || (currentSize >= response.total)
        // total 大于 50 且已加载数量等于 jsonSize 时，页码置为 5，仍可加载更多
        if (response.total > 50 && noMore && response.jsonSize in 1..49 && currentSize == response.jsonSize) {
            pageNum = 5
            recyclerView.setNoMore(false)
        }else{
            recyclerView.setNoMore(noMore)
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
        val adapter = adapter
        if (adapter is NewsListAdapter) {
        }
    }

    /**
     * 请求专题频道列表
     *
     * @param page
     */
    fun requestChannelPage(page: Int) {
        // The request carries the page, the shared pageSize and the topic's id, JSON path and
        // version. The reply comes back through one of the two handle callbacks.
        val params = TopicChildrenArticleParams()
        params.groupId = topicBean!!.id
        params.pageNum = page
        params.pageSize = pageSize
        params.groupJsonPath = topicBean!!.groupJsonUrl
        params.version = topicBean!!.version
        // Covers the case where setPresenter was never called.
        if (presenter == null) {
            presenter = TopicChannelListPresenter(hostContext, this)
        }
        presenter!!.requestTopicChannel(params)

    }

    /**
     * The properties arrive in a callback and are applied to the adapter only if one exists then.
     */
    fun requestNewsProperties(list: List<NewsItemBean>) {
        NewsPropertiesUtils.queryProperties(list
        ) { newsPropertiesResult ->
            if (adapter != null) {
                adapter!!.updateNewsProperties(newsPropertiesResult)
            }
        }
    }


    private fun onPullRefresh() {
        onRefresh()
    }


    /**
     * Uses the last page number a response confirmed. Because pageNum changes only on success, a
     * failed page is asked for again with the same number.
     */
    fun loadNextPage() {
        requestChannelPage(pageNum + 1)
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    private fun retryNextPage() {
        loadNextPage()
    }

    /**
     * 加载更多 错误回调
     *
     * @param isStatusError
     * @param logicName
     * @param code
     * @param message
     */
    override fun handleError(isStatusError: Boolean, logicName: String, code: Int, message: String) {
        // Stops the refresh and load-more indicators in both error branches.
        recyclerView.refreshComplete(pageSize)
        // With no rows the whole empty view shows error type 1. Otherwise the rows stay, and a
        // network-error tap on the footer asks for the next page again.
        if (adapter!!.getItemCount() <= 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)

        } else {
            recyclerView.setOnNetWorkErrorListener { retryNextPage() }
        }
    }

    /**
     * Gets every child click from the adapter and acts only on follow_btn.
     */
    private fun onFollowClick(baseAdapter: BaseAdapter2<*, *>, view: View, position: Int) {
        if (view.id != R.id.follow_btn) {
            return
        }
        if (UserManager.getInstance().hasUserId()) {
            // 已登录
            val item = adapter!!.getData()[position] as NewsItemBean
            val mediaBean: MediaBean = item.getMediaBean()
            val id: String = mediaBean.getMediaId()
            // isSubScribe == 1 means already followed, which makes followSubscribe cancel.
            // recordFollow receives the opposite value, the state after the tap.
            val followed = mediaBean.getIsSubScribe() == 1
            followSubscribe(id, followed)
            SearchKeywordRecorder.recordFollow(mediaBean.getIsSubScribe() != 1, 1,
                mediaBean.getMediaId())
        } else {
            // 去登录
            NavigationHelper.toLogin(hostActivity)
        }
    }

    /**
     * The same params object is passed back to the handle callbacks, which take the mediaId to
     * update from it.
     */
    fun followSubscribe(mediaId: String, followed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().userId
        if (followed) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }

    override fun handleCancelFollowSubscribe(
        response: CommonResponse?,
        params: FollowMediaParams
    ) {
        // The mediaId comes from the request params; the response body is not read.
        SubscribeStateUpdater.updateFollowState(params.mediaId, false, adapter)
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        SubscribeStateUpdater.updateFollowState(params.mediaId, true, adapter)
    }


    /**
     * Builds a new NewsListAdapter each time, tagged with the injected channel, and connects
     * pull-to-refresh and load-more to onRefresh and loadNextPage.
     */
    override fun initViews() {
        adapter = NewsListAdapter(hostContext).apply {
            channel = ChannelBean(channelId, channelName)
        }
        wrapperAdapter = LRecyclerViewAdapter(adapter)

        itemDecoration = ListDecorations.createDividerConfig(hostContext)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setRefreshHeader(CustomRefreshHeader(hostContext))
        recyclerView.adapter = wrapperAdapter
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        //设置头部加载样式
        recyclerView.setRefreshProgressStyle(23)

        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        //设置底部加载样式
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end), getString(R.string.list_footer_network_error)
        )

        recyclerView.setOnLoadMoreListener { onLoadMore() }

        recyclerView.setOnRefreshListener { onPullRefresh() }



        adapter!!.setOnItemClickListener { i, item, view ->
            val bean = item as NewsItemBean

            val audioBean = AudioBean()
            audioBean.fromType = 3


            // Links the opened article to this topic before the detail page opens.
            bean.topicChildID = topicBean!!.id // 与当前专题绑定
            NavigationHelper.openNewsDetail(
                view, hostContext, bean, audioBean,
                null, null
            ) // 打开详情页
        }

        adapter!!.setOnItemChildClickListener { baseAdapter, view, position ->
            onFollowClick(baseAdapter, view, position)
        }
    }



    /**
     * Runs after the success callbacks have set pageNum, so the pageNum == 1 checks refer to the
     * page that just arrived.
     */
    fun showNewsList(list: List<NewsItemBean>?) {

        recyclerView.refreshComplete(pageSize)

        // Card mode keeps the articles in topicBean.contentList and shows a single item of
        // contentType 102 that carries the whole topicBean.
        if (topicBean!!.topicGroupType == 2) {// topicGroupType 为 2 时以专题卡片形式展示
            val dateBean = NewsItemBean()
            dateBean.contentType = 102
            dateBean.id = topicBean!!.id
            topicBean!!.isHideChannel = true
            dateBean.topicBean = topicBean
            if (topicBean!!.contentList == null) {
                topicBean!!.contentList = mutableListOf()
            }
            // Page 1 clears the collected content so a refresh does not duplicate it, and later
            // pages append. The adapter is cleared and given the one card every time, so its item
            // count stays 1.
            if (pageNum == 1) {
                topicBean!!.contentList.clear()
            }
            topicBean!!.contentList.addAll(list!!)
            adapter!!.clearData()
            adapter!!.addData(dateBean)
        } else {
            // The first argument is true only for page 1. Properties are queried only in list
            // mode.
            adapter!!.setData(pageNum == 1, list)
            requestNewsProperties(list!!)
        }


        // An empty first page selects error type 9, and any other result selects type 4.
        if (pageNum == 1 && list!!.size == 0) { // 第一页无文章
            emptyView.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }




}
