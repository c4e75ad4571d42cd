/*
 * Sets SubsSearchActivity.code from the intent's "code" string extra, passing the current value as
 * the default, so a missing key or missing extras leave it unchanged. Any other target type makes
 * inject throw IllegalStateException instead.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubsSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SubsSearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SubsSearchActivity, please check your\n            code!")
        val bundle = substitute.getIntent()?.getExtras()
        if (null != bundle) {
            substitute.code = bundle.getString(
                "code",
                substitute.code
            )
        }
    }
}
