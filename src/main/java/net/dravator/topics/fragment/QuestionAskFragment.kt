/*
 * The topics page of the bbs tab: the circle's topics, a page at a time (getTopicConvList), in
 * TopicAdapter rows. A pull reloads page 1, the end of the list asks for the next page, and a tap
 * opens the topic's posts (PlateDetailActivity).
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.api3.ResultState
import app.api3.StraitCircleViewModel
import app.permission.BaseFragment2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.EmptyLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.activity.PlateDetailActivity
import topic.adapter.TopicAdapter

@Route(path = "/topics/QuestionAskFragment")
class QuestionAskFragment : BaseFragment2() {

    private val topicAdapter = TopicAdapter()
    /**
     * The view model is created on first use and scoped to this fragment; loadPage passes
     * getTopicConvList to its requestFlow.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(StraitCircleViewModel::class.java) }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = topicAdapter

    override fun initData(savedInstanceState: Bundle?) {
        // The loading state stays until the first result of loadPage sets the empty layout again.
        emptyLayout?.setErrorType(EmptyLayout.NETWORK_LOADING)
        loadPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The base class handles the pull first, so loadPage reads pageNum only after that.
        super.onRefresh(refreshLayout)
        loadPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadPage()
    }

    private fun loadPage() {
        // The page is fixed at request time, and the observer uses this copy rather than pageNum
        // to choose between replacing and appending.
        val page = pageNum
        viewModel.requestFlow(showLoading = false) { getTopicConvList(page) }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) {
                val topics = result.data.list ?: emptyList()
                if (page <= 1) topicAdapter.setList(topics) else topicAdapter.addData(topics)
                // The end of the list is only known from an empty page: with three full pages, the
                // request for page four comes back empty and stops load-more.
                refreshLayout?.setNoMoreData(topics.isEmpty())
            }
            if (result is ResultState.Success || result is ResultState.Error) {
                hideLoading()
                // Rows on screen hide the empty layout even after an error, so a failed load-more
                // keeps the list. With no rows, an error shows the network error state and a
                // success shows the no-content state.
                emptyLayout?.setErrorType(if (topicAdapter.data.isNotEmpty()) EmptyLayout.HIDE_LAYOUT
                    else if (result is ResultState.Error) EmptyLayout.NETWORK_ERROR else EmptyLayout.NO_CONTENT)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        PlateDetailActivity.openTopic(topicAdapter.getItem(position))
    }
}
