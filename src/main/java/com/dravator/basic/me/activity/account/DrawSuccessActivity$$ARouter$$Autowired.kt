/*
 * Copies intent extras into DrawSuccessActivity's fields when ARouter.inject(this) is called on
 * it. Each primitive read falls back to the field's current value when its key is missing, so
 * absent extras keep the defaults. payConfig is assigned only when the parcelable is present. The
 * "drawRadio" key fills the field named radio.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.user.PaySetResponse

class `DrawSuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type fails immediately with IllegalStateException instead of being
    // left uninjected.
    val activity = target as? DrawSuccessActivity
      ?: throw IllegalStateException("The target that needs to be injected must be DrawSuccessActivity, please check your\n            code!")
    activity.intent?.getParcelableExtra<PaySetResponse>("payConfig")?.let {
      activity.payConfig = it
    }
    activity.intent?.extras?.let {
      activity.drawTarget = it.getInt("drawTarget", activity.drawTarget)
    }
    activity.intent?.extras?.let {
      activity.drawCount = it.getDouble("drawCount", activity.drawCount)
    }
    activity.intent?.extras?.let {
      activity.drawType = it.getInt("drawType", activity.drawType)
    }
    activity.intent?.extras?.let {
      activity.radio = it.getInt("drawRadio", activity.radio)
    }
  }
}
