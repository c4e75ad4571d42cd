/*
 * Fills an LjLiveActivity's contentId, detailJsonPath, liveState, channelId and channelName from
 * its intent extras, each under a key equal to the field name. It runs when ARouter inject is
 * called on that activity. Every lookup falls back to the field's existing value, so only keys
 * actually present overwrite anything. A null intent or null extras leaves all five fields
 * untouched.
 */
package com.dravator.basic.news.live

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LjLiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than an LjLiveActivity throws IllegalStateException.
        val substitute = `object` as? LjLiveActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LjLiveActivity, please check your code!")

        val intent: Intent? = substitute.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // When "contentId" is missing or null in the extras, getString returns the current
                // contentId unchanged.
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
                // A missing "liveState", or one stored as a non-int, yields the field's current
                // int.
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
