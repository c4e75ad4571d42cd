/*
 * Copies the "otherSite" and "type" arguments into a NonPublicFragment and throws
 * IllegalStateException for any other target. Each field's current value serves as its default, so
 * absent keys keep it, and null arguments leave both fields untouched. For example, arguments with
 * only otherSite keep type at 0.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NonPublicFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as? NonPublicFragment
        substitute ?: throw IllegalStateException(
            """
                The target that needs to be injected must be NonPublicFragment, please check your
                            code!
                """.trimIndent())
        val bundle = substitute.arguments
        if (null != bundle) {
            substitute.otherSite = bundle.getString("otherSite", substitute.otherSite)
            substitute.type = bundle.getInt("type", substitute.type)
        }
    }
}
