/*
 * Copies UrlActivity's launch extras into its Autowired fields. inject stores the result of
 * ARouter.getInstance().navigation(SerializationService) in serializationService, then throws IllegalStateException
 * for any target that is not a UrlActivity. Each field is read under its own key and is
 * overwritten only when the intent supplies a value, so existing defaults survive missing extras.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.module_uar.bean.param.PageInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.annotations.Nullable

class `UrlActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? UrlActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be UrlActivity, please check your code!"
            )
        if ( null != substitute.getIntent()) {
            // This reads "webBean", not the "web_bean" key that UrlActivity.startAction writes, so
            // after that launch webBean stays null here and initView2 fills it instead.
            substitute.intent.getParcelableExtra<WebBean>("webBean")?.let {
                substitute.webBean = it
            }
        }
        if ( null != substitute.getIntent()) {
            substitute.intent.extras?.let {
                substitute.webUrl = it.getString("web_url", substitute.webUrl)
            }
        }
        if ( null != substitute.getIntent()) {
            substitute.intent.extras?.let {
                // pageTitle comes from the "title" key and htmlTitle from "getHtmlTitle". Like
                // webUrl, each keeps its current value when its key is absent.
                substitute.pageTitle = it.getString("title", substitute.pageTitle)
            }
        }
        if ( null != substitute.getIntent()) {
            substitute.intent.extras?.let {
                substitute.htmlTitle = it.getBoolean("getHtmlTitle", substitute.htmlTitle)
            }
        }
        if ( null != substitute.getIntent()) {
            // pageInfo is set only when a PageInfoBean is present under "page_info", and every
            // statistics report in UrlActivity depends on it.
            substitute.intent.getParcelableExtra<PageInfoBean>("page_info")?.let {
                substitute.pageInfo = it
            }
        }

    }
}
