/*
 * Fills JiaXiuGuiYangHotDetailActivity.styleCardBean from the "styleCardBean" parcelable extra of
 * its launching intent. inject looks up the SerializationService and throws IllegalStateException
 * if the target is another type. It assigns the field only when both the intent and the extra are
 * non-null.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean

import com.alibaba.android.arouter.launcher.ARouter

import org.jetbrains.annotations.Nullable

class `JiaXiuGuiYangHotDetailActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? JiaXiuGuiYangHotDetailActivity
        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be JiaXiuGuiYangHotDetailActivity, please\n" +
                    "            check your code!")
        }
        val intent = substitute.intent
        if (null != intent) {
            val styleCardBean: StyleCardBean? = intent.getParcelableExtra<StyleCardBean>("styleCardBean")
            // A missing extra leaves the lateinit field unset, so the activity's later read of it
            // in initData throws.
            if (null != styleCardBean) {
                substitute.styleCardBean = styleCardBean
            }
        }
    }
}
