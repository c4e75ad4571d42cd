/*
 * Copies LiveReportActivity's routed extras from its launching intent into the matching fields
 * when ARouter injects it. Each string or int is read under its field's name, with the field's
 * current value as the default, so a missing key leaves that field unchanged, and when there are
 * no extras at all nothing changes. A target of any other type makes inject throw
 * IllegalStateException.
 */
package com.dravator.basic.main.activity

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val substitute = target as? LiveReportActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LiveReportActivity, please check your\n            code!")
        val bundle: BaseBundle? = substitute.intent?.extras
        if (bundle != null) {
            substitute.title = bundle.getString("title", substitute.title)
        }
        val bundle1: BaseBundle? = substitute.intent?.extras
        if (bundle1 != null) {
            substitute.mediaId = bundle1.getString("mediaId", substitute.mediaId)
        }
        val bundle2: BaseBundle? = substitute.intent?.extras
        if (bundle2 != null) {
            substitute.contentId = bundle2.getString("contentId", substitute.contentId)
        }
        val bundle3: BaseBundle? = substitute.intent?.extras
        if (bundle3 != null) {
            substitute.contentType = bundle3.getInt("contentType", substitute.contentType)
        }
    }
}
