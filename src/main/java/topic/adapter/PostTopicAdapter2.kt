/*
 * Binds a topic chip, shortening long topic names before putting them into the topic_name_format
 * string.
 */
package topic.adapter

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

class PostTopicAdapter2 :
    com.chad.library.adapter.base.BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.sc_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var content = item.topicName
        // Names up to 10 characters stay whole; a 12-character name keeps its first 10 characters
        // plus "...", giving 13.
        if (content.length > 10) {
            content = content.substring(0, 10)
            content += "..."
        }
        holder.setText(
            R.id.sc_tv_topic, context.getString(
                R.string.topic_name_format,
                content
            )
        )
    }
}
