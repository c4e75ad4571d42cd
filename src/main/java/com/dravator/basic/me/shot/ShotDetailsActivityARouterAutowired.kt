/*
 * Reads "SHOT_ID" from the intent extras into shotId. A null intent or null extras leave the field
 * unchanged. A target that is not a ShotDetailsActivity throws IllegalStateException.
 */
package com.dravator.basic.me.shot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects route arguments into ShotDetailsActivity.
 */
class `ShotDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ShotDetailsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ShotDetailsActivity, please check your\n            code!")
        val intent = substitute.intent
        if (null != intent) {
            val bundle = intent.extras
            if (bundle != null) {
                // The default is the current shotId, so a missing key keeps the existing value,
                // which is null unless set earlier.
                substitute.shotId = bundle.getString("SHOT_ID", substitute.shotId)
            }
        }
    }
}
