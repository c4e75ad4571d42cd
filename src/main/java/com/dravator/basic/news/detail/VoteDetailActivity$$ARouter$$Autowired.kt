/*
 * Copies intent extras into a VoteDetailActivity's routed fields and throws IllegalStateException
 * for any other target. Each field is read with its current value as the default, so a missing key
 * leaves that field unchanged. When there are no extras at all, nothing is touched.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoteDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as? VoteDetailActivity
        substitute ?: throw IllegalStateException(
            """
                The target that needs to be injected must be VoteDetailActivity, please check your
                            code!
                """.trimIndent())
        val bundle = substitute.intent?.extras
        if (null != bundle) {
            substitute.contentId = bundle.getString("contentId", substitute.contentId)
        }

        if (null != substitute.intent?.extras) {
            // getInt falls back to the field's current value when the key is missing; for example,
            // an intent carrying only contentId leaves contentType at 0.
            substitute.contentType = substitute.intent.extras!!.getInt("contentType", substitute.contentType)
        }

        if (null != substitute.intent?.extras) {
            substitute.webUrl = substitute.intent.extras!!.getString("webUrl", substitute.webUrl)
        }
    }
}
