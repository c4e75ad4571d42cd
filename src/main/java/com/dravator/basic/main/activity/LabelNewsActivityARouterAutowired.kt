/*
 * Copies the KEY_NEWS_LABEL extra into newsLabel. The existing value is kept when the intent,
 * extras or key are missing, and any other target type raises IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LabelNewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as? LabelNewsActivity
        if (instance == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be LabelNewsActivity, please check your\n" +
                        "            code!"
            )
        }
        instance.newsLabel = instance.intent?.getExtras()?.getString(
            "KEY_NEWS_LABEL",
            instance.newsLabel
        )
            ?: instance.newsLabel
    }
}
