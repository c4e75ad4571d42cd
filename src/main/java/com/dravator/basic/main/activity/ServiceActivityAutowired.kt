/*
 * Fills ServiceActivity.newsItemBean from the parcelable "newsItemBean" extra when ARouter's
 * inject runs on the activity.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.NewsItemBean

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Targets of any other type throw IllegalStateException.
        var substitute = target as? ServiceActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        }
        var newsItemBean: NewsItemBean?
        newsItemBean = substitute.getIntent()?.getParcelableExtra<NewsItemBean>("newsItemBean")
        // A null result, from a missing intent or extra, leaves the field as it was.
        if (newsItemBean != null) {
            // Value type: com.dravator.basic.dao.model.response.news.NewsItemBean
            substitute.newsItemBean = (newsItemBean)
        }
    }

}
