/*
 * One of a topic's two post lists (type 1 or 2, the two pages of TopicPagerAdapter), a page at a
 * time: the posts come from PostRepository.getTopicPosts through the circle's view model and are
 * drawn by PostListAdapter. A pull reloads page 1, the end of the list asks for the next page, and
 * a tap opens the post. Kotlin, as the repository's calls are suspend functions.
 * The circle's other post lists (net.dravator.topics.fragment) extend it with their own page
 * request (posts) and adapter; in their PostListAdapter2 rows a tap on the avatar opens the
 * writer's page and the follow button follows or unfollows the writer (after the login check).
 */
package topic.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.permission.BaseFragment2
import app.support.NavigationHelper
import app.user.UserManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import topic.adapter.PostListAdapter
import topic.adapter.PostListAdapter2
import viewmodel.PostViewModel

open class TopicListFragment : BaseFragment2() {

    var topicId: String = ""
    var type: Int = 1
    open val postAdapter: BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt> = PostListAdapter("TopicListFragment")
    val viewModel by lazy { ViewModelProvider(this).get(PostViewModel::class.java) }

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

    override fun initWidget(savedInstanceState: Bundle?) {
        postAdapter.setOnItemChildClickListener { _, view, position ->
            val post = postAdapter.getItem(position)
            if (view.id == R.id.group_sc_iv_avatar) {
                NavigationHelper.navigate("/topics/UserPageActivity", Bundle().apply { putString("KEY_USER_ID", post.userId) })
            } else if (view.id == R.id.sc_follow) {
                if (!UserManager.getInstance().hasUserId()) {
                    NavigationHelper.navigate("/me/loginByPhone")
                    return@setOnItemChildClickListener
                }
                val follow = AppDataBase.getInstance(view.context).attentionDao.findByTypeAndId(1, post.userId) == null
                viewModel.followUser(post.userId, follow).observe(this) { result ->
                    if (result is ApiResult.Success) {
                        postAdapter.notifyItemRangeChanged(postAdapter.headerLayoutCount, postAdapter.data.size, PostListAdapter2.PAYLOAD_ATTENTION)
                    }
                }
            }
        }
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

    /** The request of one page of this list's posts. */
    open fun posts(page: Int): LiveData<ApiResult<PostListResponse>> =
        viewModel.requestFlow(showLoading = false) { getTopicPosts(page, topicId, type) }.asLiveData()

    private fun loadPage() {
        val page = pageNum
        posts(page).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val posts = result.data.list ?: emptyList()
                        if (page <= 1) postAdapter.setList(posts) else postAdapter.addData(posts)
                        refreshLayout?.setNoMoreData(posts.isEmpty())
                        hideLoading()
                        emptyLayout?.setErrorType(if (postAdapter.data.isEmpty()) EmptyLayout.NO_CONTENT else EmptyLayout.HIDE_LAYOUT)
                    }
                    is ApiResult.Error -> {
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
        NavigationHelper.navigate("/topics/ScPostDetailActivity", Bundle().apply { putString("KEY_POST_ID", post.id); putParcelable("KEY_POST_DATA", post) })
    }
}
