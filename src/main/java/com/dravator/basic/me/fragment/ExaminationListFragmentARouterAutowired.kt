/*
 * Copies the route argument "type" from the fragment's arguments into examType. A target that is
 * not an ExaminationListFragment throws IllegalStateException. Null arguments leave the field
 * untouched.
 */
package com.dravator.basic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects route arguments into ExaminationListFragment.
 */
class `ExaminationListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ExaminationListFragment
            ?: throw IllegalStateException("The target that needs to be injected must be ExaminationListFragment, please check your\n            code!")
        val bundle = substitute.arguments
        // getInt falls back to the field's current value, so a missing key leaves examType as it
        // was, which is 0 by default.
        if (bundle != null) {
            substitute.examType = bundle.getInt("type", substitute.examType)
        }
    }
}
