/*
 * Copies the "payConfig" parcelable and the "drawType" int from DrawTypeActivity's intent into its
 * fields when ARouter.inject runs. Missing keys leave the current field values in place, and a
 * target of any other type throws IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.user.PaySetResponse

class `DrawTypeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as? DrawTypeActivity
      ?: throw IllegalStateException("The target that needs to be injected must be DrawTypeActivity, please check your\n            code!")
    activity.intent?.getParcelableExtra<PaySetResponse>("payConfig")?.let {
      activity.payConfig = it
    }
    activity.intent?.extras?.let {
      activity.drawType = it.getInt("drawType", activity.drawType)
    }
  }
}
