/*
 * Injects the routed arguments into ShortVideoFullscreenFragment: it checks the target type, reads
 * the "channel" parcelable from the fragment's arguments and assigns it only when present.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import com.alibaba.android.arouter.launcher.ARouter

class `ShortVideoFullscreenFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance()
                .navigation(SerializationService::class.java)

        // Any other object type stops injection with an IllegalStateException.
        val target: ShortVideoFullscreenFragment? = `object` as? ShortVideoFullscreenFragment?
        if (target == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be ShortVideoFullscreenFragment, please check\n" +
                        "            your code!"
            )
        }
        val extras: Bundle? = target.getArguments()
        // Without arguments, channel keeps its current value.
        if (extras == null) {
            return
        }
        val parcelable: ChannelBean? = extras.getParcelable<ChannelBean>("channel")
        if (parcelable!=null) {
            target.channel = parcelable
        }
    }
}
