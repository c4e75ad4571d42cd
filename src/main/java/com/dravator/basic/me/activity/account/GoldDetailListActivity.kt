/*
 * The user's coin records (/me/activity/account/GoldDetailListActivity, opened from the coin
 * balance of the account screen): top-ups and rewards given, grouped by month by
 * CoinRecordAdapter2, whose rows open the record's detail. AccountListBaseActivity drives the
 * paging; loadData asks the presenter for page mPage of UserApiClient.getCoinRecordList, and the
 * base shows the pages and failures.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import app.me.adapter.CoinRecordAdapter2
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.presenter.user.AccountRecordListPresenter
import com.dravator.basic.dao.wrapper.user.AccountRecordWrapper

@Route(path = "/me/activity/account/GoldDetailListActivity")
class GoldDetailListActivity : AccountListBaseActivity<AccountRecordListPresenter, CoinRecordAdapter2>(),
    AccountRecordWrapper.View {

    override fun initViews() {
        leftBtn.visibility = View.VISIBLE
        titleTv.text = "金币明细"
        super.initViews()
    }

    override fun getAdapter() = CoinRecordAdapter2(this)

    override fun loadData() {
        presenter.getCoinRecordList(pageParams(this))
    }

    override fun refresh() {
        adapter.clearGroups()
        super.refresh()
    }

    override fun setPresenter(presenter: AccountRecordWrapper.Presenter) {
        this.presenter = presenter as AccountRecordListPresenter
    }

    companion object {
        /** The request for the list's next page (mPage, then moved on) in its month and type. */
        fun pageParams(list: AccountListBaseActivity<*, *>) = MyAccountListParams().apply {
            endTime = list.mEndTime
            cashType = list.cashType
            pageNum = list.mPage++
            pageSize = list.pageSize
            mediaId = UserManager.getInstance().ownerMediaId
        }
    }
}
