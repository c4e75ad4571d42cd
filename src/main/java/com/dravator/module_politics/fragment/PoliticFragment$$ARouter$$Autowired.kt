/*
 * Sets a PoliticFragment's politicType from the "type" int in its arguments bundle, keeping the
 * current value when the key or the bundle is absent. Any other target type makes it throw
 * IllegalStateException.
 */
package com.dravator.module_politics.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PoliticFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? PoliticFragment
        substitute ?: throw IllegalStateException(
            """The target that needs to be injected must be PoliticFragment, please check your code!"""
        )
        substitute.arguments?.let { substitute.politicType = it.getInt("type", substitute.politicType) }
    }
}
