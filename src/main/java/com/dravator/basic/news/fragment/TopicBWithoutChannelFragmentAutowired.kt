/*
 * Copies ARouter navigation arguments into the fragment's @Autowired fields. Two Parcelables and
 * two strings are read from the fragment's arguments by key, and each field keeps its current
 * value when its argument is missing or the fragment has no arguments.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicBWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails at once with IllegalStateException.
        val fragment = target as? TopicBWithoutChannelFragment
            ?: error(
                "The target that needs to be injected must be TopicBWithoutChannelFragment, please check\n            your code!"
            )
        fragment.topicDetail = fragment.arguments?.getParcelable("topicDetail") ?: fragment.topicDetail
        fragment.topicDetailJsonResponse = fragment.arguments?.getParcelable(
            "topicDetailJsonResponse"
        ) ?: fragment.topicDetailJsonResponse
        fragment.channelId = fragment.arguments?.getString("channelId") ?: fragment.channelId
        fragment.channelName = fragment.arguments?.getString("channelName") ?: fragment.channelName
    }
}
