/*
 * The comments of one community post, paged through PostCommentViewModel.requestCommentList into a
 * PostCommentAdapter. Embedded under the post on its detail screen (embedded = true) the list only
 * loads more; on the comment-list screen it also refreshes from page 1. A row tap opens the reply
 * dialog of that comment; a tap on a row's praise icon (after the login check) likes or unlikes it,
 * moves its count by one and records the new count in praiseMap, which the comment-list screen
 * hands back so that updatePraiseMap can bring the embedded list's counts in line.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ApiResult
import app.support.NavigationHelper
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dialog.postcomment.PostCommentReplyDialog
import net.dravator.topics.R
import topic.adapter.PostCommentAdapter
import topics.viewmodel.PostCommentViewModel
import util.ToastHelper

class PostCommentFragment : Fragment(), OnItemClickListener, OnItemChildClickListener {

    private val viewModel by viewModels<PostCommentViewModel>()

    private val postId: String by lazy { arguments?.getString(KEY_POST_ID) ?: "" }
    private val embedded: Boolean by lazy { arguments?.getBoolean(KEY_EMBEDDED, false) ?: false }
    private val openComment: Boolean by lazy { arguments?.getBoolean(KEY_OPEN_COMMENT, false) ?: false }

    /** Comment id to its praise count, for every comment liked or unliked here. */
    val praiseMap = HashMap<String, Long>()

    private val mAdapter = PostCommentAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout
    private var pageNum = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.isNestedScrollingEnabled = !embedded
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        recyclerView.adapter = mAdapter
        refreshLayout = SmartRefreshLayout(inflater.context)
        refreshLayout.setRefreshContent(recyclerView)
        refreshLayout.setEnableRefresh(!embedded)
        refreshLayout.setOnRefreshListener { loadPage(1) }
        refreshLayout.setOnLoadMoreListener { loadPage(pageNum + 1) }
        return refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPage(1)
    }

    /** Page 1 replaces the rows, later pages are appended; the last page ends load-more. */
    private fun loadPage(page: Int) {
        viewModel.requestCommentList(page, postId).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                val response = result.data
                val list = response?.list ?: ArrayList()
                pageNum = response?.pageNum ?: page
                if (page == 1) {
                    mAdapter.setList(list)
                    refreshLayout.finishRefresh()
                } else {
                    mAdapter.addData(list)
                }
                if (response == null || pageNum >= response.pages) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }
            } else if (result is ApiResult.Error) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                ToastHelper.showToast(result.error)
            }
        }
    }

    /** Sets the counts of the comments in the map and redraws their praise views. */
    fun updatePraiseMap(map: HashMap<String, Long>) {
        praiseMap.putAll(map)
        mAdapter.data.forEachIndexed { index, item ->
            map[item.id]?.let { count ->
                item.praiseCount = count
                mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount, PostCommentAdapter.PAYLOAD_PRAISE)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as PostCommentData
        PostCommentReplyDialog.create(data, postId, openComment)
            .show(childFragmentManager, PostCommentReplyDialog::class.java.simpleName)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as PostCommentData
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!UserManager.getInstance().hasUserId()) {
                    NavigationHelper.navigateToLogin(activity)
                    return
                }
                // No local record means the comment is not liked yet, so the tap likes it.
                val isAdd = AppDataBase.getInstance(requireContext()).mobLocalDao().findByTypeAndId(4, data.id) == null
                viewModel.commentAddOrCancelPraise(data.id, isAdd).observe(viewLifecycleOwner) { result ->
                    if (result is ApiResult.Success) {
                        data.praiseCount = if (isAdd) data.praiseCount + 1 else maxOf(0L, data.praiseCount - 1)
                        praiseMap[data.id] = data.praiseCount
                        adapter.notifyItemChanged(position, PostCommentAdapter.PAYLOAD_PRAISE)
                    } else if (result is ApiResult.Error) {
                        ToastHelper.showToast(result.error)
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_EMBEDDED = "KEY_EMBEDDED"
        const val KEY_OPEN_COMMENT = "KEY_OPEN_COMMENT"

        @JvmStatic
        fun newInstance(postId: String, embedded: Boolean, openComment: Boolean): PostCommentFragment {
            return PostCommentFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_POST_ID, postId)
                    putBoolean(KEY_EMBEDDED, embedded)
                    putBoolean(KEY_OPEN_COMMENT, openComment)
                }
            }
        }
    }
}
