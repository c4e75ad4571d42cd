/*
 * Reads the Parcelable "channel" argument into a PartyFragment and throws IllegalStateException
 * for any other target. The field is assigned only when a value is present, so missing arguments
 * or a missing key keep the current channel. PartyFragment then skips its statistics calls if that
 * channel is null.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `PartyFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as? PartyFragment
        substitute ?: throw IllegalStateException(
            "The target that needs to be injected must be PartyFragment, please check your code!")
        val page = substitute.arguments
        if (null != page) {
            val parcelField: Any? = page.getParcelable<ChannelBean>("channel")
            if (null != parcelField) {
                substitute.channel = parcelField as ChannelBean?
            }
        }
    }
}
