/*
 * Shows the replies to one post comment in a dialog. The parent comment arrives through the
 * arguments built by Factory.create, is drawn in a header, and its id drives a reply-list request
 * whose results fill a PostCommentAdapter. The dialog passes itself to the adapter and implements
 * onItemClick and onItemChildClick, and it also serves as the bottom bar's listener. Row taps and
 * the bar's send action both end in auditAndSubmit, which audits the text and then posts it under
 * the post id. Praise state for the header and for rows is read from a local database record keyed
 * by comment id, and praise requests go through the shared PostCommentViewModel.
 */
package dialog.postcomment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.basic.dao.model.response.user.TXSmartAuditResponse
import resource.Resource
import app.user.UserManager
import app.support.NavigationHelper
import app.comment2.ScreenUtil
import util.ToastHelper
import base.BaseDialog
import share.ShareHelper
import app.support.DateUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.jetbrains.anko.sdk27.coroutines.onClick
import topic.adapter.PostCommentAdapter
import topics.viewmodel.PostCommentViewModel
import loading.EmptyLoadHelper
import net.dravator.topics.R

/**
 * <pre>
 * @description:
 * 专门用于展示二级评论列表的dialog
 * </pre>
 */
class PostCommentReplyDialog : BaseDialog(), OnItemClickListener, OnItemChildClickListener, BottomBar.BottomClickListener {

    /**
     * Built in setupEmptyLoad around the recycler view. It must exist before loadComments runs,
     * which hides its loading state on success and shows its error state on failure.
     */
    private lateinit var emptyLoad: EmptyLoadHelper

    private lateinit var mAdapter: PostCommentAdapter

    /**
     * Read lazily from the arguments on first use. It is null when the dialog was not built
     * through create, and then the header, the reply request and all header praise handling are
     * skipped.
     */
    private val commentData: PostCommentData? by lazy {
        arguments?.getParcelable(Factory.commentDataKey)
    }
    /**
     * Both values fall back to defaults when the key or the whole arguments bundle is missing. As
     * a result, openComment is false unless create set it, which hides the bottom bar and blocks
     * reply input.
     */
    private val postId: String by lazy { arguments?.getString("KEY_POST_ID", "") ?: "" }
    private val openComment: Boolean by lazy { arguments?.getBoolean("KEY_OPEN_COMMENT", false) ?: false }

    private val viewModel by viewModels<PostCommentViewModel>()

    override fun getLayoutId() = R.layout.sc_dialog_post_comment_reply

    /**
     * The order matters: emptyLoad, mAdapter and tvPraise are lateinit, and loadComments at the
     * end uses the first two, so the setup calls must run before it.
     */
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        isCancelable = true
        findViewById<ImageView>(R.id.sc_iv_close).onClick { dismiss() }
        findViewById<RelativeLayout>(R.id.sc_rl_container).onClick { dismiss() }
        setupEmptyLoad()
        initRecycler()
        initPraise()
        setupBottomBar()
        commentData?.apply {
            // The same commentCount fills both this formatted header string and the child-count
            // label below.
            findViewById<TextView>(R.id.sc_tv_reply_count).text = String.format(mContext.getString(R.string.sc_string_post_comment_reply_count), commentCount)
            Glide.with(mContext).load(headImage)
                .placeholder(R.drawable.ic_user_default)
                .into(findViewById<ImageView>(R.id.sc_iv_head))
            findViewById<TextView>(R.id.sc_tv_name).text = userName
            findViewById<TextView>(R.id.sc_tv_time).text = DateUtils.formatTime(createtime)
            findViewById<TextView>(R.id.sc_tv_content).text = content
            findViewById<TextView>(R.id.sc_tv_child_num).text = commentCount.toString()
            val tvCommentIp = findViewById<TextView>(R.id.tv_comment_ip)
            // The location label is collapsed when province is null or empty, so no blank space is
            // left.
            if (TextUtils.isEmpty(province)) {
                tvCommentIp.visibility = View.GONE
            } else {
                tvCommentIp.visibility = View.VISIBLE
                tvCommentIp.text = province
            }
            loadComments()
        }
    }

    /**
     * The dialog registers itself as the bar's listener only when comments are open. Otherwise the
     * bar is gone, so addCommentListener cannot fire and the parent comment cannot be replied to
     * from here.
     */
    private fun setupBottomBar() {
        findViewById<BottomBar>(R.id.sc_bb_bottom).run {
            if (openComment) {
                this.visibility = View.VISIBLE
                this.setCollectVisible(false)
                this.setShareVisible(false)
                this.setPraiseInfo(0, false, 1, 1)
                this.setCommentNeedLogin(true)
                this.setBottomClickListener(this@PostCommentReplyDialog)
                this.setReplyName(commentData?.replyName)
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * The callback receives the parent comment's praiseCount after a header praise request
     * succeeds, or 0 when commentData is null.
     */
    fun setCountListener(listener: (Long) -> Unit) {
        this.countListener = listener
    }

    private lateinit var tvPraise: TextView

    private var countListener: ((Long) -> Unit)? = null

    /**
     * 初始化点赞相关
     */
    private fun initPraise() {
        tvPraise = findViewById(R.id.sc_tv_praise)
        tvPraise.onClick {
            // The checks run in order: a missing comment stops silently, then a user who is not
            // logged in is sent to login, and only after both comes the request.
            if (commentData == null) return@onClick
            if (!UserManager.getInstance().hasUserId()) {
                NavigationHelper.navigateToLogin(activity)
                return@onClick
            }
            val data = commentData!!
            val commentId = data.id
            // The type argument and comment id look up a local record. Its absence makes the
            // second argument true, which is the same test updatePraiseView uses to pick the
            // selected icon.
            val mobLocal = AppDataBase.getInstance(mContext).mobLocalDao().findByTypeAndId(4, commentData!!.id)
            viewModel.commentAddOrCancelPraise(commentId, mobLocal == null).observe(viewLifecycleOwner) { res ->
                if (res is Resource.Success<*>) {
                    data.praiseCount = if (mobLocal == null) data.praiseCount + 1 else maxOf(0L, data.praiseCount - 1)
                    updatePraiseView()
                    countListener?.invoke(commentData?.praiseCount ?: 0)
                } else if (res is Resource.Error<*>) {
                    ToastHelper.showError(res.error)
                }
            }
        }
        // Draws the initial count and icon once tvPraise has been assigned.
        updatePraiseView()
    }

    /**
     * The count text comes from commentData, whose count a successful praise request moves by one.
     * The icon is chosen only by whether the local record exists, so after a successful request the
     * icon follows that record rather than the response.
     */
    private fun updatePraiseView() {
        val data = commentData ?: return
        tvPraise.text = data.praiseCount.toString()
        val mobLocal = AppDataBase.getInstance(tvPraise.context).mobLocalDao().findByTypeAndId(4, data.id)
        if (mobLocal != null) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(tvPraise.context, R.drawable.sc_ic_post_comment_praise_selected), null, null, null)
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(tvPraise.context, R.drawable.sc_ic_post_comment_praise_normal), null, null, null)
        }
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.sc_recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .drawable(R.drawable.topic_shape_divider_black6_0_5)
                    .margin(SizeUtils.dp2px(12f))
                    .build()
            )
            // The adapter gets true and the parent's user name, or an empty string when the name
            // is missing. The dialog is passed to it so that its onItemClick and onItemChildClick
            // overrides take part.
            mAdapter = PostCommentAdapter(true, commentData?.userName ?: "")
            mAdapter.setOnItemClickListener(this@PostCommentReplyDialog)
            mAdapter.setOnItemChildClickListener(this@PostCommentReplyDialog)
            adapter = mAdapter
        }
    }

    private fun setupEmptyLoad() {
        emptyLoad = EmptyLoadHelper.startBuilder()
            .setTargetView(findViewById<RecyclerView>(R.id.sc_recycler_view))
            .setOnEmptyClickListener {
                onClickEmptyLayout()
            }
            .build()
    }

    /**
     * Retries the same reply request; the empty layout's listener from setupEmptyLoad calls this
     * after an error.
     */
    fun onClickEmptyLayout() {
        loadComments()
    }

    override fun getThemeResId() = R.style.sc_style_post_comment_reply_dialog

    override fun getBackgroundColorRes(): Int {
        return R.color.trans
    }

    override fun createBackground(): GradientDrawable? {
        val background = GradientDrawable()
        val default = 0f
        // All eight radii, which are the four corners as x and y pairs, are zero, giving square
        // corners filled with the color from getBackgroundColorRes.
        background.cornerRadii = floatArrayOf(default, default, default, default, default, default, default, default)
        background.setColor(ContextCompat.getColor(mContext, getBackgroundColorRes()))
        return background
    }

    /**
     * In full screen the window fills the screen and is anchored at the end edge. Otherwise it
     * sits at the bottom at full width, and its height depends on the aspect ratio.
     */
    override fun applyWindowParams(window: Window) {
        val params = window.attributes
        params.dimAmount = getDimAmount()
        if (isFullScreen) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.END
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            val screenWidth = ScreenUtil.screenWidth
            val screenHeight = ScreenUtil.screenHeight
            // For example, a 1080 by 2340 screen passes the ratio test and gets the whole screen
            // height. A 1080 by 1920 screen does not, so the status bar height is subtracted.
            params.height = if (screenHeight.toFloat() / screenWidth > 1.78) {
                screenHeight
            } else {
                screenHeight - ScreenUtil.getStatusBarHeight(mContext)
            }
            params.gravity = Gravity.BOTTOM
        }
        window.attributes = params
    }

    /**
     * Any row tap needs a login. The row's comment then becomes the reply target, with its user
     * name shown in the input and its id used as parentId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.navigateToLogin(activity)
            return
        }
        val data = adapter.getItem(position) as PostCommentData
        showReplyInput(data.userName ?: "", data.id)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as PostCommentData
        // Only the praise view in a row is handled; other child clicks have no effect.
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!UserManager.getInstance().hasUserId()) {
                    NavigationHelper.navigateToLogin(activity)
                    return
                }
                val mobLocal = AppDataBase.getInstance(mContext).mobLocalDao().findByTypeAndId(4, data.id)
                viewModel.commentAddOrCancelPraise(data.id, mobLocal == null)
                    .observe(viewLifecycleOwner) { res ->
                        if (res is Resource.Success<*>) {
                            // Only the tapped row is redrawn, with its count moved by one, using the
                            // position captured at click time.
                            data.praiseCount = if (mobLocal == null) data.praiseCount + 1 else maxOf(0L, data.praiseCount - 1)
                            adapter.notifyItemChanged(position)
                        } else if (res is Resource.Error<*>) {
                            ToastHelper.showError(res.error)
                        }
                    }
            }
        }
    }

    /**
     * Left empty, as are the praise, collect and skip callbacks below; collect and share are
     * hidden on the bar.
     */
    override fun commentIconListener() {
    }

    override fun praiseClickListener(position: Int) {
    }

    override fun collectClickListener(position: Int) {
    }

    override fun share() {
        ShareHelper.share(this)
    }

    override fun skipToCommentList() {
    }

    /**
     * A send from the bottom bar replies to the dialog's parent comment. A null text becomes an
     * empty string, which auditAndSubmit then drops.
     */
    override fun addCommentListener(commentContent: String?) {
        commentData?.let {
            auditAndSubmit(commentContent ?: "", it.id)
        }
    }

    /**
     * An empty id is sent when commentData is null. On success, an empty or null list leaves the
     * adapter as it was; on error, the error state and a toast are shown.
     */
    private fun loadComments() {
        val commentId = commentData?.id ?: ""
        viewModel.getCommentReply(commentId).observe(viewLifecycleOwner) { res ->
            if (res is Resource.Success<*>){
                emptyLoad.hideLoading()
                val list = (res.data as CommentListResponse?)?.list ?: ArrayList()
                if (list.isNotEmpty()){
                    mAdapter.setList(list)
                }
            }else if (res is Resource.Error<*>){
                emptyLoad.showError()
                ToastHelper.showError(res.error)
            }
        }
    }

    /**
     * Posts the reply under the post id from the arguments; only a failure gives feedback, as a
     * toast.
     */
    private fun observeCommentPost(parentId: String?, content: String?, label: String?, allKeyword: String?) {
        viewModel.addContentComment(content ?: "", postId, parentId ?: "", label, allKeyword).observe(viewLifecycleOwner) { res ->
            if (res is Resource.Error<*>) {
                ToastHelper.showError(res.error)
            }
        }
    }

    /**
     * Empty text stops here. A successful audit passes its label and keywords, each empty when
     * absent. A failed audit still posts, with both values null, and also shows the error.
     */
    private fun auditAndSubmit(content: String, parentId: String) {
        if (TextUtils.isEmpty(content)) return
        viewModel.smartAudit(content).observe(this, Observer { res ->
            if (res is Resource.Success<*>) {
                val response = res.data as TXSmartAuditResponse?
                val inner = response?.data
                observeCommentPost(parentId, content, inner?.label ?: "", inner?.allKeywords ?: "")
            } else if (res is Resource.Error<*>) {
                observeCommentPost(parentId, content, null, null)
                ToastHelper.showError(res.error)
            }
        })
    }


    /**
     * Returns at once when comments are closed, so row taps then do nothing beyond the login
     * check.
     */
    private fun showReplyInput(parentName: String, parentId: String) {
        if(!openComment){
            return
        }
        val inputDialog = CommentDialog(mContext, parentName)
        inputDialog.setOnSendListener { _, strings ->
            auditAndSubmit(strings ?: "", parentId)
        }
        inputDialog.show()
    }

    companion object Factory {

        const val commentDataKey = "KEY_COMMENT_DATA"

        /**
         * 创建实例
         */
        @JvmStatic
        fun create(commentData: PostCommentData, postId: String, openComment: Boolean): PostCommentReplyDialog {
            // The keys must match the lazy readers above: commentDataKey is shared, while the post
            // id and open-flag keys are repeated as string literals on both sides.
            return PostCommentReplyDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(commentDataKey, commentData)
                    putString("KEY_POST_ID", postId)
                    putBoolean("KEY_OPEN_COMMENT", openComment)
                }
            }
        }
    }

}
