/*
 * Paged list of video news, optionally filtered by searchKey. onRefresh resets pageNum to 1, and
 * load-more reuses the current pageNum. Both go through requestVideoList, which fills
 * VideoNewsParams and asks the presenter. The presenter answers through handleVideoNewsList, which
 * wraps each article in a NewsItemBean, hands the page to the adapter and advances pageNum. When
 * the fragment stops being visible, all video players are released unless a float window is
 * showing.
 */
package com.dravator.basic.news.video

import android.text.TextUtils
import android.view.View
import app.support.NavigationHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.VideoNewsParams
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsVideoListResult
import com.dravator.basic.dao.presenter.news.VideoListPresenter
import com.dravator.basic.dao.wrapper.news.VideoListWrapper
import floatwindow.FloatWindowManager
import news.reporter.BaseAdapter2
import news.reporter.NewsListAdapter
import ui.VideoPlayerManager

@Route(path = "/news/videoFragment")
class VideoListFragment : BaseLRecyclerViewFragment(), VideoListWrapper.View {

    /**
     * Filled from the fragment arguments by the ARouter inject call in initView.
     */
    @Autowired
    @JvmField
    var searchKey: String? = null

    @JvmField
    var presenter: VideoListWrapper.Presenter? = null
    /**
     * Created in initView, so requestVideoList must not run before initView.
     */
    lateinit var newsParams: VideoNewsParams
    lateinit var adapter: NewsListAdapter

    override fun createAdapter(): BaseAdapter2<*, *> {
        adapter = NewsListAdapter(mContext)
        adapter.setListType(NewsListAdapter.LIST_TYPE_VIDEO)
        return adapter
    }

    override fun onRefresh() {
        pageNum = 1
        requestVideoList()
    }

    override fun loadData() {
        // Sets the empty layout to state 2 before the first request. Both result handlers switch
        // it to state 4 when an answer arrives.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        requestVideoList()
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        NavigationHelper.openNewsDetail(mContext, item as NewsItemBean)
    }

    /**
     * Leaves pageNum alone, because handleVideoNewsList already advanced it after the last
     * non-empty page.
     */
    override fun onLoadMore() {
        requestVideoList()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        ARouter.getInstance().inject(this)
        presenter = VideoListPresenter(mContext, this)
        newsParams = VideoNewsParams()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Release is skipped while FloatWindowManager reports a window showing.
        if (!userVisibleHint && !FloatWindowManager.isShowing()) {
            VideoPlayerManager.releaseAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != presenter) {
            presenter?.destroy()
            presenter = null
        }
    }

    override fun setPresenter(presenter: VideoListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun handleVideoNewsList(result: NewsVideoListResult) {
        recyclerView.refreshComplete(pageSize)
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        val articles: List<NewsArticleBean>? = result.list
        val dataList = ArrayList<NewsItemBean>()
        // A null or empty page marks the list as having no more data.
        if (articles == null || articles.isEmpty()) {
            recyclerView.setNoMore(true)
        } else {
            for (article in articles) {
                val newsContentsBean = NewsItemBean()
                newsContentsBean.articleBean = article
                newsContentsBean.id = article.id
                newsContentsBean.setContentType(4)
                dataList.add(newsContentsBean)
            }
            // For example, with pageSize 10, a page of 7 articles sets no-more to true, while a
            // page of 10 leaves loading open.
            recyclerView.setNoMore(articles.size < pageSize)
        }
        // The flag is true only when the answer is for page 1, that is, the initial load or a
        // refresh.
        adapter.updateData(pageNum == 1, dataList)
        // pageNum advances only on a non-empty page, so a later load-more asks for the same page
        // again.
        if (!dataList.isEmpty()) {
            pageNum++
        }

        if (adapter.itemCount == 0) {
            // An empty list shows state 9 without a search key and state 7 with one.
            if (TextUtils.isEmpty(searchKey)) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
            } else {
                emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT)
            }
        }
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, errorCode: Int, detail: String?) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        super.handleError(errorCode, detail)
    }

    fun requestVideoList() {
        // The keyword is set only for a non-empty key other than the literal string "null". Once
        // set, it is never cleared from newsParams.
        if (!TextUtils.isEmpty(searchKey) && "null" != searchKey) {
            newsParams.keyword = searchKey
        }
        newsParams.pageNum = pageNum
        newsParams.pageSize = pageSize
        // Throws if called after onDestroy has nulled the presenter.
        presenter!!.requestVideoNewsList(newsParams)
    }
}
