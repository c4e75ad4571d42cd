/*
 * Shows one community post in full: author header, text, topic tags, a media area chosen by item
 * type (one image, an image grid or a video), and controls that depend on who is viewing and on
 * the post's audit state. The post comes from the launching bundle; if the bundle carries only an
 * ID, the post is fetched first and nothing is filled until it arrives. Once mPostData is set,
 * initBaseInfo, initPostContent and initAuditState run in that order, and the last one decides
 * which of the share menu, bottom bar, counters, comment list and edit/delete controls appear.
 * Likes, shares, follows and comments go through the two view models and the local attention and
 * praise tables, and every change to mPostData is handed back to the caller through
 * finishWithResult. Video playback is tied to the activity lifecycle by matching the shared
 * player's play tag against simpleClassName.
 */
package net.dravator.topics.activity

import topic.adapter.PostImageListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ApiResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import dialog.AlertDialog
import ext.applyFeedback
import util.CacheMonitor
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityPostDetailBinding
import net.dravator.topics.fragment.PostCommentFragment
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import ralreno.SpaceItemDecoration
import app.support.NavigationHelper
import app.support.ShareManager
import ui.VideoPlayerManager
import app.user.UserManager
import util.ToastHelper
import util.dp
import util.getScreenWidth
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import topics.viewmodel.PostCommentViewModel
import viewmodel.PostViewModel

/**
 * 描述：帖子列表详情页
 */
@Route(path = "/topics/ScPostDetailActivity")
class ScPostDetailActivity : BaseTitleActivity<ScActivityPostDetailBinding>(),
    BottomBar.BottomClickListener {

    /**
     * Serves comment posting, the smart-audit check before a comment, and post deletion.
     */
    private val mViewModel by viewModels<PostCommentViewModel>()

    /**
     * Serves post detail loading, follow/unfollow, praise toggling and the share counter.
     */
    private val mPostViewModel by viewModels<PostViewModel>()

    /**
     * Must be assigned before initWidget reads it. initBundle assigns it only when a bundle is
     * supplied, and initWidget or loadPostDetail may replace it later.
     */
    lateinit var mPostData: PostData
    /**
     * The ID from the bundle. It is only used when the parcelled post has no id of its own.
     */
    private var mPostId: String? = ""
    /**
     * Computed in initBundle from the parcelled post's author, and again when loadPostDetail
     * replaces mPostData.
     */
    private var mIsSelfPost = false
    /**
     * Snapshot taken in onPause and read in onResume, so playback resumes only if it was running
     * when the screen was left.
     */
    private var isPlaying = false

    /**
     * Used as the video play tag, so the lifecycle callbacks and onDestroy only touch the shared
     * player when this screen started it.
     */
    val simpleClassName: String
        get() = javaClass.simpleName

    override fun initBundle(bundle: Bundle?): Boolean {
        bundle?.run {
            // A missing parcel becomes an empty PostData. Its empty id later sends initWidget down
            // the load-by-ID path.
            mPostData = getParcelable(KEY_POST_DATA) ?: PostData()
            mPostId = getString(KEY_POST_ID)
            val userId = UserManager.getInstance().userId
            // TextUtils.equals compares the logged-in user ID with the post author; a signed-out
            // viewer (no ID) is never the author, even of a post opened by ID alone.
            mIsSelfPost = UserManager.getInstance().hasUserId() && TextUtils.equals(userId, mPostData.userId)
        }
        return super.initBundle(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setLeftBtn(0, R.drawable.ic_back_black) { finish() }
        // The share icon is installed here for every viewer. setShareMenuVisible may replace or
        // clear it later, depending on audit state.
        titleBar.setRightBtn(0, R.drawable.ic_share_black) {
            handleShare()
        }
        // Sets a full-width divider 2 raw pixels high; the value is not converted from dp.
        titleLine.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 2
        )
        // Example: a bundle with only KEY_POST_ID "abc" yields PostData() with an empty id, so a
        // stub with id "abc" is built and fetched. If the parcel has an id, it is rendered at once
        // and mPostId is ignored.
        if (TextUtils.isEmpty(mPostData.id) && !TextUtils.isEmpty(mPostId)) {
            // The non-null assertion relies on the isEmpty check just above.
            mPostData = PostData(id = mPostId!!)
            loadPostDetail()
        } else {
            initBaseInfo()
            initPostContent()
            initAuditState()
        }
    }

    /**
     * 从服务器加载帖子实体
     */
    private fun loadPostDetail() {
        // Observed with this activity as owner. Only a Success whose response holds a non-null obj
        // fills the views; errors and empty responses leave the screen as it is, with no message.
        mPostViewModel.getPostDetail(mPostData.id)
            .observe(this, Observer { result ->
                if (result is ApiResult.Success) {
                    result.data?.let { response ->
                        if (null != response.obj) {
                            // The fetched post replaces the current one entirely, and the three
                            // init steps rebuild every section from it.
                            mPostData = response.obj
                            mIsSelfPost = UserManager.getInstance().hasUserId() && TextUtils.equals(UserManager.getInstance().userId, mPostData.userId)
                            initBaseInfo()
                            initPostContent()
                            initAuditState()
                            // Tells the caller the post changed, even on the first load by ID.
                            // This also runs again after an edit returns.
                            finishWithResult(true)
                        }
                    }
                }
            })
    }

    /**
     * 初始化发帖内容，根据ItemType生成对应View
     */
    private fun initPostContent() {
        // Clearing first keeps a reload from stacking a second media view below the first.
        binding.scFlContainer.removeAllViews()
        // Item type 1 is a single image, 2 an image grid and 3 a video. Any other value leaves the
        // container empty and shows only the text.
        when (mPostData.itemType) {
            1 -> addSingleImageView()
            2 -> addImageGridView()
            3 -> addVideoView()
            else -> {
            }
        }
    }

    /**
     * 设置视频View
     */
    private fun addVideoView() {
        val fileList = mPostData.files
        // Returns without a player when there are no files.
        if (fileList.isNullOrEmpty()) return
        // A rounded container wraps the player, so the video corners are clipped to the 4dp
        // radius.
        val rLayout = RCRelativeLayout(this)
        val videoPlayer = XYVideoPlayer(this)
        // The view is added before layoutParams is read, because addView gives it default params;
        // before that, layoutParams is null.
        binding.scFlContainer.addView(rLayout)
        rLayout.setRadius(dp(4f).toInt())
        // The width is the screen width minus 24dp, and the height keeps 16:9. Example: a 1080px
        // screen at density 3 gives 1080 - 72 = 1008 wide and 1008 * 9 / 16 = 567 high.
        rLayout.layoutParams.width = getScreenWidth(this) - rLayout.dip(24)
        rLayout.layoutParams.height = rLayout.layoutParams.width * 9 / 16
        rLayout.addView(videoPlayer)
        // Only the first file is played; any further files are ignored.
        val playBean = fileList[0]
        // Setup is skipped if the shared player is already playing, so running playback is not
        // reset.
        if (!videoPlayer.currentPlayer.isInPlayingState) {
            playBean.apply {
                var imgCover = coverImg
                val url = path
                if (TextUtils.isEmpty(imgCover)) {
                    // When there is no cover image, the video path itself is passed as the cover
                    // to load.
                    imgCover = url
                }
                videoPlayer.loadCover(imgCover, R.drawable.vc_default_image_16_9)
                // Turns a null or empty path into an empty URL string for the builder.
                val url2 = if (TextUtils.isEmpty(url)) "" else url
                // The play tag ties this player to simpleClassName for the lifecycle checks.
                // Playback starts at position 0 and is cached while it plays.
                GSYVideoOptionBuilder().setUrl(url2).setVideoTitle("").setPlayTag(simpleClassName)
                    .setPlayPosition(0).setCacheWithPlay(true)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onAutoComplete(url: String, vararg objects: Any) {
                            super.onAutoComplete(url, *objects)
                            // On natural completion and on a playback error alike, fullscreen is
                            // left and the shared player is released.
                            exitFullscreenIfNeeded(videoPlayer)
                        }

                        override fun onPlayError(url: String, vararg objects: Any) {
                            super.onPlayError(url, *objects)
                            exitFullscreenIfNeeded(videoPlayer)
                        }
                    }).build(videoPlayer)

                videoPlayer.backButton.applyFeedback()

                // The fullscreen button opens the player in window fullscreen attached to this
                // activity.
                videoPlayer.fullscreenButton.setOnClickListener {
                    videoPlayer.startWindowFullscreen(this@ScPostDetailActivity, false, true)
                }
            }
        }
    }

    /**
     * 退出全屏（如果先在全屏播放的话）
     */
    private fun exitFullscreenIfNeeded(player: GSYBaseVideoPlayer) {
        // Leaves fullscreen only if the player is in it, but always releases the shared player
        // afterwards.
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        VideoPlayerManager.release()
    }

    /**
     * 设置大图View
     */
    private fun addSingleImageView() {
        val fileList = mPostData.files
        if (fileList.isNullOrEmpty()) return
        // A single image is shown at a fixed 220x165dp (4:3), center-cropped, with 4dp corners.
        val imgView = RCImageView(this)
        // Added before its layoutParams are read, for the same reason as the video container.
        binding.scFlContainer.addView(imgView)
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
        imgView.setRadius(dp(4f).toInt())
        imgView.layoutParams.width = dp(220f).toInt()
        imgView.layoutParams.height = dp(165f).toInt()
        // On each tap, all non-null file paths are collected at that moment and the preview opens
        // at index 0.
        imgView.setOnClickListener {
            val imgList = arrayListOf<String>()
            mPostData.files?.forEach { resourceBean ->
                resourceBean.path?.let { url ->
                    imgList.add(url)
                }
            }
            openMediaPreview(imgList, 0)
        }
        val imgBean = fileList[0]
        imgBean.run {
            // Only the first file is drawn here; the preview gets the full list.
            Glide.with(this@ScPostDetailActivity).load(path)
                .placeholder(R.drawable.vc_default_image_4_3).into(imgView)
        }
    }

    /**
     * 设置图集
     */
    private fun addImageGridView() {
        val fileList = mPostData.files
        if (fileList.isNullOrEmpty()) return
        val recyclerView = RecyclerView(this)
        binding.scFlContainer.addView(recyclerView)
        // Nested scrolling is off, so the grid does not scroll on its own inside the page.
        recyclerView.isNestedScrollingEnabled = false
        // Two or four images use 2 columns at two of three column widths derived from ScreenUtils.getScreenWidth()
        // minus 32dp; any other count uses 3 columns at full width. Example: 4 images form a 2x2
        // grid. The division happens before the multiply, so the width is truncated to whole
        // pixels.
        if (fileList.size == 2 || fileList.size == 4) {
            recyclerView.layoutParams.width = (ScreenUtils.getScreenWidth() - recyclerView.dip(32f)) / 3 * 2
        } else {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back makes the view request a new layout, so the changed width
        // takes effect.
        recyclerView.layoutParams = recyclerView.layoutParams
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, if (fileList.size == 2 || fileList.size == 4) 2 else 3
        )
        recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        val adapter = PostImageListAdapter(fileList)
        // The adapter's click position is passed as the preview start index into the list of
        // non-null paths.
        adapter.setOnItemClickListener { _, _, position ->
            val imgList = arrayListOf<String>()
            fileList.forEach { resourceBean ->
                resourceBean.path?.let { url ->
                    imgList.add(url)
                }
            }
            openMediaPreview(imgList, position)
        }
        recyclerView.adapter = adapter
    }

    /**
     * 打开媒体预览页面
     *
     * @param imgList 视频/图片列表
     * @param index   预览位置下标
     */
    private fun openMediaPreview(imgList: ArrayList<String>, index: Int) {
        // Routes to the preview screen with the path list under MEDIA_LIST and the start index
        // under SELECT_INDEX.
        ARouter.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", imgList).withInt("SELECT_INDEX", index).navigation()
    }

    /**
     * 设置详细信息，根据审核信息设置对应View的可见性
     */
    private fun initAuditState() = binding.run {
        // A viewer who is not the author always gets the follow button and every social section,
        // whatever the audit state. The author's view depends on state: 1 is pending, 2 approved,
        // 3 rejected, and any other state leaves the views untouched.
        mIsSelfPost.let {
            if (!it) {
                scTvFollow.visibility = View.VISIBLE
                updateFollowButton()
                scTvFollow.setOnClickListener {
                    // Following requires login; without it, the user is sent to phone login and no
                    // request is made.
                    if (!UserManager.getInstance().hasUserId()) {
                        NavigationHelper.navigate("/me/loginByPhone")
                        return@setOnClickListener
                    }
                    val attentionDao = AppDataBase.getInstance(scTvFollow.context).attentionDao
                    val attentionEntity = attentionDao.findByTypeAndId(1, mPostData.userId)
                    // With no type-1 attention record for the author, the tap follows; with one,
                    // it unfollows.
                    val isFollow = if (null == attentionEntity) true else false
                    mPostViewModel.followUser(mPostData.userId, isFollow)
                        .observe(this@ScPostDetailActivity, Observer { result ->
                            if (result is ApiResult.Success) {
                                val response = result.data
                                if (response != null) {
                                    if (isFollow) {
                                        ToastHelper.showToast("已关注")
                                    } else {
                                        ToastHelper.showToast("已取消关注")
                                    }
                                    // Re-reads the attention table instead of flipping the label
                                    // from isFollow, so the label shows whatever the table holds
                                    // after the request.
                                    updateFollowButton()
                                }
                            }
                        })
                }

                // 设置分享Menu可见性
                setShareMenuVisible()
                // 设置底部底部工具栏可见性
                setBottomBarVisible()
                // 设置转评赞数量的可见性
                updateCountLabels()
                // 添加评论列表View
                addCommentFragment()
                // 设置底部编辑按钮如删除、编辑等的可见性
                setEditModeVisible()
            } else {
                // The author never sees a follow button. INVISIBLE keeps its layout space, so the
                // header does not shift.
                tvReason.visibility = View.GONE
                scTvFollow.visibility = View.INVISIBLE
                when (mPostData.state) {
                    // A pending post shows a grey label and hides sharing, the bottom bar and the
                    // counters. No comment list is added, and the edit controls stay hidden.
                    1 -> {
                        // 设置待审核可见性
                        scTvState.run {
                            visibility = View.VISIBLE
                            setText(getString(R.string.sc_string_to_audit))
                            textColor = ContextCompat.getColor(
                                this@ScPostDetailActivity,
                                R.color.black_40
                            )
                        }

                        // 设置分享Menu可见性
                        setShareMenuVisible(false)
                        // 设置底部底部工具栏可见性
                        setBottomBarVisible(false)
                        // 设置转评赞数量的可见性
                        updateCountLabels(false)
                        // 设置底部编辑按钮如删除、编辑等的可见性
                        setEditModeVisible()
                    }
                    // An approved post gets the same sections as a non-author viewer, except for
                    // the follow button.
                    2 -> {
                        // 设置审核可见性
                        scTvState.run {
                            visibility = View.GONE
                        }
                        // 设置分享Menu可见性
                        setShareMenuVisible()
                        // 设置底部底部工具栏可见性
                        setBottomBarVisible()
                        // 设置转评赞数量的可见性
                        updateCountLabels()
                        // 添加评论列表View
                        addCommentFragment()
                        // 设置底部编辑按钮如删除、编辑等的可见性
                        setEditModeVisible()
                    }
                    // A rejected post shows a red label. The reason appears only when
                    // StringUtils.isEmpty(reason) is false, and only this state shows the delete and edit
                    // controls.
                    3 -> {
                        // 设置审核可见性
                        scTvState.run {
                            visibility = View.VISIBLE
                            setText(getString(R.string.sc_string_audit_fail))
                            textColor = ContextCompat.getColor(
                                this@ScPostDetailActivity,
                                R.color.color_e02717
                            )
                        }
                        if (!StringUtils.isEmpty(mPostData.reason)) {
                            tvReason.text = String.format(
                                getString(R.string.topic_not_through_reason), mPostData.reason
                            )
                            tvReason.visibility = View.VISIBLE
                        }
                        // 设置分享Menu可见性
                        setShareMenuVisible(false)
                        // 设置底部底部工具栏可见性
                        setBottomBarVisible(false)
                        // 设置转评赞数量的可见性
                        updateCountLabels(false)
                        // 设置底部编辑按钮如删除、编辑等的可见性
                        setEditModeVisible(true)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 根据本地关注记录更新关注按钮的文字、背景和颜色
     */
    private fun updateFollowButton() {
        val scTvFollow = binding.scTvFollow
        val attentionDao = AppDataBase.getInstance(scTvFollow.context).attentionDao
        // A type-1 record keyed by the author ID means the author is already followed.
        if (attentionDao.findByTypeAndId(1, mPostData.userId) == null) {
            scTvFollow.setText(R.string.follow)
            scTvFollow.setBackgroundResource(R.drawable.sc_shape_follow)
            scTvFollow.setTextColor(ContextCompat.getColor(scTvFollow.context, R.color.black))
        } else {
            scTvFollow.setText(R.string.followed)
            scTvFollow.setBackgroundResource(R.drawable.sc_shape_followed)
            scTvFollow.setTextColor(ContextCompat.getColor(scTvFollow.context, R.color.black_p40))
        }
    }

    /**
     * 设置分享Menu可见性
     *
     * @param isMenuShow 是否可见
     */
    private fun setShareMenuVisible(isMenuShow: Boolean = true) {
        if (isMenuShow) {
            titleBar.setRightBtn(0, R.drawable.ic_share_black) {
                handleShare()
            }
        } else {
            // A zero icon resource and a no-op click clear the share action from the title bar.
            titleBar.setRightBtn(0, 0) {}
        }
    }

    /**
     * 设置底部底部工具栏可见性
     *
     * @param isShown 是否可见
     */
    private fun setBottomBarVisible(isShown: Boolean = true) {
        binding.scBbBottom.run {
            if (isShown) {
                visibility = View.VISIBLE
                // The collect button is hidden and the share button shown. Counts start at zero,
                // and the post's isOpenComment value is passed on.
                setCollectVisible(false)
                setShareVisible(true)
                setupCounts(0, false, 0, mPostData.isOpenComment)
                setCommentNeedLogin(true)
                val praiseDao = AppDataBase.getInstance(context).praiseDao
                // The praise table is keyed by type 3 and the post ID: a record present means
                // already liked (1), absent means 0.
                setPraiseState(
                    0,
                    if (null == praiseDao.findByTypeAndId(3, mPostData.id)) 0 else 1,
                    1
                )
                // Bar events come back to this activity through the BottomClickListener overrides
                // below.
                setBottomClickListener(this@ScPostDetailActivity)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 设置转评赞数量的可见性
     *
     * @param isShown 是否可见
     */
    private fun updateCountLabels(isShown: Boolean = true) {
        // The counters read straight from mPostData. Praise and share updates change those fields
        // and call this again to refresh.
        binding.run {
            if (isShown) {
                groupScCommentContainer.visibility = View.VISIBLE
                groupScTvShare.text = String.format(
                    getString(R.string.sc_string_share_count), mPostData.shareCount
                )
                groupScTvComment.text = String.format(
                    getString(R.string.sc_string_comment_count), mPostData.commentCount
                )
                groupScTvPraise.text = String.format(
                    getString(R.string.sc_string_praise_count), mPostData.praiseCount
                )
            } else {
                groupScCommentContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 添加评论列表View
     */
    private fun addCommentFragment() {
        // Adds the comment list only once. When initAuditState runs again after a reload, the
        // existing fragment is kept.
        if (null == currentFragment) {
            addFragment(
                R.id.sc_fragment_container,
                PostCommentFragment.newInstance(mPostData.id, true, 1 == mPostData.isOpenComment),
                PostCommentFragment::class.simpleName
            )
        }
    }

    /**
     * 设置底部编辑按钮如删除、编辑等的可见性
     *
     * @param isAuthFailed 帖子是否审核失败
     */
    private fun setEditModeVisible(isAuthFailed: Boolean = false) = binding.run {
        if (isAuthFailed) {
            groupScEditContainer.visibility = View.VISIBLE
            // Delete asks for confirmation first. The request counts as successful only when
            // response.object.success is true, and then the screen reports back and closes.
            groupScTvDelete.onClick {
                AlertDialog.AlertDialogBuilder(this@ScPostDetailActivity).setCancelText(getString(R.string.cancel))
                    .setCancelTextSize(16).setCancelTextColor(R.color.black_40)
                    .setConfirmText(getString(R.string.confirm)).setConfirmTextSize(16)
                    .setConfirmTextColor(R.color.color_theme_blue).setContent(
                        getString(R.string.sc_string_post_delete_dialog_content)
                    ).setContentTextSize(16).setPadding(
                        dip(40), dip(25), dip(40), dip(25)
                    ).setConfirmListener(object : AlertDialog.AlertDialogBuilder.AlertDialogConfirmListener {
                        override fun onConfirm(dialog: AlertDialog?) {
                            dialog?.dismiss()
                            // The delete request sends the post ID with "1" as its second
                            // argument.
                            mViewModel.deleteContentComment(mPostData.id, "1").observe(
                                this@ScPostDetailActivity,
                                Observer { result ->
                                    if (result is ApiResult.Success) {
                                        val response = result.data
                                        if (null != response) {
                                            if (response.`object`?.success == true) {
                                                ToastHelper.showToast("删除成功")
                                                // The result is recorded before finish(), so the
                                                // caller receives the latest post data and the delete
                                                // code.
                                                val resultIntent = Intent()
                                                resultIntent.putExtra(KEY_POST_DATA, mPostData)
                                                setResult(RESULT_CODE_DELETE, resultIntent)
                                                finish()
                                            } else {
                                                ToastHelper.showToast("删除失败")
                                            }
                                        }
                                    }
                                })
                        }
                    }).build().show()
            }
            groupScTvEdit.onClick {
                val topicIdAndName = mPostData.topicIdAndName
                // The editor gets the first topic's name, or "" when the post has no topics.
                val topicName = if (topicIdAndName.isNullOrEmpty()) {
                    ""
                } else {
                    topicIdAndName[0].topicName
                }
                CacheMonitor.startForResult(
                    this@ScPostDetailActivity,
                    intentFor<CreateDynamicsActivity>(
                        "EDIT_HINT" to "发表看法",
                        "EDIT_POST_DATA" to mPostData,
                        "TOPIC_NAME" to topicName,
                        "PLATE_CODE" to "shenbian"
                    )
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // When the editor returns RESULT_OK, the post is fetched again, the screen
                        // is rebuilt and the edit is reported to the caller.
                        loadPostDetail()
                    }
                }
            }
        } else {
            groupScEditContainer.visibility = View.GONE
        }
    }

    /**
     * 设置返回结果
     *
     * @param contentEdit 帖子是否被编辑过
     */
    private fun finishWithResult(contentEdit: Boolean) {
        // Only records the result; the caller receives it when the activity finishes. The code is
        // always RESULT_CODE_EDIT, and contentEdit tells the caller whether the content changed or
        // only counts did.
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_POST_DATA, mPostData)
        resultIntent.putExtra(KEY_POST_CONTENT, contentEdit)
        setResult(RESULT_CODE_EDIT, resultIntent)
    }

    /**
     * 设置详细信息，主要Header标识部分
     */
    private fun initBaseInfo() = binding.run {
        Glide.with(this@ScPostDetailActivity).load(mPostData.userImg)
            .placeholder(R.drawable.ic_user_default).into(scIvAvatar)
        // Tapping the avatar opens the author's user page under KEY_USER_ID.
        scIvAvatar.onClick {
            val bundle = Bundle()
            bundle.putString("KEY_USER_ID", mPostData.userId)
            NavigationHelper.navigate("/topics/UserPageActivity", bundle)
        }
        scTvName.text = mPostData.userName
        scTvTime.text = mPostData.createtime
        scTvContent.text = mPostData.content
        scViewTopicList.setTopicList(mPostData.topicIdAndName)
    }

    /**
     * Receives comment text from the bottom bar. Empty text is dropped; otherwise the text is
     * checked by smart audit before posting.
     */
    override fun addCommentListener(s: String?) {
        if (TextUtils.isEmpty(s)) return
        mViewModel.smartAudit(s!!).observe(this) { result ->
            if (result is ApiResult.Success) {
                var label = ""
                var keywords = ""
                // If the audit response carries no data, label and keywords stay "" but the
                // comment is still posted.
                result.data?.data?.run {
                    label = this.label
                    keywords = allKeywords
                }
                addContentComment(s, label, keywords)
            } else if (result is ApiResult.Error) {
                // On an audit error the comment is still posted, with null label and keywords, and
                // the error is shown.
                addContentComment(s, null, null)
                ToastHelper.showToast(result.error)
            }
        }
    }

    /**
     * 发表评论
     */
    private fun addContentComment(s: String?, label: String?, keywords: String?) {
        // The comment is posted against the post ID, with an empty string as the third argument.
        mViewModel.addContentComment(s ?: "", mPostData.id, "", label, keywords)
            .observe(this@ScPostDetailActivity, Observer { result ->
                if (result is ApiResult.Success) {
                    val response = result.data
                    if (null != response) {
                        val commentEntity = response.`object`
                        // A returned comment with checkStatus 0 is reported as awaiting review;
                        // any other result with a response counts as success, including one with
                        // no comment object. A null response is a failure, and non-Success results
                        // show nothing.
                        if (null != commentEntity && 0 == commentEntity.checkStatus) {
                            ToastHelper.showToast("评论待审核")
                        } else {
                            ToastHelper.showToast("评论成功")
                        }
                    } else {
                        ToastHelper.showToast("评论失败")
                    }
                }
            })
    }

    /**
     * Opens the full comment list for this post and passes whether commenting is open.
     */
    override fun commentIconListener() {
        // 跳转到评论列表界面
        CacheMonitor.startForResult(
            this, intentFor<PostCommentActivity>(
                KEY_POST_ID to mPostData.id, "KEY_OPEN_COMMENT" to (1 == mPostData.isOpenComment)
            )
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && null != currentFragment && currentFragment is PostCommentFragment) {
                // When the list returns RESULT_OK, its praise map is pushed into the embedded
                // comment fragment so its like states match.
                val praiseMap: HashMap<String, Long> =
                    result.data?.getSerializableExtra("KEY_COMMENT_PRAISE_MAP") as HashMap<String, Long>
                (currentFragment as PostCommentFragment).updatePraiseMap(praiseMap)
            }
        }
    }

    /**
     * No action for this bar event on this screen.
     */
    override fun collectClickListener(position: Int) {

    }

    /**
     * No action for this bar event on this screen.
     */
    override fun skipToCommentList() {

    }

    override fun praiseClickListener(position: Int) {
        // Liking requires login; without it, phone login opens and no request is made.
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openPhoneLogin(activity)
            return
        }
        val praiseDao = AppDataBase.getInstance(context).praiseDao
        // The direction comes from the praise table: no record means add a like, a record means
        // remove it.
        val isAdd = null == praiseDao.findByTypeAndId(3, mPostData.id)
        mPostViewModel.praisePost(mPostData.id, isAdd).observe(
            this, Observer { result ->
                if (result is ApiResult.Success) {
                    val response = result.data
                    if (null != response) {
                        val obj = response.`object`
                        if (null != obj && obj.success) {
                            if (isAdd) {
                                // The local count changes only after the server reports success.
                                // Removing a like never goes below zero: a count of 0 stays 0.
                                mPostData.praiseCount = mPostData.praiseCount + 1
                            } else {
                                mPostData.praiseCount =
                                    if (mPostData.praiseCount > 0) mPostData.praiseCount - 1 else 0
                            }
                            // Hands the new count to the caller without marking the content as
                            // edited.
                            finishWithResult(false)
                            updateCountLabels()
                        }
                    }
                }
            })
    }

    override fun share() {
        // The bottom bar's share button uses the same flow as the title-bar icon.
        handleShare()
    }

    /**
     * 处理分享事件
     */
    private fun handleShare() {
        // The listener is set on the shared ShareManager before each share, so its callbacks refer
        // to this post.
        ShareManager.getInstance().setShareListener(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                // The server share count goes up as soon as sharing starts, not on a confirmed
                // result; the other callbacks do nothing.
                mPostViewModel.addShareCount(mPostData.id).observe(
                    this@ScPostDetailActivity,
                    Observer { result ->
                        if (result is ApiResult.Success) {
                            val response = result.data
                            if (null != response) {
                                // After server success, the local share count goes up by one and
                                // the counters and caller result are refreshed.
                                mPostData.shareCount = mPostData.shareCount + 1
                                updateCountLabels()
                                finishWithResult(false)
                            }
                        } else if (result is ApiResult.Error) {
                            ToastHelper.showToast("添加分享数失败")
                        }
                    })
            }

            override fun onResult(platform: SHARE_MEDIA?) {}
            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}

            override fun onCancel(platform: SHARE_MEDIA?) {}
        })
        // The share content is built from the current mPostData.
        ShareManager.getInstance().shareWith(
            activity, ShareInfo.getShareInfo(mPostData), false, false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val umShareAPI = UMShareAPI.get(this)
        // Passes every activity result on to UMShareAPI, so share-SDK results reach their
        // callbacks.
        umShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Extra keys and result codes used with callers and with the comment-list screen.
         */
        const val KEY_POST_DATA = "KEY_POST_DATA"
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_POST_CONTENT = "KEY_POST_CONTENT"
        const val RESULT_CODE_DELETE = 66
        const val RESULT_CODE_EDIT = 67
    }

    override fun onBackPressed() {
        // When the video player manager handles back, the activity stays open.
        if (VideoPlayerManager.handleBackPressed(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player only if this screen owns it, so another screen's playback is
        // left alone.
        if (VideoPlayerManager.getCurrentPlayer().playTag == simpleClassName) {
            VideoPlayerManager.release()
        }
    }

    override fun onPause() {
        super.onPause()
        val currentPlayer = VideoPlayerManager.getCurrentPlayer()
        //暂停播放
        isPlaying = currentPlayer.isPlaying
        if (isPlaying && currentPlayer.playTag == simpleClassName) {
            VideoPlayerManager.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if playback was running at pause and the shared player still carries this
        // screen's tag.
        if (isPlaying && VideoPlayerManager.getCurrentPlayer().playTag == simpleClassName) {
            VideoPlayerManager.resume()
        }
    }
}
