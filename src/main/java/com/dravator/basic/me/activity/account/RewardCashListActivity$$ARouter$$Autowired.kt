/*
 * Copies routed intent extras into a RewardCashListActivity: inject checks the target type, reads
 * the parcelable "userAccount" extra and stores it in accountDetail.
 */
package com.dravator.basic.me.activity.account

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.alibaba.android.arouter.launcher.ARouter

class `RewardCashListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type fails at once with IllegalStateException.
        val t: RewardCashListActivity =
            target as? RewardCashListActivity
                ?: throw IllegalStateException("The target that needs to be injected must be RewardCashListActivity, please check your\n            code!")
        val extras: Intent? = t.intent
        if (extras != null) {
            val name: AccountDetailResponse? = extras.getParcelableExtra("userAccount")
            // A missing extra leaves accountDetail unchanged, so getHeaderView skips filling the
            // balance.
            if (name != null) {
                t.accountDetail = name
            }
        }
    }
}
