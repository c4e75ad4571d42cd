/*
 * Implements ARouter's ISyringe so that injecting into a ChildChannelFragment copies its "channel"
 * Parcelable argument into mChannel. A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean

import com.alibaba.android.arouter.launcher.ARouter

class `ChildChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = (target as? ChildChannelFragment)
            ?: throw IllegalStateException(
                "The target that needs to be " +
                        "injected must be ChildChannelFragment, please check your\n            code!"
            )
        val arguments = substitute.arguments
        if (arguments != null) {
            val `object` =
                arguments.getParcelable<ChannelBean>("channel")
            // mChannel is only assigned a non-null value, so a missing bundle or key keeps
            // whatever it already holds.
            if (`object` != null) {
                substitute.mChannel = `object`
            }
        }
    }
}
