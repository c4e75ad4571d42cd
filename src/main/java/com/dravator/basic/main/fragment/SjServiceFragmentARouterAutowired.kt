/*
 * Fills SjServiceFragment.tabName from the 'tabName' string in its arguments when ARouter
 * injection runs. Only this one field is copied. With no arguments or no such key the field keeps
 * its value, and a target of another type throws IllegalStateException.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.torvilix.SjServiceFragment

class `SjServiceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SjServiceFragment
           ?: throw IllegalStateException("The target that needs to be injected must be SjServiceFragment, please check your\n            code!")
        substitute.tabName = substitute.arguments?.getString("tabName", substitute.tabName) ?: substitute.tabName
    }
}
