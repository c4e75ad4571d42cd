/*
 * Copies route arguments into a TopicDetailWithoutChannelFragment: inject reads the fragment's own
 * arguments bundle and assigns the two parcelable topic objects and the channel id and name. It
 * throws IllegalStateException for any other target type and changes nothing when the fragment has
 * no arguments.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicDetailWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: TopicDetailWithoutChannelFragment =
            target as? TopicDetailWithoutChannelFragment ?: throw IllegalStateException(
                """The target that needs to be injected must be TopicDetailWithoutChannelFragment, please
            check your code!"""
            )

        val bundle: Bundle? = substitute.arguments
        bundle?.getParcelable<TopicDetailResult?>("topicDetail")?.let {
            substitute.topicDetail = it
        }
        bundle?.getParcelable<TopicDetailJsonResponse?>("topicDetailJsonResponse")?.let {
            substitute.topicDetailJson = it
        }
        // Missing keys keep existing values: parcelables are assigned only when found, and
        // getString falls back to the current field value.
        bundle?.getString("channelId",substitute.channelId)?.let { substitute.channelId = it }
        bundle?.getString("channelName",substitute.channelName)?.let { substitute.channelName = it }
    }
}
