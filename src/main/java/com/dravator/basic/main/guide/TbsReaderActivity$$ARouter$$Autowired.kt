/*
 * Fills TbsReaderActivity.officeUrl from the "officeUrl" string extra of its launching intent.
 * After storing the result of ARouter.j().p(SerializationService) in serializationService, inject
 * throws IllegalStateException for any target that is not a TbsReaderActivity.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import q2.ARouter
import w20.Inject

class `TbsReaderActivity$$ARouter$$Autowired` : ISyringe {
    @Inject
    private var serializationService: SerializationService? = null

    override fun inject(@Inject target: Any?) {
        serializationService =
            ARouter.j().p(SerializationService::class.java)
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
