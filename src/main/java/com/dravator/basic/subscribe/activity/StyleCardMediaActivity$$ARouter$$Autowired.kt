/*
 * Sets StyleCardMediaActivity.styleCardId from the intent's "styleCardId" string extra, using the
 * current value as the default, so a missing key or missing extras leave the field unchanged.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StyleCardMediaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a StyleCardMediaActivity makes inject throw IllegalStateException
        // before anything is read.
        val substitute = target as? StyleCardMediaActivity
            ?: throw IllegalStateException("The target that needs to be injected must be StyleCardMediaActivity, please check your\n            code!")
        val bundle = substitute.getIntent()?.getExtras()
        if (null != bundle) {
            substitute.styleCardId = bundle.getString(
                "styleCardId",
                substitute.styleCardId
            )
        }
    }
}
