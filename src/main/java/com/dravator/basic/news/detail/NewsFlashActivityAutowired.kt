/*
 * Copies the starting intent's extras into NewsFlashActivity's router-injected fields. inject
 * receives the activity from initView2 and throws IllegalStateException for any other object.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.alibaba.android.arouter.launcher.ARouter

class `NewsFlashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(ins: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = ins as? NewsFlashActivity ?: throw IllegalStateException("The target that needs to be injected must be NewsFlashActivity, please check your\n            code!")
        // contentId keeps its current value when the extras lack the key. styleCardBean is only
        // overwritten when a parcelable extra is present, so a missing extra leaves it unchanged.
        substitute.intent?.let { intent ->
            intent.extras?.let { bundle ->
                substitute.contentId = bundle.getString("contentId", substitute.contentId)
            }
        }
        substitute.intent?.let { intent ->
            intent.getParcelableExtra<StyleCardBean>("styleCardBean")?.let { parcelableExtra ->
                substitute.styleCardBean = parcelableExtra
            }
        }
    }
}
