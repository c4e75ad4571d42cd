/*
 * Binds a topic grid cell with its formatted title and cover, sizing each cell so three fit across
 * ScreenUtil.screenWidth after a 75dp margin.
 */
package topic.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.comment2.ScreenUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import bh.CommentDialogHelper
import util.ImageLoader
import net.dravator.topics.R

class TopicGridAdapter : com.chad.library.adapter.base.BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = context.getString(R.string.lj_topic_name_format).format(item.title )

        // Width is (screenWidth - dpToPx(75)) / 3, truncated to Int: with screenWidth 1080 and
        // 75dp converting to 225px, each cell is 285px wide.
        holder.getView<ConstraintLayout>(R.id.cl_root).layoutParams.width =
            ((ScreenUtil.screenWidth - CommentDialogHelper.dpToPx(
                holder.getView<ConstraintLayout>(R.id.cl_root).context,
                75f
            )) / 3).toInt()


        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .into(holder.getView(R.id.lj_image))
    }
}
