/*
 * Copies the "topicBean" Parcelable extra from TopicChannelListActivity's intent into its
 * topicBean field when ARouter injects the activity. A missing intent or extra leaves the field
 * unchanged.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

class `TopicChannelListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Injection accepts only a TopicChannelListActivity; any other target, or null, throws
        // IllegalStateException.
        val substitute = target as? TopicChannelListActivity ?: throw IllegalStateException(
            """
            The target that needs to be injected must be TopicChannelListActivity, please check your
                        code!
            """.trimIndent()
        )
        substitute.intent?.let { intent ->
            intent.getParcelableExtra<NewsTopicBean>("topicBean")?.let {
                substitute.topicBean = it
            }
        }
    }
}
