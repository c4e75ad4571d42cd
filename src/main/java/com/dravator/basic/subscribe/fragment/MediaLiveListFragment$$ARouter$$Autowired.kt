/*
 * Copies the mChannelCode and searchKey entries from a MediaLiveListFragment's arguments into its
 * fields when ARouter's inject is called, as initViews does.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MediaLiveListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type throws IllegalStateException.
        val substitute = if (target is MediaLiveListFragment) target as MediaLiveListFragment? else null
        substitute ?: throw IllegalStateException(
            "The target that needs to be injected must be MediaLiveListFragment, please check your\n" +
                    "            code!"
        )

        val bundle = substitute.arguments
        if (null != bundle) {
            // The current field value is the default, so a missing key leaves the field unchanged.
            substitute.mChannelCode = bundle.getString("mChannelCode", substitute.mChannelCode)
        }

        val bundle2 = substitute.arguments
        if (null != bundle2) {
            substitute.searchKey = bundle2.getString("searchKey", substitute.searchKey)
        }
    }
}
