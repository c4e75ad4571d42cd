/*
 * Copies the "channel" Parcelable from a SmartCommunityFragment's arguments into its mChannel
 * field. inject stores the result of ARouter.getInstance().navigation(SerializationService) in serializationService,
 * then throws IllegalStateException for any target that is not a SmartCommunityFragment.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `SmartCommunityFragment$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as? SmartCommunityFragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be " +
                        "SmartCommunityFragment, please check your\n" +
                        "            code!"
            )

        // With no arguments, or no ChannelBean under "channel", mChannel keeps its current value,
        // and the tap handler later depends on it being set.
        if (null != substitute.getArguments()) {
            var parcelable : Any?
            parcelable = substitute.arguments!!.getParcelable<ChannelBean>(
                "channel")
            (parcelable as ChannelBean?)?.let {
                substitute.mChannel = it
            }
        }

    }
}
