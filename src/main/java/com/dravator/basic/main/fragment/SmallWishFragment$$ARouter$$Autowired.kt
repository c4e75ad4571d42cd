/*
 * Copies the "channel" Parcelable from a SmallWishFragment's arguments into its mChannel field.
 * inject first stores the result of ARouter.getInstance().navigation(SerializationService) in serializationService,
 * then throws IllegalStateException for any target that is not a SmallWishFragment.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `SmallWishFragment$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SmallWishFragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be SmallWishFragment, please check your\n" +
                        "            code!"
            )
        // If there are no arguments, or no ChannelBean under "channel", mChannel keeps the value
        // it already had.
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
