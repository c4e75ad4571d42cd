/*
 * Shows a paged news list for a media code on top of NewsCard2Fragment, which holds pageIndex,
 * isRefresh and the loading and empty-state views. type picks the source, 1 for the media's news
 * and 2 for the followed-media list, both requested through a presenter created once in
 * loadInitialData. The initial load, refresh and load-more all go through requestNews with
 * pageIndex, and handleNewsList replaces or appends rows depending on isRefresh. Row taps open
 * detail pages, and follow buttons toggle subscriptions, with the results written into the adapter
 * by SubscribeStateUpdater.
 */
package com.dravator.basic.subscribe.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.NewsCard2Fragment
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.subscribe.JiaXiuMediaNewsPresenter
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper
import com.dravator.basic.subscribe.R
import app.support.ListDecorations
import app.support.NavigationHelper
import app.support.SearchKeywordRecorder
import app.support.SubscribeStateUpdater
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import statistics.StatisticsManager

@Route(path = "/subscribe/fragment/JiaXiuMediaNewsFragment")
class JiaXiuMediaNewsFragment : NewsCard2Fragment(), JiaXiuMediaNewsWrapper.View,
        BaseAdapter2.ItemClickListener, BaseAdapter2.ItemChildClickListener {

    /**
     * Media code and tab type come from route arguments; type stays 0 when it is missing, and then
     * requestNews sends nothing.
     */
    @Autowired
    @JvmField
    var code: String? = null

    @Autowired
    @JvmField
    var type: Int = 0

    private var presenter: JiaXiuMediaNewsWrapper.Presenter? = null

    /**
     * Set in createAdapter; handleError checks that it is initialized before reading it.
     */
    lateinit var adapter: NewsListAdapter

    companion object {
        @JvmStatic
        fun getInstance(code: String?, type: Int): JiaXiuMediaNewsFragment {
            return ARouter.getInstance().build("/subscribe/fragment/JiaXiuMediaNewsFragment")
                    .withString("code", code)
                    .withInt("type", type)
                    .navigation() as JiaXiuMediaNewsFragment
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return ListDecorations.createListDivider(hostContext)
    }

    /**
     * Registers this fragment for row and child clicks and sets list type 111 before handing the
     * adapter to the base class.
     */
    override fun createAdapter(): NewsListAdapter {
        adapter = NewsListAdapter(context)
        adapter.setItemClickListener(this)
        adapter.setItemChildClickListener(this)
        adapter.setListType(NewsListAdapter.TYPE_MEDIA)
        return adapter
    }

    /**
     * The presenter is created and started only once and reused on later calls; showLoading runs
     * before the request for pageIndex.
     */
    override fun loadInitialData() {
        super.loadInitialData()
        if (presenter == null) {
            presenter = JiaXiuMediaNewsPresenter(hostContext, this)
            presenter!!.start()
        }
        showLoading()
        requestNews(pageIndex)
    }

    // type 1 loads the media's latest news, type 2 the followed media's news
    fun requestNews(page: Int) {
        if (type == 1) {
            presenter!!.requestMediaNewsByCode(code, page)
        } else if (type == 2) {
            presenter!!.requestAttentionNewsList(code, page)
        }
    }

    /**
     * A non-empty page replaces the rows on refresh, is appended otherwise, and leaves more pages
     * allowed. A null or empty page marks the end and clears the rows on refresh. The refresh
     * layout is always finished, and the empty state is checked again.
     */
    override fun handleNewsList(newsList: MutableList<NewsItemBean>?) {
        if (newsList != null && newsList.isNotEmpty()) {
            if (isRefresh) {
                adapter.refreshData(true, newsList)
            } else {
                adapter.refreshData(false, newsList)
            }
            noMoreData(false)
        } else {
            if (isRefresh) {
                adapter.clearData()
            }
            noMoreData(true)
        }
        finishRefreshLayout()
        checkEmptyState()
    }

    override fun handleAddSubscribe(mediaId: String) {
        SubscribeStateUpdater.updateSubscribeState(mediaId, true, adapter)
    }

    override fun handleDelSubscribe(mediaId: String) {
        SubscribeStateUpdater.updateSubscribeState(mediaId, false, adapter)
    }

    /**
     * Stops the refresh animation and shows the error layout only when nothing is loaded, so a
     * failed next page keeps the current rows.
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, errorMsg: String?) {
        finishRefreshLayout()
        if (::adapter.isInitialized && adapter.itemCount == 0) {
            showErrorLayout()
        }
    }

    override fun setPresenter(presenter: JiaXiuMediaNewsWrapper.Presenter) {
        this.presenter = presenter
    }

    /**
     * Items with contentType 5 or 15 get an AudioBean whose fromType records which tab opened
     * them; other items pass null. Every click is also reported to statistics, with an empty last
     * argument.
     */
    override fun itemClick(position: Int, data: Any?, view: View?) {
        data as NewsItemBean
        var bean: AudioBean? = null
        if (data.contentType == 5 || data.contentType == 15) {
            bean = AudioBean()
            when (this.type) {
                1 -> bean.setFromType(5) // tab 最新
                2 -> bean.setFromType(4) // tab 我的关注
            }
        }
        NavigationHelper.openNewsDetail(hostContext, data, bean)
        StatisticsManager.getInstance().recordNewsClick(data.id, data.title, data.channelId, "")

    }

    /**
     * Follow button. For logged-in users it acts only on rows whose isSubscribe is true, toggling
     * on mediaBean.isSubScribe == 1 and recording the new state; logged-out users go to login.
     * Example: isSubScribe 1 sends a delete and records false.
     */
    override fun itemViewClick(adapter: BaseAdapter2<*, *>, view: View, position: Int) {
        val data = adapter.getItemData(position) as NewsItemBean
        if (view.id == R.id.follow_btn) {
            if (UserManager.getInstance().hasUserId()) {
                if (data.isSubscribe) {
                    val mediaBean = data.mediaBean
                    followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                    SearchKeywordRecorder.recordSubscribe(mediaBean.isSubScribe != 1, 1, mediaBean.mediaId)
                }
            } else {
                NavigationHelper.toLogin(hostActivity)
            }
        }
    }

    /**
     * The base method runs first, then the page now held in pageIndex is requested.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        requestNews(pageIndex)
    }

    override fun onRefresh() {
        super.onRefresh()
        requestNews(pageIndex)
    }

    /**
     * isSubscribed true unsubscribes and false subscribes; the presenter takes only mediaId and
     * answers through handleAddSubscribe or handleDelSubscribe.
     */
    fun followSubscribe(mediaId: String?, isSubscribed: Boolean) {
        val followMediaParams = FollowMediaParams()
        followMediaParams.setMediaId(mediaId)
        followMediaParams.setUserId(UserManager.getInstance().userId)
        if (isSubscribed) {
            presenter!!.requestDelSubscribe(mediaId)
        } else {
            presenter!!.requestAddSubscribe(mediaId)
        }
    }

    /**
     * Hides any empty view, then shows the no-content view only when the adapter holds no rows.
     */
    fun checkEmptyState() {
        hideEmptyLayout()
        if (adapter.itemCount == 0) {
            showNoContent()
        }
    }

    /**
     * Destroys the presenter at most once and clears the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }
}
