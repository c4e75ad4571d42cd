/*
 * Copies the details_result Parcelable extra into BaseSubsDetailsActivity.detailsResult when
 * ARouter.inject is called on that activity, and throws IllegalStateException for any other
 * target.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.practice.BaseListBean

class `BaseSubsDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = if (target is BaseSubsDetailsActivity) target else null
    if (substitute == null) {
      throw IllegalStateException(
          "The target that needs to be injected must be BaseSubsDetailsActivity, please check your\n            code!")
    }
    // Assigns only when the extra exists and reads as a BaseListBean, so a missing extra leaves
    // any earlier value in place.
    substitute.intent?.getParcelableExtra<BaseListBean>("details_result")?.let {
      substitute.detailsResult = it
    }
  }
}
