/*
 * Copies the Parcelable "channel" argument into mChannel, but only when it is present, so an
 * existing value is never replaced with null. A target that is not a VideoListFragment throws
 * IllegalStateException, and null arguments leave the field unchanged.
 */
package com.dravator.basic.me.shot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects route arguments into VideoListFragment.
 */
class `VideoListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? VideoListFragment
            ?: throw IllegalStateException("The target that needs to be injected must be VideoListFragment, please check your\n            code!")
        val bundle = substitute.arguments
        if (bundle != null) {
            val channel = bundle.getParcelable<ChannelBean>("channel")
            if (channel != null) {
                substitute.mChannel = channel
            }
        }
    }
}
