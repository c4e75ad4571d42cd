/*
 * Copies this activity's routed intent extras onto its fields when ARouter.getInstance().inject is
 * called from TopicDetailBActivity.initView. Each extra is read with the field's current value as
 * its default, so a missing key leaves the field unchanged, and isChild is read as an Int.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicDetailBActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws IllegalStateException instead of being skipped.
    val substitute = target as? TopicDetailBActivity
      ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailBActivity, please check your\n            code!")
    // With no extras bundle, every let block is skipped and all fields keep their values.
    substitute.intent?.extras?.let { substitute.contentId = it.getString("contentId", substitute.contentId) }
    substitute.intent?.extras?.let { substitute.detailJsonPath = it.getString("detailJsonPath", substitute.detailJsonPath) }
    substitute.intent?.extras?.let { substitute.isChild = it.getInt("isChild", substitute.isChild) }
    substitute.intent?.extras?.let { substitute.title = it.getString("title", substitute.title) }
    substitute.intent?.extras?.let { substitute.url = it.getString("url", substitute.url) }
    substitute.intent?.extras?.let { substitute.channelId = it.getString("channelId", substitute.channelId) }
    substitute.intent?.extras?.let { substitute.channelName = it.getString("channelName", substitute.channelName) }
  }
}
