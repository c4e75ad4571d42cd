/*
 * Fills ReporterLiveDetailActivity.liveMediaBeanId from the launching intent's extras when
 * ARouter's inject is called. Any other target throws IllegalStateException. If the intent, its
 * extras or the key is missing, the field keeps its current value, because that value is the
 * getString default.
 */
package com.dravator.basic.me.activity

import android.content.Intent
import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReporterLiveDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? ReporterLiveDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ReporterLiveDetailActivity, please check\n            your code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val extras: BaseBundle? = intent.extras
            if (extras != null) {
                substitute.liveMediaBeanId = extras.getString("live_media_bean_id", substitute.liveMediaBeanId)
            }
        }
    }
}
