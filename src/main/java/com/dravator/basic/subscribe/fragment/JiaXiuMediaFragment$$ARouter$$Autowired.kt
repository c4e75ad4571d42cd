/*
 * Copies the code argument from the fragment's arguments into a JiaXiuMediaFragment during ARouter
 * injection, keeping the current value when the arguments or the key are absent; any other target
 * throws IllegalStateException.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `JiaXiuMediaFragment$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? JiaXiuMediaFragment ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuMediaFragment, please check your\n            code!")
    substitute.let { substitute ->
      substitute.arguments?.run {
        substitute.code = getString("code", substitute.code)
      }
    }
  }
}
