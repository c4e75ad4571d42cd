/*
 * Copies five values from a LiveActivity's intent extras into its fields of the same names:
 * contentId, detailJsonPath, liveState, channelId and channelName. It runs when ARouter inject is
 * called on that activity. Each read passes the field's current value as the default, so a missing
 * key leaves that field as it was. Each field is handled in its own block, so one absent key never
 * stops the others from being set.
 */
package com.dravator.basic.news.live

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws IllegalStateException before any field is touched.
        val substitute = `object` as? LiveActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LiveActivity, please check your code!")

        val intent: Intent? = substitute.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // Bundle.getString(key, default) returns the default when the key is absent or
                // mapped to null.
                substitute.contentId = extras.getString("contentId", substitute.contentId)
            }
        }

        val intent1: Intent? = substitute.intent
        if (intent1 != null) {
            val extras = intent1.extras
            if (extras != null) {
                substitute.detailJsonPath = extras.getString("detailJsonPath", substitute.detailJsonPath)
            }
        }

        val intent2: Intent? = substitute.intent
        if (intent2 != null) {
            val extras = intent2.extras
            if (extras != null) {
                // Bundle.getInt returns the default when the key is absent or holds a non-int
                // value, so liveState keeps its prior number in those cases.
                substitute.liveState = extras.getInt("liveState", substitute.liveState)
            }
        }

        val intent3: Intent? = substitute.intent
        if (intent3 != null) {
            val extras = intent3.extras
            if (extras != null) {
                substitute.channelId = extras.getString("channelId", substitute.channelId)
            }
        }

        val intent4: Intent? = substitute.intent
        if (intent4 != null) {
            val extras = intent4.extras
            if (extras != null) {
                substitute.channelName = extras.getString("channelName", substitute.channelName)
            }
        }
    }
}
