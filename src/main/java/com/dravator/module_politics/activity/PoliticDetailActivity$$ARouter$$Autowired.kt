/*
 * Copies the contentId string extra from the intent of a PoliticDetailActivity into its contentId
 * field, and keeps the current value when the key is absent. It runs through the ARouter inject
 * call in initView2. It throws IllegalStateException for any other target and does nothing when
 * the intent or its extras are null.
 */
package com.dravator.module_politics.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val `target` = `object` as? PoliticDetailActivity
        if (null == `target`) {
            throw IllegalStateException("The target that needs to be injected must be PoliticDetailActivity, please check your\n            code!")
        }
        val intent: Intent? = `target`.getIntent()
        if (null != intent) {
            val extras: BaseBundle? = intent.getExtras()
            if (null != extras) {
                `target`!!.contentId = extras.getString("contentId", `target`.contentId)
            }
        }
    }
}
