/*
 * Copies the FROM_ACTIVITY boolean from a MeStyle2Fragment's arguments into its fromActivity field
 * after fetching the serialization service; missing arguments or key leave the field unchanged.
 */
package com.dravator.basic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeStyle2Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type throws IllegalStateException.
        var substitute: MeStyle2Fragment = `object` as? MeStyle2Fragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be MeStyle2Fragment, please check your\n            code!"
            )
        val bundle = substitute.getArguments()
        if (null != bundle) {
            substitute.fromActivity = bundle.getBoolean("FROM_ACTIVITY", substitute.fromActivity)
        }
    }
}
