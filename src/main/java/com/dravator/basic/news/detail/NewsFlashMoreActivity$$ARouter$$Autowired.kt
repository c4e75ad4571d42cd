/*
 * Fills NewsFlashMoreActivity's @Autowired fields from its intent when ARouter injects it:
 * contentId comes from the extras bundle with its current value as the default, and styleCardBean
 * comes from a Parcelable extra. A missing extra leaves the field unchanged.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `NewsFlashMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a NewsFlashMoreActivity, including null, fails with
        // IllegalStateException before any field is touched.
        val substitute = target as? NewsFlashMoreActivity ?: throw IllegalStateException(
            """
            The target that needs to be injected must be NewsFlashMoreActivity, please check your
                        code!
            """.trimIndent()
        )
        // Both reads are skipped when the activity has no intent; contentId is also skipped when
        // there is no extras bundle.
        substitute.intent?.let { intent ->
            intent.extras?.let {
                substitute.contentId = it.getString("contentId", substitute.contentId)
            }
        }
        substitute.intent?.let { intent ->
            intent.getParcelableExtra<StyleCardBean>("styleCardBean")?.let {
                substitute.styleCardBean = it
            }
        }
    }
}
