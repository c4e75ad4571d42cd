/*
 * Binds a feed of posts. The init block pairs the numbers 0 to 3 with four layouts, and convert matches
 * itemType against them: 1 gets a single image, 2 a nested image grid and 3 an inline video, after
 * every type first gets the shared header, text, topics, address and counters. Praise icons come
 * from a local database lookup both on a full bind and on a PAYLOAD_PRAISE update, and
 * PAYLOAD_SHARE refreshes only the share count. Image grids reuse their nested RecyclerView,
 * layout manager and adapter across binds, and all video rows share videoPlayerTag.
 */
package topic.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import ralreno.SpaceItemDecoration
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.support.DateUtils
import ext.applyFeedback
import net.dravator.topics.R
import net.dravator.topics.widget.topic.PostTopicListView

class PostListAdapter(private val videoPlayerTag: String) :
    BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>() {
    // Width of the image grid for posts with two or four images
    var imageWidth: Int = 0

    init {
        addItemType(0, R.layout.topic_item_post_list_text)
        addItemType(1, R.layout.topic_item_post_list_image_one)
        addItemType(2, R.layout.topic_item_post_list_image_multi)
        addItemType(3, R.layout.topic_item_post_list_video)

        addChildClickViewIds(
            R.id.lj_praise, R.id.lj_comment, R.id.lj_image,
            R.id.lj_share
        )
        // Integer division happens before doubling. If ScreenUtils.getScreenWidth() gives 1080 and SizeUtils.dp2px(28f) gives
        // 84, the width is 996 / 3 * 2 = 664.
        imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f))/3 * 2
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindCommonInfo(holder, item)
        when (item.itemType) {
            1 -> {
                bindSingleImage(holder, item)
            }
            2 -> {
                bindImageGrid(holder, item)
            }
            3 -> {
                bindVideo(holder, item)
            }
        }
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // Only String payloads are handled. The praise payload repeats the praise logic of a
            // full bind, and the share payload rewrites only the count text.
            if (payload is String) {
                when (payload) {
                    PAYLOAD_PRAISE -> {
                        val tvPraise = holder.getView<TextView>(R.id.lj_praise)
                        tvPraise.text = item.praiseCount.toString()
                        val drawable = ContextCompat.getDrawable(
                            tvPraise.context,
                            if (AppDataBase.getInstance(tvPraise.context).praiseDao().find(3, item.id) == null) R.drawable.topic_ic_topic_no_praise else R.drawable.topic__ic_praise
                        )
                        // setCompoundDrawables draws a drawable only once its bounds are set, so
                        // the bounds are taken from its minimum size first.
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvPraise.setCompoundDrawables(drawable, null, null, null)
                    }
                    PAYLOAD_SHARE -> {
                        holder.getView<TextView>(R.id.lj_share).text = item.shareCount.toString()
                    }
                }
            }
        }

    }


    fun bindCommonInfo(holder: BaseViewHolderKt, item: PostData) {
        holder.getView<TextView>(R.id.group_lj_tv_title).text = item.title

        Glide.with(context)
            .load(item.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_lj_iv_avatar))
        holder.getView<TextView>(R.id.group_lj_tv_name).text = item.userName

        holder.getView<TextView>(R.id.tv_time).text = DateUtils.formatTime(item.createtime, true)

        val tvContent = holder.getView<ExpandableTextView>(R.id.lj_content)
        tvContent.text = item.content
        // resetState runs on every bind because the same view is reused for other posts.
        tvContent.resetState()
        tvContent.setViewClickListener {
            getOnItemClickListener()?.onItemClick(this, tvContent, holder.getItemPosition() - headerLayoutCount)
        }
        holder.getView<PostTopicListView>(R.id.lj_tag).setTopicList(item.topicIdAndName)

        // When StringUtils.isEmpty(address) is true, the address view becomes INVISIBLE rather than GONE, so it
        // keeps its layout space.
        if (StringUtils.isEmpty(item.address)) {
            holder.getView<TextView>(R.id.lj_address).visibility = View.INVISIBLE
        } else {
            holder.getView<TextView>(R.id.lj_address).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.lj_address).text = item.address
        }

        holder.getView<TextView>(R.id.lj_comment).text = item.commentCount.toString()

        val tvPraise = holder.getView<TextView>(R.id.lj_praise)
        // Counts of zero or less show as "0".
        tvPraise.text = if (item.praiseCount > 0) item.praiseCount.toString() else "0"
        val drawable = ContextCompat.getDrawable(
            tvPraise.context,
            if (AppDataBase.getInstance(tvPraise.context).praiseDao().find(3, item.id) == null) R.drawable.topic_ic_topic_no_praise else R.drawable.topic__ic_praise
        )
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvPraise.setCompoundDrawables(drawable, null, null, null)

        holder.getView<TextView>(R.id.lj_share).text = item.shareCount.toString()
    }

    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        // Only the first file is shown; with no files the image view is left as it was.
        val list = item.files
        if (!list.isNullOrEmpty()) {
            val file = list[0]
            Glide.with(context).load(file.path)
                .placeholder(R.drawable.vc_default_image_4_3).into(holder.getView<ImageView>(R.id.lj_image))
        }
    }

    fun bindImageGrid(holder: BaseViewHolderKt, data: PostData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.lj_images)
        // Grid rows need a non-null files list; a null list throws here.
        val list = data.files!!
        if (list.size == 2 || list.size == 4) {
            recyclerView.layoutParams.width = imageWidth
        } else {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the same params makes the view request a new layout with the changed width.
        recyclerView.layoutParams = recyclerView.layoutParams
        // Two or four images use two columns within imageWidth, so four images make a 2×2 grid.
        // Any other count uses three columns at full width, so five images fill two rows of three.
        val spanCount = if (list.size == 2 || list.size == 4) 2 else 3

        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        } else {
            (recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        }
        // The spacing decoration is added only once; otherwise each rebind would stack another
        // spacing.
        if (recyclerView.itemDecorationCount == 0) {
            val space = SizeUtils.dp2px(4f)
            recyclerView.addItemDecoration(SpaceItemDecoration(space))
        }
        // A reused grid keeps its adapter and passes the new list to setList instead of creating
        // another adapter.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = PostImageListAdapter(list)
        } else {
            (recyclerView.adapter as PostImageListAdapter).setList(list)
        }
        (recyclerView.adapter as PostImageListAdapter).setOnItemClickListener { _, _, position ->
            val mediaList = ArrayList<String>()
            // The click handler is set again on each bind so it captures this post's list. Files
            // with a null path are left out of the preview list, and the tapped position is sent
            // as SELECT_INDEX.
            for (file in list) {
                file.path?.let { mediaList.add(it) }
            }
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/topics/MediaPreviewActivity").withStringArrayList("MEDIA_LIST", mediaList)
                .withInt("SELECT_INDEX", position).navigation()
        }
    }

    private fun bindVideo(holder: BaseViewHolderKt, data: PostData) {
        val list = data.files
        if (!list.isNullOrEmpty()) {
            val item = list[0]
            val player = holder.getView<XYVideoPlayer>(R.id.lj_video)
            // Setup is skipped while this player is playing, so rebinding the row does not reset a
            // running video.
            if (!player.currentPlayer.isInPlayingState) {
                val url = item.path
                // Without a cover image, the video URL itself is passed as the cover source.
                val firstFrameImg = if (TextUtils.isEmpty(item.coverImg)) url else item.coverImg
                player.loadCoverImage(firstFrameImg, R.drawable.vc_default_image_16_9)
                // Each player is tagged with videoPlayerTag and the holder's layout position, and
                // it caches while playing.
                com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                    .setUrl(if (TextUtils.isEmpty(url)) "" else url)
                    .setVideoTitle("")
                    .setPlayTag(videoPlayerTag)
                    .setPlayPosition(holder.layoutPosition)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {

                        // Playback errors and natural completion both go through releasePlayer.
                        override fun onPlayError(url: String, vararg objects: Any) {
                            super.onPlayError(url, *objects)
                            releasePlayer(player)
                        }

                        override fun onAutoComplete(url: String, vararg objects: Any) {
                            super.onAutoComplete(url, *objects)
                            releasePlayer(player)
                        }
                    })
                    .build(player)

                player.backButton.applyFeedback()
                // The fullscreen button opens a window fullscreen player from this row.
                player.fullscreenButton.setOnClickListener { player.startWindowFullscreen(context, false, true) }
            }
        }
    }


    private fun releasePlayer(player: GSYBaseVideoPlayer) {
        // Fullscreen is left before GSYVideoManager.releaseAllVideos() runs, so the release never happens while the player
        // is still fullscreen.
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
    }

    companion object {
        /**
         * Payloads in this adapter are strings, unlike the integer payload of PostCommentAdapter.
         */
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
    }
}
