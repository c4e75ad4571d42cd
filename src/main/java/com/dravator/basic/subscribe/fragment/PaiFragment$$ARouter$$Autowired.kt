/*
 * Copies the "channel" Parcelable from a PaiFragment's arguments into its mChannel field when
 * ARouter injects it. Missing arguments or a missing "channel" entry leave mChannel unchanged. The
 * serialization service is looked up again on every inject.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `PaiFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target of any other type throws IllegalStateException before any argument is read.
        val substitute = if (`object` is PaiFragment) `object` else null
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be PaiFragment, please check your code!")
        }
        var bundle = if (null != substitute.arguments) substitute.arguments else null
        if (null != bundle) {
            val channelIntent = bundle.getParcelable<ChannelBean>("channel")
            if (null != channelIntent) substitute.mChannel = channelIntent
        }
    }
}
