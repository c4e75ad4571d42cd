/*
 * A civic case (KEY_CASE, from the case list): its title, text, department and status, the follow
 * button (following or unfollowing through followEvent shows the new state) and the case's
 * comments (getCommentInfo); a comment sent (addComment) joins them. Through PriraLorViewModel.
 */
package priralor.activity

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ResultState
import app.support.NavigationHelper
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import priralor.viewmodel.PriraLorViewModel
import util.ToastHelper

class PriraLorDetailActivity : BaseActivity<Nothing>() {

    private val viewModel by lazy { ViewModelProvider(this).get(PriraLorViewModel::class.java) }
    /**
     * The case is read from the intent on first use and cast without a check. Follow calls later
     * change isFollow on this same object.
     */
    private val case by lazy { intent.getSerializableExtra(KEY_CASE) as PriraLorEventListData }
    val commentAdapter = CommentAdapter()

    /** A comment: writer and text. */
    class CommentAdapter : BaseQuickAdapter<PriraLorCommentInfoData, BaseViewHolder>(R.layout.priralor_item_select_value) {
        override fun convert(holder: BaseViewHolder, item: PriraLorCommentInfoData) {
            // Writer and text share one line, as "name: text".
            holder.setText(R.id.tv_name, "${item.userName}: ${item.content}")
        }
    }

    override fun getContentView(): Int = R.layout.priralor_activity_case

    override fun initView2() {
        findViewById<TextView>(R.id.tv_title).text = case.title
        findViewById<TextView>(R.id.tv_content).text = case.content
        findViewById<TextView>(R.id.tv_dept).text = case.deptName
        findViewById<TextView>(R.id.tv_status).text = case.statusName
        findViewById<RecyclerView>(R.id.rv_comments).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
        }
        val follow = findViewById<TextView>(R.id.tv_follow)
        // isFollow 1 shows the followed label; any other value shows the follow label.
        follow.setText(if (case.isFollow == 1) R.string.followed else R.string.follow)
        follow.setOnClickListener {
            // Without a user id, the user is sent to phone login and no follow request is made.
            if (!UserManager.getInstance().hasUserId()) {
                NavigationHelper.navigate("/me/loginByPhone")
                return@setOnClickListener
            }
            // Asks the server for the opposite of the current state: 0 (unfollow) when isFollow is
            // 1, otherwise 1 (follow).
            val param = PriraLorEventFollowParam(case.id, if (case.isFollow == 1) 0 else 1)
            viewModel.request(showLoading = false) { followEvent(param) }.asLiveData().observe(this) { result ->
                if (result is ResultState.Success) {
                    // The new state comes from the server's Boolean: true sets 1, and false or
                    // null sets 0. The label therefore shows what the server answered rather than
                    // what was requested.
                    case.isFollow = if (result.data == true) 1 else 0
                    follow.setText(if (case.isFollow == 1) R.string.followed else R.string.follow)
                } else if (result is ResultState.Error) {
                    ToastHelper.show(result.error)
                }
            }
        }
        val input = findViewById<EditText>(R.id.et_comment)
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            val text = input.text.toString().trim()
            // Text that is empty after trimming is refused before any request is made.
            if (text.isEmpty()) {
                ToastHelper.show(getString(R.string.comment_content_empty))
                return@setOnClickListener
            }
            viewModel.request(showLoading = false) { addComment(PriraLorAddCommentParam(case.id, text)) }.asLiveData().observe(this) { result ->
                if (result is ResultState.Success) {
                    // On success the input is cleared and the whole comment list is read again;
                    // the new comment is not appended locally.
                    input.setText("")
                    loadComments()
                } else if (result is ResultState.Error) {
                    ToastHelper.show(result.error)
                }
            }
        }
        // The first load of the comments. loadComments is also called after each comment is sent.
        loadComments()
    }

    private fun loadComments() {
        // Each call adds a new observer. On Success the list is replaced with result.data.list; on
        // failure it is left as it was.
        viewModel.request(showLoading = false) { getCommentInfo(case.id) }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) commentAdapter.setList(result.data.list)
        }
    }

    companion object {
        /**
         * PriraLorFragment puts the tapped case under this extra key.
         */
        const val KEY_CASE = "case"
    }
}
