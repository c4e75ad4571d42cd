/*
 * Fills O2OClientActivity's route fields from its launch intent when ARouter injects it, and
 * throws IllegalStateException for any other target.
 */
package com.dravator.basic.core.o2o

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.module_uar.bean.param.PageInfoBean
import com.alibaba.android.arouter.launcher.ARouter

class `O2OClientActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? O2OClientActivity
        if (substitute == null) {
            throw IllegalStateException(
                """The target that needs to be injected must be O2OClientActivity, please check your
            code!"""
            )
        }
        // The current o2oUrl is both the getString default and the fallback when the intent or
        // extras are null, so a missing extra leaves it unchanged.
        substitute.o2oUrl = substitute.intent?.extras?.getString(
            "KEY_O2O_URL",
            substitute.o2oUrl
        ) ?: substitute.o2oUrl

        // page_info is read as a Parcelable extra and likewise keeps its existing value when the
        // extra is missing.
        substitute.pageInfo = substitute.intent?.getParcelableExtra("page_info") as PageInfoBean?
            ?: substitute.pageInfo
    }

}
