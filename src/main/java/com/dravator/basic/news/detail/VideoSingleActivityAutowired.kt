/*
 * Fills VideoSingleActivity's videoUrl, videoImg and showSmall from intent extras when
 * ARouter.getInstance().inject runs in its initView. Each extra is keyed by the field name and
 * defaults to the field's current value. A target of any other type throws IllegalStateException,
 * and a missing extras bundle changes nothing.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoSingleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? VideoSingleActivity
      ?: throw IllegalStateException("The target that needs to be injected must be VideoSingleActivity, please check your\n            code!")
    substitute.intent?.extras?.let { substitute.videoUrl = it.getString("videoUrl", substitute.videoUrl) }
    substitute.intent?.extras?.let { substitute.videoImg = it.getString("videoImg", substitute.videoImg) }
    substitute.intent?.extras?.let { substitute.showSmall = it.getBoolean("showSmall", substitute.showSmall) }
  }
}
