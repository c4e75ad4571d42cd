/*
 * Fills LivelihoodTrainFragment.mChannel from the 'channel' Parcelable in its arguments when
 * ARouter injection runs. A target of any other type throws IllegalStateException. A missing
 * Bundle or key leaves mChannel unchanged, so a value set beforehand survives.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `LivelihoodTrainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LivelihoodTrainFragment
           ?: throw IllegalStateException("The target that needs to be injected must be LivelihoodTrainFragment, please check your\n            code!")
        substitute.mChannel = substitute.arguments?.getParcelable<ChannelBean>("channel") ?: substitute.mChannel
    }
}
