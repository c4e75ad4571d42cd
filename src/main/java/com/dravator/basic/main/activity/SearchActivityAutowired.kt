/*
 * Copies SearchActivity's route extras into its fields when ARouter's inject is called on the
 * activity. Each key is read with the field's current value as the default, so a missing key keeps
 * the declared default. A missing intent or extras bundle leaves every field unchanged.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type is rejected with IllegalStateException before any field is
        // written.
        var substitute = target as? SearchActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be SearchActivity, please check your code!")
        }
        var bundle: Bundle?
        bundle = substitute.getIntent()?.getExtras()
        if (bundle != null) {
            // Value type: java.lang.String
            substitute.toolType = (bundle.getString("toolType", substitute.toolType))
        }
        bundle = substitute.getIntent()?.getExtras()
        if (bundle != null) {
            // Value type: java.lang.String
            substitute.channelId = (bundle.getString("channelId", substitute.channelId))
        }
        bundle = substitute.getIntent()?.getExtras()
        // The extra named "type" fills searchType; no field of that name exists.
        if (bundle != null) {
            // Value type: int
            substitute.searchType = (bundle.getInt("type", substitute.searchType))
        }
        bundle = substitute.getIntent()?.getExtras()
        if (bundle != null) {
            // Value type: boolean
            substitute.isHomeNews = (bundle.getBoolean("is_home_news", substitute.isHomeNews))
        }
        bundle = substitute.getIntent()?.getExtras()
        if (bundle != null) {
            // Value type: java.lang.String
            substitute.searchKey = (bundle.getString("search_key", substitute.searchKey))
        }
    }

}
