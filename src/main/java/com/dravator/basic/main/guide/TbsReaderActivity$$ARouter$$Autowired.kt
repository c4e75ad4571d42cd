/*
 * Fills TbsReaderActivity.officeUrl from the "officeUrl" string extra of its launching intent.
 * After storing the result of ARouter.getInstance().navigation(SerializationService) in serializationService, inject
 * throws IllegalStateException for any target that is not a TbsReaderActivity.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `TbsReaderActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TbsReaderActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be " +
                        "TbsReaderActivity, please check your\n" +
                        "            code!"
            )
        if ( null != substitute.getIntent()) {
            substitute.intent.extras?.let {
                // The current officeUrl is the default, so a missing key leaves it unchanged, and
                // an intent without extras changes nothing.
                substitute.officeUrl = it.getString("officeUrl", substitute.officeUrl)
            }
        }

    }
}
