/*
 * Copies intent extras into HotSearchActivity's annotated fields. Each field keeps its current
 * value when there is no intent, no extras or no such key, so a missing "type" leaves searchType
 * at 0. Any other target type raises IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HotSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as? HotSearchActivity
        if (instance == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be HotSearchActivity, please check your\n" +
                        "            code!"
            )
        }
        instance.toolType = instance.intent?.getExtras()
            ?.getString("toolType", instance.toolType)
            ?: instance.toolType
        instance.channelId = instance.intent?.getExtras()
            ?.getString("channelId", instance.channelId)
            ?: instance.channelId
        // The "type" extra lands in searchType and "is_home_news" in isHomeNews, so the field
        // names differ from the keys.
        instance.searchType = instance.intent?.getExtras()
            ?.getInt("type", instance.searchType) ?: instance.searchType
        instance.isHomeNews = instance.intent?.getExtras()
            ?.getBoolean("is_home_news", instance.isHomeNews) ?: instance.isHomeNews
        instance.searchKey =
            instance.intent?.getExtras()?.getString(
                "search_key",
                instance.searchKey
            ) ?: instance.searchKey
    }
}
