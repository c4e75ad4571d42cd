/*
 * Copies the "displayBottom" boolean from MyAccountActivity's intent extras into its field when
 * ARouter.inject runs. The field stays false when the extras or the key are absent, and a target
 * of any other type throws IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyAccountActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as? MyAccountActivity
      ?: throw IllegalStateException("The target that needs to be injected must be MyAccountActivity, please check your\n            code!")
    activity.intent?.extras?.let {
      activity.displayBottom = it.getBoolean("displayBottom", activity.displayBottom)
    }
  }
}
