/*
 * Copies routed intent extras into a PresentListActivity: inject checks the target type, reads the
 * parcelable "detailBean" extra and stores it in rewardBean.
 */
package com.dravator.basic.me.activity.account

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.CoinRewardBean
import com.alibaba.android.arouter.launcher.ARouter

class `PresentListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException instead of being skipped.
        val t: PresentListActivity =
            target as? PresentListActivity
                ?: throw IllegalStateException("The target that needs to be injected must be PresentListActivity, please check your\n            code!")
        val extras: Intent? = t.intent
        if (extras != null) {
            val name: CoinRewardBean? = extras.getParcelableExtra("detailBean")
            // A missing extra leaves rewardBean as it was rather than overwriting it with null.
            if (name != null) {
                t.rewardBean = name
            }
        }
    }
}
