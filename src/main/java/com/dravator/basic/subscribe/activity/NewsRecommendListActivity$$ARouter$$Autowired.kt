/*
 * Copies the route arguments from the launching intent into a NewsRecommendListActivity. contentId
 * is read from the extras bundle and keeps the field's current value when the key is absent.
 * articleDetail is replaced only when a "result" parcelable is present. Any other target type
 * fails with IllegalStateException, and a null intent or null extras leaves the fields untouched.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.alibaba.android.arouter.launcher.ARouter

class `NewsRecommendListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as? NewsRecommendListActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be NewsRecommendListActivity, please check\n            your code!")
    var bundle_null1 = substitute.getIntent()
    if (bundle_null1 != null) {
      var bundle_null2 = bundle_null1.getExtras()
      if (bundle_null2 != null) {
        substitute.contentId = bundle_null2.getString("contentId", substitute.contentId)
      }
    }
    bundle_null1 = substitute.getIntent()
    if (bundle_null1 != null) {
      var result = bundle_null1.getParcelableExtra<ArticleDetailResult>("result")
      if (result != null) {
        substitute.articleDetail = result
      }
    }
  }
}
