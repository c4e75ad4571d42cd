/*
 * Fills code and type on a JiaXiuMediaNewsFragment from its arguments during ARouter injection.
 * Each field keeps its current value when the arguments or the key are missing, so type stays 0 by
 * default.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `JiaXiuMediaNewsFragment$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws IllegalStateException.
    val substitute = target as? JiaXiuMediaNewsFragment ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuMediaNewsFragment, please check your\n            code!")
    substitute.let { substitute ->
      substitute.arguments?.run {
        substitute.code = getString("code", substitute.code)
      }
    }
    substitute.let { substitute ->
      substitute.arguments?.run {
        substitute.type = getInt("type", substitute.type)
      }
    }
  }
}
