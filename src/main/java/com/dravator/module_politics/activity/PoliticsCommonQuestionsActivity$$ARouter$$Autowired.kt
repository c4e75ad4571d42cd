/*
 * Copies the int extra named type from the intent of a PoliticsCommonQuestionsActivity into its
 * type field, and keeps the current value, 1 by default, when the key is absent. It runs through
 * the ARouter inject call at the start of initView2. It throws IllegalStateException for any other
 * target and leaves type unchanged when the intent or its extras are null.
 */
package com.dravator.module_politics.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticsCommonQuestionsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as? PoliticsCommonQuestionsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PoliticsCommonQuestionsActivity, please\n            check your code!")

        val intent: Intent? = target.getIntent()
        if (null != intent) {
            val extras: BaseBundle? = intent.getExtras()
            if (null != extras) {
                target!!.type = extras.getInt("type", target.type)
            }
        }
    }
}
