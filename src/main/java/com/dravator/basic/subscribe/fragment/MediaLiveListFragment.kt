/*
 * Shows a paged two-column grid of live items, loading a keyword search, a general live list or
 * one media account's content depending on which arguments were supplied. initViews reads the
 * arguments and wires the recycler, loadData makes sure a presenter exists and calls loadList, and
 * the presenter answers through handleLiveList, handleMediaNewsList or handleError. mPageNum is
 * shared state: onRefresh resets it to 1 and each successful response advances it, so page 1
 * replaces the adapter data while later pages append. For the owner, tapping a live item opens a
 * confirm dialog whose confirm button asks the presenter for a push url.
 */
package com.dravator.basic.subscribe.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.support.ListDecorations
import app.support.NavigationHelper
import app.user.UserManager
import com.dravator.basic.common.widget.CustomDialog
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic
import com.dravator.basic.dao.logic.subscribe.RequestPushUrlLogic
import com.dravator.basic.dao.logic.subscribe.SearchLiveTypeLogic
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper
import com.dravator.basic.subscribe.R
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

@Route(path = "/subscribe/MediaLiveNewsListFragment")
class MediaLiveListFragment : BaseLRecyclerViewFragment(),
    MediaNewsListWrapper.View {

    /**
     * Assigned in initViews; because it is lateinit, reading it before then throws.
     */
    lateinit var emptyView: NestedScrollView
    @JvmField
    var presenter: MediaNewsListWrapper.Presenter? = null
    @JvmField
    var mediaId: String? = null
    @JvmField
    var contentTypes: String? = null
    /**
     * Read from the arguments, defaulting to 0; only the value 1 sends live taps to the confirm
     * dialog, and it is passed unchanged into the media content request.
     */
    @JvmField
    var isOwner = 0

    override fun getContentView(): Int {
        return R.layout.fragment_not_matche_list
    }

    @JvmField
    @Autowired
    var mChannelCode: String? = null

    @JvmField
    @Autowired
    var searchKey: String? = null

    @JvmField
    var dialog: CustomDialog? = null

    override fun initViews() {
        // Fills mChannelCode and searchKey from the arguments; loadList later checks searchKey to
        // pick the search branch.
        ARouter.getInstance().inject(this)
        emptyView = mRootView.findViewById(R.id.nestedscrollview)
        // The !! means the fragment must be created with arguments, as newInstance does; an
        // instance without them throws here.
        mediaId = arguments!!.getString(ARG_ID_KEY)
        contentTypes = arguments!!.getString(ARG_CONTENT_TYPE_KEY)
        isOwner = arguments!!.getInt(ARG_IS_OWNER_KEY, 0)
        setupRecyclerView()
    }

    override fun loadData() {
        if (presenter == null) {
            // Created lazily both here and in loadList, so either entry point works even if
            // setPresenter was never called.
            presenter = MediaNewsListPresenter(mContext, this)
        }
        loadList()
    }

    override fun createAdapter(): BaseAdapter2<*, *> {
        // Returns the existing adapter if there is one, so repeated calls share a single instance.
        if (mAdapter == null) {
            mAdapter = NewsListAdapter(mContext).apply {
                // Owner mode in the adapter comes from the logged-in user, not from isOwner: it is
                // on only when a user id exists and that user's mediaId2 equals this fragment's
                // mediaId.
                setOwner(UserManager.getInstance().hasUserId() && UserManager.getInstance().mediaId2 == mediaId)
            }
        }
        return mAdapter
    }

    fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        mRecyclerView.layoutManager = gridLayoutManager
        mAdapter = createAdapter()
        mAdapter.setOnItemClickListener(this)
        // The recycler shows this wrapper, not mAdapter directly.
        mHeaderAdapter = LRecyclerViewAdapter(mAdapter)
        mItemDecoration = ListDecorations.createDividerConfig(mContext)
        mRecyclerView.addItemDecoration(mItemDecoration)
        mRecyclerView.adapter = mHeaderAdapter
        mRecyclerView.setRefreshProgressStyle(23)
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        mRecyclerView.setLoadingMoreProgressStyle(23)
        // Pull-to-refresh and load-more both end up in loadList, through onRefresh and
        // loadNextPage.
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore)
        mRecyclerView.setOnRefreshListener(this::refresh)
        emptyView.setOnClickListener(this::onRetryClick)
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        mPageNum = 1
        loadList()
    }

    override fun loadNextPage() {
        loadList()
    }

    fun loadList() {
        if (presenter == null) {
            presenter = MediaNewsListPresenter(mContext, this)
        }
        when {
            // Branch order decides the request: a non-empty searchKey wins even when mediaId is
            // also set, no mediaId requests the unfiltered live list, and only otherwise is this
            // media's content requested.
            !searchKey.isNullOrEmpty() -> {
                val searchLiveTypeParams = SearchLiveTypeParams().apply {
                    keyword = searchKey
                    pageNum = mPageNum
                    pageSize = mPageSize
                }
                presenter!!.requestLiveList(searchLiveTypeParams)
                (mAdapter as NewsListAdapter).setSearchKey(searchKey)
            }
            mediaId.isNullOrEmpty() -> {
                val searchLiveTypeParams = SearchLiveTypeParams().apply {
                    pageNum = mPageNum
                    pageSize = mPageSize
                }
                presenter!!.requestLiveList(searchLiveTypeParams)
            }
            else -> {
                val getMediaNewsListByTypeParams = GetContentListByTypeParams().apply {
                    mediaId = this@MediaLiveListFragment.mediaId
                    isOwner = this@MediaLiveListFragment.isOwner
                    contentTypes = this@MediaLiveListFragment.contentTypes
                    pageNum = mPageNum
                    userId = UserManager.getInstance().userId
                }
                presenter!!.requestMediaNewsList(getMediaNewsListByTypeParams)
            }
        }
    }

    override fun itemClick(position: Int, newsItemBean: Any?, view: View?) {
        newsItemBean as NewsItemBean
        var isLive: Boolean
        var mMediaId: String?
        try {
            val mediaBean = newsItemBean.mediaBean
            val castState = mediaBean.castState
            isLive = castState == 3 || castState == 4
            mMediaId = mediaBean.id
        } catch (e: Exception) {
            return
        }

        // For the owner, cast states 3 and 4 open a confirm dialog that requests a push url
        if (isLive && isOwner == 1) {
            // Kept in a field so dismissDialog and a failed push url request can close it later.
            dialog = CustomDialog.Builder(context).setContentView(R.layout.dialog_live_close)
                .setText(R.id.tv_title, resources.getString(R.string.live_dialog_suspend_title))
                .setText(
                    R.id.tv_content, resources.getString(R.string.live_dialog_suspend_content)
                ).setOnClickListener(R.id.tv_cancel, this::dismissDialog)
                .setOnClickListener(
                    R.id.tv_confirm
                ) { v: View -> onPushUrlConfirm(mMediaId, v) }.build()
            // Returning here keeps the detail page from opening as well.
            dialog!!.show(childFragmentManager)
            return
        }
        NavigationHelper.openNewsDetail(mContext, newsItemBean)
    }

    override fun handlePushUrl(
        getPushUrlParams: RequestPushUrlParams?, getPushUrlResult: GetPushUrlResult?
    ) {
    }

    override fun handleError(
        isStatusError: Boolean, logicName: String?, code: Int, message: String?
    ) {
        // Only failures of the two list requests change the list views; a failed push url request
        // closes the dialog if it is showing and shows the message instead.
        if (TextUtils.equals(logicName, GetMediaNewsListByTypeLogic::class.java.name) || TextUtils.equals(
                logicName, SearchLiveTypeLogic::class.java.name
            )
        ) {
            // Called even on failure so the refresh or load-more indicator stops; items already
            // loaded stay visible, and the empty view appears only when nothing has loaded.
            mRecyclerView.refreshComplete(mPageSize)
            if (mAdapter.dataList.size == 0) {
                emptyView.visibility = View.VISIBLE
                mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
                mRecyclerView.visibility = View.GONE
            } else {
                mRecyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            }
        } else if (TextUtils.equals(logicName, RequestPushUrlLogic::class.java.name)) {
            if (dialog != null && dialog!!.isVisible) {
                dialog!!.dismiss()
            }
            ToastHelper.show(message)
        }
    }

    override fun handleMediaNewsList(newsContentResult: NewsContentResult) {
        emptyView.visibility = View.GONE
        mRecyclerView.refreshComplete(mPageSize)
        // No more pages once the current page reaches the total: with pages = 3, loading page 3
        // sets no-more, and pages = 0 sets it on the first page.
        mRecyclerView.setNoMore(mPageNum >= newsContentResult.pages)
        mAdapter.setData(mPageNum == 1, newsContentResult.list)
        // Advanced only after setData, so the mPageNum == 1 test still refers to the page just
        // received.
        ++mPageNum
        // Checked after setData, so an empty first page shows the empty view while an empty later
        // page keeps the earlier items.
        if (mAdapter.itemCount == 0) {
            emptyView.visibility = View.VISIBLE
            mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
            mRecyclerView.visibility = View.GONE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    /**
     * Answers both the keyword search and the general live list, with the same paging and empty
     * handling as handleMediaNewsList.
     */
    override fun handleLiveList(newsContentResult: NewsContentResult) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mRecyclerView.refreshComplete(mPageSize)
        mRecyclerView.setNoMore(mPageNum >= newsContentResult.pages)
        mAdapter.setData(mPageNum == 1, newsContentResult.list)
        ++mPageNum
        if (mAdapter.itemCount == 0) {
            emptyView.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
            mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyView.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.apply {
            // Cleared after destroy so a later loadList builds a new presenter instead of using
            // the destroyed one.
            destroy()
            presenter = null
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Lets the presenter register itself; loadData and loadList create one only while this field
     * is still null.
     */
    override fun setPresenter(presenter: MediaNewsListWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    private fun refresh() {
        onRefresh()
    }

    /**
     * The empty view is clickable, so tapping it restarts loading from page 1.
     */
    private fun onRetryClick(v: View) {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        onRefresh()
    }

    private fun dismissDialog(v: View) {
        dialog!!.dismiss()
    }

    /**
     * mMediaId is the tapped item's media bean id, captured when the dialog was built.
     */
    private fun onPushUrlConfirm(mMediaId: String?, v: View) {
        val getPushUrlParams = RequestPushUrlParams()
        getPushUrlParams.id = mMediaId
        presenter!!.requestPushUrl(getPushUrlParams)
    }

    companion object {

        const val ARG_ID_KEY = "MediaNewsListFragment_id"

        const val ARG_CONTENT_TYPE_KEY = "MediaNewsListFragment_contentType"

        const val ARG_IS_OWNER_KEY = "MediaNewsListFragment_isOwner"

        const val ARG_ADAPTER_TYPE_KEY = "MediaNewsListFragment_adapterType"

        @JvmStatic
        fun newInstance(
            isOwner: Int, id: String?, contentType: String?, adapterType: Int
        ): MediaLiveListFragment {
            // The path must match the @Route value on the class; navigation() returns the fragment
            // with these extras set as its arguments, which initViews then reads.
            return ARouter.getInstance().build("/subscribe/MediaLiveNewsListFragment")
                .withString(ARG_ID_KEY, id).withString(ARG_CONTENT_TYPE_KEY, contentType)
                .withInt(ARG_IS_OWNER_KEY, isOwner).withInt(ARG_ADAPTER_TYPE_KEY, adapterType)
                .navigation() as MediaLiveListFragment
        }
    }
}
