/*
 * Injects MediaDetailActivity's routed fields from its launch intent: mediaId from the mediaId
 * string extra and sourceType from the sourceType int extra. Each field keeps its current value
 * when the key or the extras are missing. The serialization service is fetched first, and a target
 * of any other type throws IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MediaDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java!!
        )
        val substitute = target as? MediaDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MediaDetailActivity, please check your\n            code!")
        val intent = substitute.getIntent()
        if (null != intent) {
            val bundle = intent.extras
            if (null != bundle) {
                substitute.mediaId = bundle.getString("mediaId", substitute.mediaId)
            }
        }
        // The intent is read again for the second field, so either key may be missing without
        // affecting the other.
        val intent1 = substitute.getIntent()
        if (null != intent1) {
            val bundle1 = intent1.extras
            if (null != bundle1) {
                substitute.sourceType = bundle1.getInt(
                    "sourceType",
                    substitute.sourceType
                )
            }
        }
    }
}
