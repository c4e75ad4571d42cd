/*
 * Copies route extras into a SubscribeMoreActivity during ARouter injection: channelCode is read
 * from the intent extras, and the field keeps its current value when the extras or the key are
 * missing.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `SubscribeMoreActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type fails at once with IllegalStateException.
    val substitute = target as? SubscribeMoreActivity ?: throw IllegalStateException("The target that needs to be injected must be SubscribeMoreActivity, please check your\n            code!")
    substitute.let { substitute ->
      substitute.intent?.extras?.run {
        substitute.channelCode = getString("channelCode", substitute.channelCode)
      }
    }
  }
}
