/*
 * Shows a paged list of topic news items for a search keyword and lets a logged-in user follow or
 * unfollow the media account attached to an item. loadData creates and starts the presenter if
 * there is none, builds the shared request params and sends the first request. requestTopic copies
 * the current page, page size and searchKey into those params and passes them to the presenter.
 * Results come back in handleTopicResult, which replaces or appends adapter data and then advances
 * mPageNum. Follow taps go from onFollowClick through followSubscribe to the presenter, whose
 * callbacks update the subscribe state inside the adapter.
 */
package com.dravator.basic.news.Topic

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.TopicListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper
import com.dravator.basic.news.R

import app.user.UserManager
import app.support.NavigationHelper
import app.support.SearchKeywordRecorder
import app.support.SubscribeStateUpdater
import floatwindow.FloatWindowManager
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import ui.VideoPlayerManager
import statistics.StatisticsManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.widget.EmptyLayout

@Route(path = "/news/topicFragment")
class TopicFragment : BaseLRecyclerViewFragment(), TopicFragmentWrapper.View {
    /**
     * Created in loadData or supplied through setPresenter, and set to null in onDestroy;
     * requestTopic and followSubscribe dereference it with !!, so they may only run between
     * loadData and onDestroy.
     */
    @JvmField
    var presenter: TopicFragmentWrapper.Presenter? = null

    /**
     * Filled from the "searchKey" argument during the injection in createAdapter, and sent as the
     * keyword with every page request.
     */
    @JvmField
    @Autowired
    var searchKey: String? = null
    /**
     * Recreated on every loadData call and reused for all later pages; requestTopic overwrites its
     * page, size and keyword before each request.
     */
    @JvmField
    var required: TopicListParams? = null
    /**
     * Holds only the most recent page: it is cleared and refilled in handleTopicResult before
     * being handed to the adapter.
     */
    @JvmField
    var newsItemBeans: MutableList<NewsItemBean> = ArrayList()
    /**
     * Reports the page as inactive under the news_special label, paired with resumeTracking from
     * the resume callback.
     */
    fun pauseTracking() {
        StatisticsManager.getInstance().trackPage(false, getString(R.string.news_special))
    }

    fun resumeTracking() {
        StatisticsManager.getInstance().trackPage(true, getString(R.string.news_special))
    }

    /**
     * Reacts only to the follow button. An isSubScribe of 1 counts as already followed, so the tap
     * becomes an unfollow. For example, isSubScribe 0 leads to addFollowSubscribe and record(true,
     * ...). A logged-out user is sent to login instead.
     */
    private fun onFollowClick(adapter: BaseAdapter2<*, *>, view: View, position: Int) {
        if (view.id == R.id.follow_btn) {
            if (UserManager.getInstance().loginStatus() == 1) {
                val mediaBean = (adapter.data[position] as NewsItemBean?)!!.mediaBean
                followSubscribe(mediaBean!!.mediaId,
                    mediaBean.isSubScribe == 1)
                SearchKeywordRecorder.record(mediaBean.isSubScribe != 1, 1,
                    mediaBean.mediaId)
            } else {
                NavigationHelper.startLogin(mActivity)
            }
        }
    }

    /**
     * Sends the media id with the current user's id. isUnSubscribe picks cancel or add, and the
     * result arrives in handleCancelFollowSubscribe or handleAddFollowSubscribe.
     */
    fun followSubscribe(id: String?, isUnSubscribe: Boolean) {
        val params = FollowMediaParams()
        params.setMediaId(id)
        params.setUserId(UserManager.getInstance().userId)
        if (isUnSubscribe) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }


    /**
     * 设置presenter对象
     * @param presenter presenter
     */
    override fun setPresenter(presenter: TopicFragmentWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun handleAddFollowSubscribe(response: CommonResponse,
                                          params: FollowMediaParams) {
        // Marks every adapter item from this media as followed, so the button state changes only
        // after the server confirms.
        SubscribeStateUpdater.update(
            params.mediaId, true, mAdapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse,
                                             params: FollowMediaParams) {
        SubscribeStateUpdater.update(
            params.mediaId, false, mAdapter)
    }

    /**
     * Stops the refresh indicator and picks the empty-layout type by whether anything is shown: 4
     * when the adapter has items, 1 when it is empty. mPageNum is not advanced, so a retry asks
     * for the same page.
     */
    override fun handleError(isStatusError: Boolean,
                             source: String?,
                             errorCode: Int,
                             message: String?) {
        mRecyclerView.refreshComplete(mPageSize)
        if (mAdapter.itemCount > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    override fun handleTopicResult(response: TopicDetailJsonResponse) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // A null or empty page ends paging only if items are already shown, sets type 9 and
        // returns without advancing mPageNum.
        if (response.contentList == null || response.contentList.size <= 0) {
            mRecyclerView.refreshComplete(mPageSize)
            if (mAdapter.itemCount > 0) {
                mRecyclerView.setNoMore(true)
            }
            mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
            return
        }
        mRecyclerView.refreshComplete(mPageSize)
        newsItemBeans.clear()
        newsItemBeans.addAll(response.contentList)
        // Page 1 (first load or refresh) replaces the adapter contents, and later pages append.
        // For example, with mPageSize 10, a page 2 of 7 items is appended, setNoMore(true) is
        // called and mPageNum becomes 3.
        if (mPageNum == 1) {
            mAdapter.updateData(true, newsItemBeans)
        } else {
            mAdapter.updateData(false, newsItemBeans)
        }
        if (response.contentList.size < mPageSize) {
            mRecyclerView.setNoMore(true)
        }
        // Advances only after a non-empty page, so the next loadMoreData requests the following
        // page.
        mPageNum++
    }

    override fun itemClick(position: Int, data: Any?, view: View?) {
        val item = data as NewsItemBean?
        NavigationHelper.openNews(mContext, item)
    }

    override fun loadData() {
        if (presenter == null) {
            presenter = TopicFragmentPresenter(mContext, this)
            presenter!!.start()
        }
        // Sets the empty layout to type 2 before the first request is sent.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        required = TopicListParams()
        requestTopic()
        // Tapping the empty layout retries requestTopic with the current mPageNum.
        mEmptyLayout.setOnLayoutClickListener { requestTopic() }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onFollowClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun createAdapter(): BaseAdapter2<*, *> {
        // Runs the routing injection so searchKey is read from the arguments; requestTopic sends
        // whatever value it holds at that moment.
        ARouter.getInstance().inject(this)
        return NewsListAdapter(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // Destroys the presenter and clears the reference, so later requestTopic or
            // followSubscribe calls throw on the !!.
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        pauseTracking()
    }

    override fun onRefresh() {
        // Resets to page 1 and re-enables loading more, so the next result replaces the list
        // instead of appending to it.
        mPageNum = 1
        mRecyclerView.setNoMore(false)
        requestTopic()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        resumeTracking()
    }

    override fun loadMoreData() {
        requestTopic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes hidden and no floating window is showing, the video player is
        // released.
        if (!userVisibleHint && !FloatWindowManager.isShowing()) {
            VideoPlayerManager.release()
        }
    }

    /**
     * Requires loadData to have run first, because both required and presenter are dereferenced
     * with !!.
     */
    fun requestTopic() {
        required!!.pageNum = mPageNum
        required!!.pageSize = mPageSize
        required!!.keyword = searchKey
        presenter!!.requestTopicResult(required!!)
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
