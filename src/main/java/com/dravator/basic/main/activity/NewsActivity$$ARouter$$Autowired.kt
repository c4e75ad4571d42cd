/*
 * Copies NewsActivity's routed extras from its launching intent into its fields when ARouter
 * injects it, reading each one under the key constants NewsActivity declares. The channel is read
 * as a Parcelable and assigned only when it is present, so a missing one leaves channel as it was.
 * The three strings use the fields' current values as defaults, so absent keys change nothing. Any
 * target that is not a NewsActivity makes inject throw IllegalStateException.
 */
package com.dravator.basic.main.activity

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `NewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val substitute = target as? NewsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be NewsActivity, please check your code!")
        val channel: ChannelBean? = substitute.intent?.getParcelableExtra(NewsActivity.CHANNEL_KEY)
        if (channel != null) {
            substitute.channel = channel
        }
        val bundle1: BaseBundle? = substitute.intent?.extras
        if (bundle1 != null) {
            substitute.channelId = bundle1.getString(NewsActivity.CHANNEL_ID_KEY, substitute.channelId)
        }
        val bundle2: BaseBundle? = substitute.intent?.extras
        if (bundle2 != null) {
            substitute.channelCode = bundle2.getString(NewsActivity.CHANNEL_CODE_KEY, substitute.channelCode)
        }
        val bundle3: BaseBundle? = substitute.intent?.extras
        if (bundle3 != null) {
            substitute.channelName = bundle3.getString(NewsActivity.CHANNEL_NAME_KEY, substitute.channelName)
        }
    }
}
