/*
 * Copies route arguments into a MediaFragment. Any other target is rejected with
 * IllegalStateException. The "type" int and the "channel" parcelable are then read from the
 * fragment's arguments.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `MediaFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val mediaFragment = target as? MediaFragment
        if (mediaFragment == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be MediaFragment, please check your code!"
            )
        }
        val bundle = mediaFragment.arguments
        if (bundle != null) {
            // A missing "type" key keeps the field's current value.
            mediaFragment.type = bundle.getInt("type", mediaFragment.type)
        }
        val arguments = mediaFragment.arguments
        if (arguments != null) {
            val ps = arguments.getParcelable<ChannelBean>("channel")
            // A missing channel leaves mChannel unchanged rather than clearing it.
            if (ps != null) {
                mediaFragment.mChannel = ps
            }
        }
    }
}
