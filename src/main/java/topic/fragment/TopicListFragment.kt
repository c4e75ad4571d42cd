/*
 * One of a topic's two post lists (type 1 or 2, the two pages of TopicPagerAdapter), a page at a
 * time: the posts come from PostRepository.getTopicPosts through the circle's view model and are
 * drawn by PostListAdapter. A pull reloads page 1, the end of the list asks for the next page, and
 * a tap opens the post. Kotlin, as the repository's calls are suspend functions.
 */
package topic.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.api3.ResultState
import app.api3.StraitCircleViewModel
import app.permission.BaseFragment2
import app.support.NavigationHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.EmptyLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import topic.adapter.PostListAdapter

class TopicListFragment : BaseFragment2() {

    var topicId: String = ""
    var type: Int = 1
    private val postAdapter = PostListAdapter("TopicListFragment")
    private val viewModel by lazy { ViewModelProvider(this).get(StraitCircleViewModel::class.java) }

    /** Gives this fragment the topic and the list type and returns it. */
    fun newInstance(topicId: String, type: Int): TopicListFragment {
        arguments = Bundle().apply {
            putString("topicId", topicId)
            putInt("type", type)
        }
        return this
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = postAdapter

    override fun initBundle(bundle: Bundle?) {
        topicId = bundle?.getString("topicId") ?: ""
        type = bundle?.getInt("type", 1) ?: 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        emptyLayout?.setErrorType(EmptyLayout.NETWORK_LOADING)
        loadPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadPage()
    }

    private fun loadPage() {
        val page = pageNum
        viewModel.requestFlow(showLoading = false) { getTopicPosts(page, topicId, type) }
            .asLiveData().observe(this) { result ->
                when (result) {
                    is ResultState.Success -> {
                        val posts = result.data.list ?: emptyList()
                        if (page <= 1) postAdapter.setList(posts) else postAdapter.addData(posts)
                        refreshLayout?.setNoMoreData(posts.isEmpty())
                        hideLoading()
                        emptyLayout?.setErrorType(if (postAdapter.data.isEmpty()) EmptyLayout.NO_CONTENT else EmptyLayout.HIDE_LAYOUT)
                    }
                    is ResultState.Error -> {
                        hideLoading()
                        if (postAdapter.data.isEmpty()) emptyLayout?.setErrorType(EmptyLayout.NETWORK_ERROR)
                    }
                    else -> {
                    }
                }
            }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val post = postAdapter.getItemOrNull(position) ?: return
        NavigationHelper.navigate("/topics/ScPostDetailActivity", Bundle().apply { putString("KEY_POST_ID", post.id) })
    }
}
