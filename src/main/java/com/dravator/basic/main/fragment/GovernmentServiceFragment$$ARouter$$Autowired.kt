/*
 * Implements ARouter's ISyringe for GovernmentServiceFragment, copying the "tabName" string
 * argument into tabName. A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

import app.torvilix.GovernmentServiceFragment

class `GovernmentServiceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = (target as? GovernmentServiceFragment)
            ?: throw IllegalStateException(
                "The target that needs to be injected must be GovernmentServiceFragment, please check\n            your code!"
            )
        val arguments = substitute.arguments
        if (arguments != null) {
            // The current tabName is passed as the default, so an absent key or a null value
            // leaves it unchanged.
            substitute.tabName = arguments.getString(
                "tabName", substitute.tabName
            )
        }
    }
}
