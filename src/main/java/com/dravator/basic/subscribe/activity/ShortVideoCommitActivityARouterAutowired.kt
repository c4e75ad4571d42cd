/*
 * Fills ShortVideoCommitActivity's routed fields: inject fetches the serialization service, throws
 * unless the target is that activity, and copies the intent's "bundle" parcelable into
 * routeBundle, leaving it unset when absent.
 */
package com.dravator.basic.subscribe.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShortVideoCommitActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? ShortVideoCommitActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ShortVideoCommitActivity, please check your\n            code!")
        substitute.run {
            intent?.run {
                getParcelableExtra<Bundle>("bundle")?.run {
                    substitute.routeBundle = this
                }
            }

        }
    }
}
