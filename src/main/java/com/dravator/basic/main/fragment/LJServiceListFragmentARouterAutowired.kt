/*
 * Copies route arguments into an LJServiceListFragment when ARouter injection runs. inject
 * resolves the SerializationService and casts the target, throwing IllegalStateException for any
 * other type. It then reads the 'tabName' and 'serviceTitle' strings from the arguments Bundle,
 * and each field keeps its current value when the key or the Bundle is absent.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.torvilix.LJServiceListFragment

class `LJServiceListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LJServiceListFragment
           ?: throw IllegalStateException("The target that needs to be injected must be LJServiceListFragment, please check your\n            code!")
        substitute.tabName = substitute.arguments?.getString("tabName", substitute.tabName) ?: substitute.tabName
        substitute.serviceTitle = substitute.arguments?.getString("serviceTitle", substitute.serviceTitle) ?: substitute.serviceTitle
    }
}
