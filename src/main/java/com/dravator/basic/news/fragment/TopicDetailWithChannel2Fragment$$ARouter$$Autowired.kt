/*
 * Copies the fragment's Bundle arguments into the four @Autowired fields of
 * TopicDetailWithChannel2Fragment and throws IllegalStateException for any other target. Each
 * parcelable is assigned only when present, so an absent key keeps the current value. The JSON
 * response is read from the key "topicDetailJsonResponse", which differs from the field name
 * topicDetailJson. channelId and channelName pass their current value as the default, so a missing
 * key leaves them unchanged.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

public class `TopicDetailWithChannel2Fragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? TopicDetailWithChannel2Fragment
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be TopicDetailWithChannel2Fragment, please\n            check your code!")
    }

    // Fragment support
    val arguments = substitute.arguments
    if (arguments != null) {
      val parcelable = arguments.getParcelable<TopicDetailResult>("topicDetail")
      if (parcelable != null) {
        substitute.topicDetail = parcelable
      }
    }
    // Fragment support
    val arguments1 = substitute.arguments
    if (arguments1 != null) {
      // The key name differs from the field it fills.
      val parcelable = arguments1.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
      if (parcelable != null) {
        substitute.topicDetailJson = parcelable
      }
    }
    // Fragment support
    val arguments2 = substitute.arguments
    if (arguments2 != null) {
      substitute.channelId = arguments2.getString("channelId", substitute.channelId)
    }
    // Fragment support
    val arguments3 = substitute.arguments
    if (arguments3 != null) {
      substitute.channelName = arguments3.getString("channelName", substitute.channelName)
    }
  }
}
