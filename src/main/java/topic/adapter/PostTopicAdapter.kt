/*
 * Shows each topic name in a topic_item_post_topic row, formatted through the lj_topic_name_format
 * string.
 */
package topic.adapter

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import com.chad.library.adapter.base.BaseQuickAdapter
import net.dravator.topics.R

class PostTopicAdapter : BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.topic_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var topicName = item.topicName
        // Long topic names are cut to their first ten characters
        if (topicName.length > 10) {
            // A 12-character name keeps its first 10 characters and gains "...", while a name of
            // exactly 10 stays whole.
            topicName = topicName.substring(0, 10) + "..."
        }
        holder.setText(R.id.sc_tv_topic, context.getString(R.string.lj_topic_name_format, topicName))
    }
}
