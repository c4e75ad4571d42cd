/*
 * Copies the "ADDetailResponse" parcelable extra from an AdDetailActivity's intent into its
 * adDetailResponse field. It runs when ARouter inject is called on that activity.
 */
package com.dravator.basic.news.live

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.live.ADDetailResponse

class `AdDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an AdDetailActivity throws IllegalStateException.
        val substitute = `object` as? AdDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be AdDetailActivity, please check your\n            code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val parcelableExtra = intent.getParcelableExtra<ADDetailResponse>("ADDetailResponse")
            // With no intent or no such extra, nothing is assigned, so the lateinit field stays
            // uninitialized.
            if (parcelableExtra != null) {
                substitute.adDetailResponse = parcelableExtra
            }
        }
    }
}
