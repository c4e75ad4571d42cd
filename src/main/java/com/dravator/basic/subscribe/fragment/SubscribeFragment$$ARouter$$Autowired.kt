/*
 * Reads the "type" int from a SubscribeFragment's arguments into fragmentType when ARouter injects
 * it, and keeps the current value when there are no arguments or the key is absent. A target of
 * any other type throws IllegalStateException.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = if (`object` is SubscribeFragment) `object` else null
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be SubscribeFragment, please check your\n            code!")
        }
        var bundle = if (null != substitute.arguments) substitute.arguments else null
        if (null != bundle) {
            substitute.fragmentType = bundle.getInt("type",substitute.fragmentType)
        }
    }
}
