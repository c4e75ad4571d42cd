/*
 * Shows a topic's articles in a single list without channel tabs, filled either from a
 * TopicDetailJsonResponse passed in as an argument or from paged requests through
 * TopicListDetailPresenter. initData builds the list, copies the id, JSON path and version from
 * topicDetail, and then either shows the supplied contentList or requests page 1. The presenter's
 * callbacks, such as handleTopicDetailJson and handleTopicList, pass each page to displayNewsList.
 * displayNewsList also asks for per-item properties such as praise counts and for live program
 * names, and those results update the same adapter. pageNum and topicDetail are shared state, and
 * every load reads topicDetail.version, so topicDetail must be set before any request is made.
 */
package com.dravator.basic.news.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import tracking.TopicTrackingState
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.carousel.OnItemClickListener
import app.support.NavigationHelper
import app.support.NewsPropertiesUtils
import app.support.SearchKeywordRecorder
import app.support.SubscribeStateUpdater
import app.support.ListDecorations
import app.user.UserManager
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import news.reporter.NewsListAdapter
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import statistics.StatisticsManager

@Route(path = "/news/TopicBWithoutChannelFragment")
class TopicBWithoutChannelFragment : TopicCardFragment(), TopicListDetailWrapper.View, OnItemClickListener<NewsItemBean> {

    @BindView(R2.id.recycler_view)
    lateinit var recyclerView: LRecyclerView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout
    /**
     * Created only in setupRecyclerView, so callbacks that may arrive before that check
     * ::adapter.isInitialized first.
     */
    lateinit var adapter: NewsListAdapter
    /**
     * Wraps adapter, and this wrapper is what the recycler view is given.
     */
    lateinit var wrapAdapter: LRecyclerViewAdapter
    lateinit var itemDecoration: DividerDecoration
    /**
     * Nullable because setPresenter may pass null; initData and loadTopicDetail create one when
     * none was supplied.
     */
    var presenter: TopicListDetailPresenter? = null
    /**
     * topicId and detailJsonPath are copied from topicDetail in initData and sent with every page
     * request.
     */
    var topicId: String? = null
    var detailJsonPath: String? = null
    var clickedPosition = 0

    /**
     * When present, its topicDetail replaces the separately injected one, and its contentList is
     * shown as page 1 without any request.
     */
    @Autowired
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    @Autowired
    var topicDetail: TopicDetailResult? = null

    @Autowired
    var channelId: String? = null

    @Autowired
    var channelName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail_without_channel
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter?) {
        // Casts to the concrete presenter, so a presenter of any other implementation throws
        // ClassCastException here.
        this.presenter = presenter as TopicListDetailPresenter?
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun initData() {
        recyclerView.setPullRefreshEnabled(false)
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // Tapping the empty layout reloads the topic from page 1.
        emptyView.setOnLayoutClickListener {
            onRefresh()
        }
        setupRecyclerView()
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse!!.topicDetail
        }
        if (topicDetail != null) {
            topicId = topicDetail!!.id
            detailJsonPath = topicDetail!!.detailJsonPath
            // A zero version is replaced with the current time in milliseconds, so loadTopicDetail
            // never sends a zero version.
            if (topicDetail!!.version == 0L) {
                topicDetail!!.version = System.currentTimeMillis()
            }
        }
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        pageNum = 1
        if (topicDetailJsonResponse != null) {
            // No more pages when the supplied page is shorter than pageSize: with a pageSize of 20
            // and 15 items, isNoMore is true.
            displayNewsList(pageSize > topicDetailJsonResponse!!.contentList.size, topicDetailJsonResponse!!.contentList)
        } else {
            // Without supplied data, load-more is turned back on and page 1 is fetched as a
            // non-refresh load.
            recyclerView.setNoMore(false)
            loadTopicDetail(false, pageNum)
        }
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
        // Marks the media's rows as followed. params must be non-null, or !! throws.
        SubscribeStateUpdater.updateSubscribeState(params!!.mediaId, true, adapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
        SubscribeStateUpdater.updateSubscribeState(params!!.mediaId, false, adapter)
    }

    override fun handleCancelPraise(bean: NewsPraiseBean?) {
        // State 0 lowers the row's praise count through handleNewsPraise, and state 1 in
        // handleAddPraise raises it.
        handleNewsPraise(bean!!.id, 0)
    }

    override fun handleAddPraise(bean: NewsPraiseBean?) {
        handleNewsPraise(bean!!.id, 1)
    }

    override fun handleTopicList(result: NewsContentResult?) {
        // Takes the server's pageNum so displayNewsList can tell whether this is page 1, and
        // loadNextPage continues from it.
        pageNum = result!!.pageNum
        displayNewsList(pageSize > result.list!!.size, result.list)
    }

    override fun handleTopicDetail(result: NewsDetailResult?) {
        // Replaces topicDetail outright, and loadTopicDetail needs it to be non-null.
        topicDetail = result!!.topicDetailResult
    }

    override fun handleTopicDetailJson(response: TopicDetailJsonResponse?) {
        pageNum = response!!.pageNum
        // Only the first page's topic metadata is adopted; later pages leave topicDetail, and so
        // its version, unchanged.
        if (pageNum == 1) {
            topicDetail = response.topicDetail
        }
        displayNewsList(response.noMoreData(), response.contentList)
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, errorCode: Int, errorMessage: String?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView.setErrorType(EmptyLayout.NODATA)
        recyclerView.refreshComplete(pageSize)
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {
        val liveProgramBeans: List<NewsLiveProgramResponse>? = response!!.list
        if (liveProgramBeans != null && liveProgramBeans.size > 0) {
            // For each returned program, every row whose id equals the program's channelId, whose
            // type is 22 or 23 and which has a radioTelevisionBean gets the program name. The work
            // grows as programs × rows.
            for (liveProgramBean: NewsLiveProgramResponse? in liveProgramBeans) {
                for (i in adapter.data.indices) {
                    if (liveProgramBean != null && TextUtils.equals(liveProgramBean.channelId, (adapter.data[i] as NewsItemBean).id)) {
                        if (((adapter.data[i] as NewsItemBean).contentType == 22 || (adapter.data[i] as NewsItemBean).contentType == 23) &&
                            (adapter.data[i] as NewsItemBean).radioTelevisionBean != null) {
                            (adapter.data[i] as NewsItemBean).radioTelevisionBean.liveProgramName = liveProgramBean.liveProgramName
                        }
                    }
                }
            }
            // Refreshes the list once after all names are set, and only when the response had
            // entries.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        // Applies a praise state reported by a StateEvent to the row with the matching id.
        handleNewsPraise(event.id, event.praiseState)
    }

    fun followSubscribe(mediaId: String?, isSubscribed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().userId
        // isSubscribed is the current state, so a followed media is unfollowed and the reverse.
        // The row changes only when handleAddFollowSubscribe or handleCancelFollowSubscribe is
        // called back.
        if (isSubscribed) {
            presenter?.cancelFollowSubscribe(params)
        } else {
            presenter?.addFollowSubscribe(params)
        }
    }

    fun onRefresh() {
        // Resets to page 1 and clears the no-more flag so load-more works again after reaching the
        // end.
        pageNum = 1
        recyclerView.setNoMore(false)
        loadTopicDetail(true, pageNum)
    }

    /**
     * The pageNum parameter shadows the field. The field changes only when a response handler sets
     * it, so a failed next-page load leaves it as it was and a retry asks for the same page again.
     */
    fun loadTopicDetail(isRefresh: Boolean, pageNum: Int) {
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }

        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = topicId
        params.pageNum = pageNum
        params.pageSize = pageSize
        // topicDetail!! throws if neither the arguments nor a detail response supplied a topic.
        params.version = topicDetail!!.version
        presenter?.requestTopicDetail(isRefresh, params)
    }

    fun loadNextPage() {
        // For example, with pageNum at 2 this requests page 3.
        loadTopicDetail(false, pageNum + 1)
    }

    fun setupRecyclerView() {
        adapter = NewsListAdapter(context)
        adapter.setChannel(ChannelBean(channelId, channelName))
        wrapAdapter = LRecyclerViewAdapter(adapter)
        itemDecoration = ListDecorations.createDividerConfig(mActivity)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = wrapAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error))
        recyclerView.setOnLoadMoreListener { loadNextPage() }
        recyclerView.setOnRefreshListener { onRefresh() }
        // Taps on a row go to onAudioItemClick.
        adapter.setOnItemClickListener { position, o, itemView -> onAudioItemClick(position, o, itemView) }
        adapter.setOnItemChildClickListener { _, itemView, position ->
            val newsItem = adapter.data[position] as NewsItemBean
            // Following needs a logged-in user; otherwise the login page opens and no follow
            // request is sent.
            if (itemView.id == R.id.follow_btn) {
                if (UserManager.getInstance().hasUserId()) {
                    val mediaBean = newsItem.mediaBean
                    followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                    // isSubScribe != 1 means this tap is a follow, so the follow is recorded as
                    // true and an unfollow as false.
                    SearchKeywordRecorder.recordFollow(mediaBean.isSubScribe != 1, 1,
                        mediaBean.mediaId)
                } else {
                    NavigationHelper.navigateToLogin(mActivity)
                }
            } else if (itemView.id == R.id.tv_praise || itemView.id == R.id.praiseLayout) {
                onClickPraiseBtn(position, newsItem)
            } else if (itemView.id == R.id.tv_comment || itemView.id == R.id.commentLayout) {
                // Comment taps open the news item itself.
                gotoCommentARouter(newsItem)
            }
        }
    }

    override fun onItemClick(bean: NewsItemBean?, i: Int) {
        if (bean != null) {
            // Stores the tapped item's id in shared tracking state before navigating.
            TopicTrackingState.lastClickedId = bean.id
            NavigationHelper.navigateToNews(context, bean)
        }
    }

    fun onClickPraiseBtn(position: Int, newsItem: NewsItemBean) {
        clickedPosition = position
        val property = adapter.getProperties(newsItem)
        // The count events and the praise statistic are sent only when adding a praise, never when
        // cancelling one.
        if (!property.isPraise) {
            EventBus.getDefault().post(AddCountEvent(newsItem.id, 0, 2))
            EventBus.getDefault().post(AddIntegralEvent(newsItem.id, 0, 2))
            StatisticsManager.getInstance().recordPraise(newsItem.id, newsItem.title, newsItem.url, newsItem.channelId,
                newsItem.channelName)
        }
        // Articles use the news praise request keyed by the item id. Subscribed media items use
        // the media praise request keyed by mediaBean.id and the user id. Other items send no
        // request.
        if (newsItem.isArticle) {
            val params = NewsAddPraiseParams()
            params.id = newsItem.id
            if (property.isPraise) {
                presenter?.cancelPraise(params)
            } else {
                presenter?.addPraise(params)
            }
        } else if (newsItem.isSubscribe && newsItem.mediaBean != null) {
            val params = AddPraiseParams()
            params.contentId = newsItem.mediaBean.id
            params.userId = UserManager.getInstance().userId
            if (property.isPraise) {
                presenter?.mediaDelPraise(params)
            } else {
                presenter?.mediaAddPraise(params)
            }
        }
    }

    fun handleNewsPraise(id: String?, praiseState: Int) {
        if (::adapter.isInitialized) {
            val property = adapter.getPropertiesById(id)
            var praiseCount = property.praiseCount
            // Adjusts the cached count locally instead of fetching it again. A count of 4 with
            // state 1 becomes 5, and a count of 0 with state 0 stays 0 because of the clamp. Any
            // state other than 1 counts as a decrement.
            if (praiseState == 1) {
                praiseCount++
            } else {
                praiseCount--
                if (praiseCount < 0) {
                    praiseCount = 0
                }
            }
            property.praiseCount = praiseCount
            property.isPraise = praiseState == 1
            adapter.updateProperties(property)
        }
    }

    fun gotoCommentARouter(newsItemBean: NewsItemBean?) {
        NavigationHelper.navigateToNews(hostContext, newsItemBean)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
        if (::adapter.isInitialized) {
        }
    }

    fun requestNewsProperties(list: List<NewsItemBean>) {
        NewsPropertiesUtils.queryProperties(list,
            {
                // Results come back through this callback, so the check covers a callback that
                // arrives before the adapter exists.
                if (::adapter.isInitialized) {
                    adapter.setPropertiesResult(it)
                }
                // The callback's function type needs a return value, so null is returned.
                null
            })
    }

    fun displayNewsList(isNoMore: Boolean, list: List<NewsItemBean>) {
        recyclerView.refreshComplete(pageSize)
        // The first argument is true only on page 1, so each handler must set pageNum before
        // calling this.
        adapter.setData(pageNum == 1, list)
        requestNewsProperties(list)
        // Collect ids of radio/TV items (content types 22 and 23) to request their live program names
        var ids = ""
        for (newsItemBean: NewsItemBean in list) {
            if (!TextUtils.isEmpty(newsItemBean.id) && (newsItemBean.contentType == 22 || newsItemBean.contentType == 23)) {
                ids = ids + newsItemBean.id + ","
            }
        }
        if (ids.length > 0) {
            // For example, ids a and b build "a,b,", and cutting the trailing comma leaves "a,b".
            ids = ids.substring(0, ids.length - 1)
        }
        if (!TextUtils.isEmpty(ids)) {
            val params = NewsLiveProgramParams()
            params.channelIds = ids
            presenter?.requestLiveProgram(params)
        }
        // Checks the whole adapter, not just this page, so an empty later page still keeps the
        // rows that are already shown.
        if (adapter.itemCount == 0) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            recyclerView.setNoMore(isNoMore)
        }
    }

    private fun onAudioItemClick(position: Int, o: Any, itemView: View) {
        // Tags the audio navigation with the topic id and fromType 3. The tracking state records
        // the topic id rather than the item id, unlike onItemClick.
        val newsItemBean = o as NewsItemBean
        val audioBean = AudioBean()
        audioBean.topicId = topicId
        audioBean.fromType = 3
        TopicTrackingState.lastClickedId = topicId
        NavigationHelper.navigateWithAudio(itemView, context, newsItemBean, audioBean, null, null)
    }
}
