/*
 * Implements ARouter's ISyringe for JobFragment, setting mChannel from the "channel" Parcelable
 * argument. A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean

import com.alibaba.android.arouter.launcher.ARouter

class `JobFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: JobFragment? = target as? JobFragment
        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be JobFragment, please check your code!"
            )
        }
        val arguments: Bundle? = substitute.getArguments()
        if (arguments != null) {
            val `object` = arguments.getParcelable<ChannelBean>("channel")
            // A missing bundle or a null value leaves mChannel as it was.
            if (`object` != null) {
                substitute.mChannel = `object`
            }
        }
    }
}
