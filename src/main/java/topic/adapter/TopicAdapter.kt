/*
 * Binds a topic row with its title, cover image (placeholder while loading) and a top marker.
 */
package topic.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import util.ImageLoader
import net.dravator.topics.R

class TopicAdapter : com.chad.library.adapter.base.BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.sc_item_topic) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = item.title
        ImageLoader.with(context)
            .load(item.coverImg)
            .placeholder(R.drawable.sc_ic_question_ask)
            .into(holder.getView(R.id.sc_image))

        // The top marker is gone only when isTop is 0; any other value shows it.
        holder.setGone(R.id.sc_top, item.isTop == 0)
    }
}
