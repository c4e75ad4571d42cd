/*
 * Fills ServiceListFragment.tabName and serviceTitle from the 'tabName' and 'serviceTitle' strings
 * in its arguments. ServiceListFragment.onCreateView triggers this through
 * ARouter.getInstance().inject(this) before it reads tabName. Each field keeps its prior value
 * when the Bundle is null or lacks the key, and any other target type throws
 * IllegalStateException.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ServiceListFragment
           ?: throw IllegalStateException("The target that needs to be injected must be ServiceListFragment, please check your\n            code!")
        substitute.tabName = substitute.arguments?.getString("tabName", substitute.tabName) ?: substitute.tabName
        substitute.serviceTitle = substitute.arguments?.getString("serviceTitle", substitute.serviceTitle) ?: substitute.serviceTitle
    }
}
