/*
 * Copies the fragment's Bundle arguments into the @Autowired fields of TopicChannelListFragment
 * when ARouter.inject runs from loadData. Any other target throws IllegalStateException. topicBean
 * is replaced only when a "topicBean" parcelable is present. The two strings pass their current
 * value as the default, so a missing "channelId" or "channelName" key leaves the field unchanged.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

public class `TopicChannelListFragment$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService

  override fun inject(target: Any) {
    // Fetched on every inject call; nothing below reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? TopicChannelListFragment
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be TopicChannelListFragment, please check your\n            code!")
    }

    // Fragment support
    val arguments = substitute.arguments
    if (arguments != null) {
      val parcelable = arguments.getParcelable<NewsTopicBean>("topicBean")
      if (parcelable != null) {
        substitute.topicBean = parcelable
      }
    }
    // Fragment support
    val arguments1 = substitute.arguments
    if (arguments1 != null) {
      substitute.channelId = arguments1.getString("channelId", substitute.channelId)
    }
    // Fragment support
    val arguments2 = substitute.arguments
    if (arguments2 != null) {
      substitute.channelName = arguments2.getString("channelName", substitute.channelName)
    }
  }
}
