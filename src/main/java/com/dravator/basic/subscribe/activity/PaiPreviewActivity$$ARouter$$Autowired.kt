/*
 * Copies the route arguments videoPath and coverPath from the launching intent's extras into a
 * PaiPreviewActivity. Each field keeps its current value when its key is missing, and both stay
 * untouched when the intent or its extras are null. A target of any other type fails with
 * IllegalStateException before anything is read.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PaiPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as? PaiPreviewActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be PaiPreviewActivity, please check your\n            code!")
    var bundle_null1 = substitute.getIntent()
    if (bundle_null1 != null) {
      var bundle_null2 = bundle_null1.getExtras()
      if (bundle_null2 != null) {
        substitute.videoPath = bundle_null2.getString("videoPath", substitute.videoPath)
      }
    }
    bundle_null1 = substitute.getIntent()
    if (bundle_null1 != null) {
      var bundle_null2 = bundle_null1.getExtras()
      if (bundle_null2 != null) {
        substitute.coverPath = bundle_null2.getString("coverPath", substitute.coverPath)
      }
    }
  }
}
