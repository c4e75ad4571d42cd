/*
 * Copies the action_id intent extra into ActionDetailsActivity.actionId when ARouter.inject is
 * called on that activity. Any other target throws IllegalStateException. With no extras, or no
 * action_id extra, the existing actionId is kept because it is passed as the default.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActionDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = if (target is ActionDetailsActivity) target else null
    if (substitute == null) {
      throw IllegalStateException(
          "The target that needs to be injected must be ActionDetailsActivity, please check your\n            code!")
    }
    substitute.intent?.extras?.let {
      substitute.actionId = it.getString("action_id", substitute.actionId)
    }
  }
}
