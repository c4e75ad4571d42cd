/*
 * Reads "searchKey" from a VideoListFragment's arguments into its searchKey field when ARouter
 * inject is called in initView. A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.news.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? VideoListFragment
            ?: throw IllegalStateException("The target that needs to be injected must be VideoListFragment, please check your\n            code!")
        val bundle = substitute.arguments

        // Null arguments, or a missing or null key, keep the field's existing value.
        if (null != bundle) {
            substitute.searchKey = bundle.getString("searchKey", substitute.searchKey)
        }
    }
}
