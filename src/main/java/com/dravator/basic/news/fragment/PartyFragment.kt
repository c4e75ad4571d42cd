/*
 * Shows a recommended news list with pull-to-refresh and load-more, paging by the rec_time of the
 * last item shown. loadData, onRefresh and loadNextPage all go through requestRecommend to the
 * presenter, which answers in handleNewsRecommResult, handleNewsPropertiesResult or handleError.
 * Those handlers close the refresh or load-more indicator, update the adapter and set the empty
 * layout. newsList holds items waiting for comment counts and is cleared each time it is pushed to
 * the adapter. Playing videos are released when their row scrolls away, the page is hidden or the
 * view is destroyed, and page statistics start and stop with the resume and pause callbacks.
 */
package com.dravator.basic.news.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic
import com.dravator.basic.dao.model.params.news.NewsRecommParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.news.PartyPresenter
import com.dravator.basic.dao.wrapper.news.PartyWrapper
import device.DeviceUtil
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import statistics.StatisticsManager
import app.support.ListDecorations
import app.support.NavigationHelper
import com.dravator.basic.common.widget.EmptyLayout
import ui.VideoPlayerManager
import common.ConfigUtils

@Route(path = "/new/PartyFragment")
class PartyFragment : BaseLRecyclerViewFragment(), PartyWrapper.View {

    @JvmField
    var presenter: PartyWrapper.Presenter? = null

    /**
     * Filled from the "channel" argument; its name labels the statistics page, and a null channel
     * skips statistics entirely.
     */
    @Autowired
    @JvmField
    var channel: ChannelBean? = null

    /**
     * Items whose comment counts are patched in handleNewsPropertiesResult; the list is handed to
     * the adapter and then emptied.
     */
    @JvmField
    var newsList: MutableList<NewsItemBean> = ArrayList()

    override fun setPresenter(presenter: PartyWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun loadMoreData() {
        loadNextPage()
    }

    private fun refreshData() {
        onRefresh()
    }

    private fun retryLoadMore() {
        loadNextPage()
    }

    /**
     * Null items are ignored; any other item must be a NewsItemBean, or the cast throws.
     */
    override fun itemClick(position: Int, item: Any?, trigger: View?) {
        val newsItem = item as NewsItemBean?
        if (newsItem != null) {
            NavigationHelper.openNewsDetail(mContext, newsItem)
        }
    }

    /**
     * Builds the presenter once, then asks for the first page with cursor "0" and adds the divider
     * decoration.
     */
    override fun loadData() {
        if (null == presenter) {
            presenter = PartyPresenter(mContext, this)
        }
        requestRecommend("0")
        initItemDecoration()
    }

    override fun onRefresh() {
        requestRecommend("0")
    }

    /**
     * The cursor is the rec_time of the adapter's last item; for example, a last item with
     * rec_time 12345 sends "12345" for the next page.
     */
    override fun loadNextPage() {
        val lastPosition = mAdapter.itemCount - 1
        val newsItem = mAdapter.getItems()[lastPosition] as NewsItemBean
        requestRecommend(newsItem.newsRecommBean.rec_time.toString())
    }

    /**
     * Keeps one NewsListAdapter per fragment, so later calls return the same instance.
     */
    override fun createAdapter(): BaseAdapter2<*, *> {
        if (null == mAdapter) {
            mAdapter = NewsListAdapter(mContext)
        }
        return mAdapter
    }

    override fun setupViews() {
        // Injection comes first so that channel is set before any statistics call.
        ARouter.getInstance().inject(this)
        if (null == mAdapter) {
            mAdapter = createAdapter()
        }
        mAdapter.setItemClickListener(this)
        // The adapter is wrapped in LRecyclerViewAdapter and the wrapper is what the list shows;
        // handleNewsRecommResult reads its header count.
        mWrapperAdapter = LRecyclerViewAdapter(mAdapter)
        mRecyclerView.setAdapter(mWrapperAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.setRefreshProgressStyle(23)
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        mRecyclerView.setLoadingMoreProgressStyle(23)
        mRecyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )

        mRecyclerView.setOnLoadMoreListener { loadMoreData() }
        mRecyclerView.setOnRefreshListener { refreshData() }
        mEmptyLayout.setOnLayoutClickListener(this)
        mIsPrepared = true
        mRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // When a row holding a video player leaves the window while playing and not
            // fullscreen, all videos are released. Nothing happens while VideoPlayerManager
            // reports a full state for this activity.
            override fun onChildViewDetachedFromWindow(view: View) {
                val videoView: XYVideoPlayer? = view.findViewById(R.id.video_view)
                videoView?.let {
                    if (!it.isIfCurrentIsFullscreen()) {
                        if (VideoPlayerManager.isFullState(mActivity)) {
                            return
                        }
                        if (it.isInPlayingState) {
                            VideoPlayerManager.releaseAllVideos()
                        }
                    }
                }
            }
        })
    }

    fun initItemDecoration() {
        mItemDecoration = ListDecorations.createDividerConfig(mContext)
        mRecyclerView.addItemDecoration(mItemDecoration)
    }

    override fun handleError(
        isStatusError: Boolean,
        requestSource: String,
        errorCode: Int,
        msg: String?
    ) {
        if (mActivity == null) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            mRecyclerView.refreshComplete(mPageSize)
            return
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // Requests are told apart by comparing requestSource with RequestNewsPropertiesLogic's
        // class name, ignoring case. A failed properties request still pushes the pending newsList
        // items to the adapter, without updated comment counts.
        if (RequestNewsPropertiesLogic::class.java.name.equals(requestSource, ignoreCase = true)) {
            mRecyclerView.refreshComplete(mPageSize)
            if (newsList == null || newsList.isEmpty()) {
                return
            }
            mAdapter.updateItems(mPage == 1, newsList)
            newsList.clear()
        } else {
            mRecyclerView.refreshComplete(mPageSize)
            // Other failures show state 1 on an empty list; when items are already shown, the
            // footer's network-error retry loads the next page again.
            if (mAdapter.itemCount <= 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            } else {
                mRecyclerView.setOnNetWorkErrorListener { retryLoadMore() }
            }
        }
    }

    /**
     * 请求新闻推荐数据
     *
     * @param maxBehotTime
     */
    fun requestRecommend(maxBehotTime: String?) {
        // Asks for 10 items at a time, and handleNewsRecommResult uses the same 10 to decide
        // whether more pages exist.
        val param = NewsRecommParams()
        param.max_count = 10
        if (TextUtils.isEmpty(maxBehotTime)) {
            param.max_behot_time = "0"
        }
        param.max_behot_time = maxBehotTime
        // The ad slot and app key come from ConfigUtils, and the device uuid is sent with every
        // request.
        param.adspot = ConfigUtils.getValue("MANA_ADSPOT")
        param.appkey = ConfigUtils.getValue("MANA_APPKEY")
        param.uuid = DeviceUtil.getUuid()
        presenter!!.requestNewsRecommResult(param)
        // The loading state is shown only while the list is still empty, so paging never covers
        // items already shown.
        if (mAdapter.itemCount == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        }
    }

    override fun handleNewsRecommResult(refresh: Boolean, newsItems: List<NewsItemBean?>?) {
        if (mActivity == null) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            mRecyclerView.refreshComplete(mPageSize)
            return
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // A non-empty page goes to the adapter, with refresh passed through as updateItems' first
        // argument.
        if (null != newsItems && newsItems.isNotEmpty()) {
            mRecyclerView.refreshComplete(mPageSize)
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            mAdapter.updateItems(refresh, newsItems)
            val configSize = 10
            // A full page keeps load-more on: 10 items means more may follow, while 7 items marks
            // the end.
            if (newsItems.size >= configSize) {
                mRecyclerView.setNoMore(false)
            } else {
                mRecyclerView.setNoMore(true)
            }
        } else {
            mRecyclerView.refreshComplete(mPageSize)
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // An empty answer shows state 9 only when there are neither items nor header views;
            // otherwise an empty refresh marks the list as having no more.
            if (mAdapter.itemCount == 0 && mWrapperAdapter.getHeaderViewsCount() <= 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
            } else if (refresh) {
                mRecyclerView.setNoMore(true)
            }
        }
    }

    override fun handleNewsPropertiesResult(newsPropertiesResult: NewsPropertiesResult) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mRecyclerView.refreshComplete(mPageSize)
        val list = newsPropertiesResult.list
        if (list != null && !list.isEmpty()) {
            // Copies each returned commentCount onto the first newsList item whose id matches,
            // ignoring case; null beans and beans that match nothing are skipped.
            for (bean in list) {
                for (i in 0 until newsList.size) {
                    if (bean != null && newsList[i].id
                            .equals(bean.id, ignoreCase = true)
                    ) {
                        newsList[i].commentCount = bean.commentCount
                        break
                    }
                }
            }
        }
        // Shows state 9 only when nothing is pending and nothing is shown. Otherwise the pending
        // items go to the adapter with mPage == 1 as the first argument, and the list is emptied.
        if (newsList.size == 0 && mAdapter.itemCount == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            mAdapter.updateItems(mPage == 1, newsList)
            newsList.clear()
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageStart()
    }

    fun reportPageStart() {
        if (channel != null) {
            StatisticsManager.getInstance().trackPage(true, channel!!.name)
        }
    }

    fun reportPageStop() {
        if (channel != null) {
            StatisticsManager.getInstance().trackPage(false, channel!!.name)
        }
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageStop()
    }

    /**
     * Videos are released as soon as the page becomes invisible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!userVisibleHint) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        VideoPlayerManager.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed and dropped here; loadData would build a new one if the
        // fragment loaded again.
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }


}
