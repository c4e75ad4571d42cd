/*
 * Shows a feed of posts in four layouts chosen by itemType: text only (0), one image (1), an image
 * grid (2) and a video (3). Every row first gets the shared header, counters and content through
 * bindHeader, then its type-specific part. Follow and praise state are read from the local
 * database by record type, 1 for follows of a user and 3 for praises of a post. Partial updates
 * arrive as string payloads that redraw just one section with the same logic bindHeader uses.
 * Video rows are set up with the adapter's play tag and their layout position, and the player is
 * released when playback ends or fails.
 */
package topic.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import app.support.DateUtils
import net.dravator.topics.R
import net.dravator.topics.widget.topic.ScTopicListView
import ralreno.SpaceItemDecoration
import ui.VideoPlayerManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import viewutil.ViewVisibility

/**
 * videoPlayerTag is given to every video row as its play tag; showFollow set to false hides the
 * follow button on all rows.
 */
class PostListAdapter2(private val videoPlayerTag: String, private val showFollow: Boolean = true) :
    com.chad.library.adapter.base.BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>() {

    /**
     * Grid width used only for posts with 2 or 4 images; other counts fill the parent width.
     */
    private var itemWidth : Int = 0
    /**
     * Layout ids are registered for item types 0 to 3, which must match the values convert switches on.
     * itemWidth is computed in integer math, dividing before multiplying: if ScreenUtils.getScreenWidth() gave 1080
     * and SizeUtils.dp2px(28f) gave 84, the width is 996 / 3 = 332, times 2 = 664.
     */
    init {

        // 添加多种类型
        addItemType(0, R.layout.sc_item_post_list_text)
        addItemType(1, R.layout.sc_item_post_list_image_one)
        addItemType(2, R.layout.sc_item_post_list_image_multi)
        addItemType(3, R.layout.sc_item_post_list_video)
        addChildClickViewIds(
            R.id.group_sc_iv_avatar,
            R.id.sc_follow,
            R.id.sc_image,
            R.id.sc_share,
            R.id.sc_praise,
            R.id.sc_comment
        )

        // 图片宽度 2/3的屏幕宽度
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)) / 3 * 2

    }

    fun getItemWidth() : Int =  itemWidth

    /**
     * A new width only reaches rows bound afterwards; rows already on screen keep the old width
     * until they are bound again.
     */
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    /**
     * Type 0 and any unknown type get only the header part.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindHeader(holder, item)

        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindMultiImages(holder, item)
            3 -> bindVideo(holder, item)
        }
    }

    /**
     * Non-String payloads and unknown strings are skipped. Each known payload redraws one section
     * exactly as bindHeader does, so a change in either place has to be made in both to keep full
     * and partial binds alike.
     */
    override fun convert(
        holder: BaseViewHolderKt,
        item: PostData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            if (payload !is String) {
                return@forEach
            }
            when(payload) {
                PAYLOAD_ATTENTION ->{
                    val follow = holder.getView<TextView>(R.id.sc_follow)
                    // TextUtils.equals is also true when both ids are null, so in that case the
                    // post is treated as the user's own and the button is hidden.
                    if (TextUtils.equals(UserManager.getInstance().userId, item.userId) || !showFollow) {
                        ViewVisibility.hide(follow)
                    } else {
                        ViewVisibility.show(follow)
                        // No follow record of type 1 for this userId means not followed.
                        val record = AppDataBase.getInstance(follow.context).followDao()
                            .findRecord(1, item.userId)
                        if (record == null) {
                            follow.setText(R.string.follow)
                            follow.setBackgroundResource(R.drawable.sc_shape_follow)
                            ContextCompat.getColor(follow.context, R.color.black)
                                .also { follow.setTextColor(it) }
                        } else {
                            follow.setText(R.string.followed)
                            follow.setBackgroundResource(R.drawable.sc_shape_followed)
                            ContextCompat.getColor(follow.context, R.color.black_p40)
                                .also { follow.setTextColor(it) }
                        }
                    }


                }
                PAYLOAD_PRAISE ->{
                    val praise = holder.getView<TextView>(R.id.sc_praise)
                    praise.text = item.praiseCount.toString()
                    // The icon depends on whether a praise record of type 3 exists for this post
                    // id.
                    var drawableLeft = ContextCompat.getDrawable(
                        praise.context, if (AppDataBase.getInstance(praise.context)
                                .praiseDao().findRecord(3, item.id) == null
                        ) R.drawable.sc_ic_praise_list else R.drawable.sc_ic_praised_list
                    )
                    // setCompoundDrawables draws the drawable with the bounds it already has, so
                    // they are set to its minimum size first; otherwise it would not show.
                    drawableLeft?.setBounds(
                        0,
                        0,
                        drawableLeft.minimumWidth,
                        drawableLeft.minimumHeight
                    )
                    praise.setCompoundDrawables(drawableLeft, null, null, null)

                }
                PAYLOAD_SHARE ->{
                    val share = holder.getView<TextView>(R.id.sc_share)
                    share.text = item.shareCount.toString()
                }


                PAYLOAD_CONTENT ->{
                    val content = holder.getView<ExpandableTextView>(R.id.sc_content)
                    content.text = item.content
                    content.refreshState()
                    content.setViewClickListener {
                        getOnItemClickListener()?.onItemClick(this, content, holder.getItemPosition())
                    }
                }
            }
        }

    }

    fun bindHeader(holder: BaseViewHolderKt, item: PostData) {


        // 头像
        Glide.with(context)
            .load(item.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_sc_iv_avatar))
        // 昵称
        holder.getView<TextView>(R.id.group_sc_tv_name).setText(item.userName)
        // 时间
        holder.getView<TextView>(R.id.group_sc_tv_time).text =
            DateUtils.formatTime(item.createtime)
        // 关注按钮
        val follow = holder.getView<TextView>(R.id.sc_follow)
        if (TextUtils.equals(UserManager.getInstance().userId, item.userId) || !showFollow) {
            ViewVisibility.hide(follow)
        } else {
            ViewVisibility.show(follow)
            val record = AppDataBase.getInstance(follow.context).followDao()
                .findRecord(1, item.userId)
            if (record == null) {
                follow.setText(R.string.follow)
                follow.setBackgroundResource(R.drawable.sc_shape_follow)
                ContextCompat.getColor(follow.context, R.color.black)
                    .also { follow.setTextColor(it) }
            } else {
                follow.setText(R.string.followed)
                follow.setBackgroundResource(R.drawable.sc_shape_followed)
                ContextCompat.getColor(follow.context, R.color.black_p40)
                    .also { follow.setTextColor(it) }
            }
        }


        // 内容
        val content = holder.getView<ExpandableTextView>(R.id.sc_content)
        content.text = item.content
        content.refreshState()

        // The click handler reads the holder's position when clicked, not when bound, so it stays
        // correct after rows move.
        content.setViewClickListener {
            getOnItemClickListener()?.onItemClick(this, content, holder.getItemPosition())
        }

        // 话题
        holder.getView<ScTopicListView>(R.id.sc_view_topic_list).setTopicList(item.topicIdAndName)

        // 分享
        holder.getView<TextView>(R.id.sc_share).text = item.shareCount.toString()
        // 回复
        holder.getView<TextView>(R.id.sc_comment).text = item.commentCount.toString()
        // 点赞
        val praise = holder.getView<TextView>(R.id.sc_praise)
        praise.text = item.praiseCount.toString()
        var drawableLeft = ContextCompat.getDrawable(
            praise.context, if (AppDataBase.getInstance(praise.context)
                    .praiseDao().findRecord(3, item.id) == null
            ) R.drawable.sc_ic_praise_list else R.drawable.sc_ic_praised_list
        )
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        praise.setCompoundDrawables(drawableLeft, null, null, null)


    }

    /**
     * With null or empty files nothing is loaded and the ImageView keeps whatever it last showed;
     * otherwise only the first file is used.
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {

        item.files?.let{
            if (it.isNotEmpty()) {
                Glide.with(context)
                    .load(it[0].path)
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(holder.getView<ImageView>(R.id.sc_image))

            }
        }


    }

    /**
     * item.files must be non-null here, since !! throws otherwise. Two or four images use two
     * columns at itemWidth, giving 2 x 1 or 2 x 2; any other count uses three full-width columns,
     * so 5 images lay out as 3 then 2.
     */
    private fun bindMultiImages(holder: BaseViewHolderKt, item: PostData) {
        val view = holder.getView<RecyclerView>(R.id.sc_images)
        val files = item.files!!
        if (files.size == 2 || files.size == 4) {
            view.layoutParams.width = itemWidth
        } else {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Assigning the params back makes the view request a new layout, so the width change takes
        // effect.
        view.layoutParams = view.layoutParams
        val spanCount = if (files.size == 2 || files.size == 4) 2 else 3
        // A recycled RecyclerView keeps its layout manager, so only the span count is updated.
        if (view.layoutManager == null) {
            view.layoutManager = GridLayoutManager(view.context, spanCount)
        } else {
            (view.layoutManager as GridLayoutManager).spanCount = spanCount
        }
        // The spacing decoration is added only once; adding it on every bind would stack the gaps.
        if (view.itemDecorationCount == 0) {
            val dividerItemDecoration = SpaceItemDecoration(SizeUtils.dp2px(4f))
            view.addItemDecoration(dividerItemDecoration)
        }

        // The inner adapter is created once per RecyclerView and reused with the new files on
        // later binds.
        if (view.adapter == null) {
            view.adapter = PostImageListAdapter(files)
        } else {
            (view.adapter as PostImageListAdapter).setList(files)
        }

        (view.adapter as PostImageListAdapter).setOnItemClickListener { _, _, position1 ->
            val mediaList = ArrayList<String>()
            // Files with a null path are left out of the preview list, while position1 is passed
            // unchanged as the selected index.
            for (post in files) {
                post.path?.let { mediaList.add(it) }
            }


            // Opens the media preview route with the path list as MEDIA_LIST and the tapped
            // position as SELECT_INDEX.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/topics/MediaPreviewActivity")
                .withStringArrayList("MEDIA_LIST", mediaList)
                .withInt("SELECT_INDEX", position1)
                .navigation()
        }

    }

    /**
     * Null or empty files leave the row untouched. Setup is skipped while the player is in a
     * playing state, so rebinding a row does not restart its video. The cover falls back to the
     * video path when coverImg is empty, and an empty path becomes an empty URL.
     */
    private fun bindVideo(holder: BaseViewHolderKt, item: PostData) {
        item.files?.let {
            if (it.isNotEmpty()) {
                val video = it[0]
                val player = holder.getView<XYVideoPlayer>(R.id.sc_video)
                if (!player.currentPlayer.isInPlayingState) {
                    player.loadCover(
                        if (TextUtils.isEmpty(video.coverImg)) video.path else video.coverImg,
                        R.drawable.vc_default_image_16_9
                    )
                    // The play tag and the row's layout position identify which player in the list
                    // is active.
                    GSYVideoOptionBuilder()
                        .setUrl(if (TextUtils.isEmpty(video.path)) "" else video.path)
                        .setVideoTitle("")
                        .setPlayTag(videoPlayerTag)
                        .setPlayPosition(holder.layoutPosition)
                        .setCacheWithPlay(true)
                        .setVideoAllCallBack(object : GSYSampleCallBack() {
                            // Finishing and failing both release the player through releasePlayer.
                            override fun onAutoComplete(url: String, vararg objects: Any?) {
                                super.onAutoComplete(url, *objects)
                                releasePlayer(player)
                            }

                            override fun onPlayError(url: String, vararg objects: Any?) {
                                super.onPlayError(url, *objects)
                                releasePlayer(player)
                            }
                        })
                        .build(player)
                    // The back button is hidden in the list, and the fullscreen button is rewired
                    // to startWindowFullscreen with the action bar flag false and the status bar
                    // flag true.
                    ViewVisibility.hide(player.backButton)
                    player.fullscreenButton.setOnClickListener {
                        player.startWindowFullscreen(context, false, true)
                    }
                }

            }
        }

    }



    /**
     * 释放播放器
     */
    private fun releasePlayer(player: GSYBaseVideoPlayer) {
        // Fullscreen is left first, then VideoPlayerManager.release() is called; that release
        // takes no player argument, so it is not tied to this one row.
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        VideoPlayerManager.release()
    }

    /**
     * Payload keys matched in the payload convert; each names one section of a row to redraw without a full bind.
     */
    companion object {
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
        const val PAYLOAD_CONTENT = "PAYLOAD_CONTENT"

    }
}
