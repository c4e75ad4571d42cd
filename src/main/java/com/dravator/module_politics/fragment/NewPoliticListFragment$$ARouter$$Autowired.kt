/*
 * Copies the keyword string and politicType int from a NewPoliticListFragment's arguments bundle
 * into its fields. When a key is absent, the field keeps its current value, and when arguments is
 * null nothing changes. Any other target type makes it throw IllegalStateException.
 */
package com.dravator.module_politics.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewPoliticListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? NewPoliticListFragment
        substitute ?: throw IllegalStateException(
            """The target that needs to be injected must be NewPoliticListFragment, please check your
            code!"""
        )
        substitute.arguments?.let { substitute.keyword = it.getString("keyword", substitute.keyword) }

        substitute.arguments?.let { substitute.politicType = it.getInt("politicType", substitute.politicType) }

    }
}
