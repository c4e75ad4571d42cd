/*
 * Copies launch extras into TopicDetailActivity's @Autowired fields when ARouter.inject is called
 * with it. Each field is read from the intent extras under its own name, with the field's current
 * value as the default, so a missing key, missing extras or a null intent leaves the field
 * unchanged. The SerializationService is looked up before any field is read. A target of any other
 * type throws IllegalStateException.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: TopicDetailActivity = target as? TopicDetailActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be TopicDetailActivity, please check your\n            code!"
            )
        var substitute2 = substitute
        substitute2.contentId = substitute.intent?.extras?.getString(
            "contentId",
            substitute2.contentId
        ) ?: substitute2.contentId
        substitute2 = substitute
        substitute2.detailJsonPath = substitute.intent?.extras?.getString(
            "detailJsonPath",
            substitute2.detailJsonPath
        ) ?: substitute2.detailJsonPath
        substitute2 = substitute
        // getInt with the current isChild as its default keeps -1 when the key is absent; the
        // elvis fallback applies only when there are no extras at all.
        substitute2.isChild = substitute.intent?.extras?.getInt(
            "isChild",
            substitute2.isChild
        ) ?: substitute2.isChild
        substitute2 = substitute
        substitute2.title = substitute.intent?.extras?.getString(
            "title",
            substitute2.title
        ) ?: substitute2.title
        substitute2 = substitute
        substitute2.url = substitute.intent?.extras?.getString(
            "url",
            substitute2.url
        ) ?: substitute2.url
        substitute2 = substitute
        substitute2.channelId = substitute.intent?.extras?.getString(
            "channelId",
            substitute2.channelId
        ) ?: substitute2.channelId
        substitute2 = substitute
        substitute2.channelName = substitute.intent?.extras?.getString(
            "channelName",
            substitute2.channelName
        ) ?: substitute2.channelName
    }
}
