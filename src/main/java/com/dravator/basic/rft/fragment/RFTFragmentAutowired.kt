/*
 * Copies the "type" int and the "channel" Parcelable from RFTFragment's arguments into programType
 * and mChannel; ARouter runs it when loadData calls inject.
 */
package com.dravator.basic.rft.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `RFTFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(obj: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target throws IllegalStateException.
        val substitute = obj as? RFTFragment
            ?: throw IllegalStateException("The target that needs to be injected must be RFTFragment, please check your code!")
        substitute.arguments?.let {
            // A missing "type" keeps the current programType.
            substitute.programType = it.getInt("type", substitute.programType)
        }
        run {
            val parcelableExtra = substitute.arguments?.getParcelable<ChannelBean>(
                    "channel")
            // A missing channel leaves mChannel unchanged instead of nulling it.
            if (null != parcelableExtra) {
                substitute.mChannel = parcelableExtra
            }
        }
    }
}
