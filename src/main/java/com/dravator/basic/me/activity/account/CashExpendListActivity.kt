/*
 * The user's cash spending (/me/activity/account/CashExpendListActivity, opened from the account
 * screen): each payment with its kind, time, amount and whether it was refunded, grouped by month
 * by CashRecordAdapter, whose rows open the record's detail. Pages come from
 * UserApiClient.getCashRecordList as GoldDetailListActivity gets its coin records.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import app.me.adapter.CashRecordAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.presenter.user.AccountRecordListPresenter
import com.dravator.basic.dao.wrapper.user.AccountRecordWrapper

@Route(path = "/me/activity/account/CashExpendListActivity")
class CashExpendListActivity : AccountListBaseActivity<AccountRecordListPresenter, CashRecordAdapter>(),
    AccountRecordWrapper.View {

    override fun initViews() {
        leftBtn.visibility = View.VISIBLE
        titleTv.text = "现金支出"
        super.initViews()
    }

    override fun getAdapter() = CashRecordAdapter(this)

    override fun loadData() {
        presenter.getCashRecordList(GoldDetailListActivity.pageParams(this))
    }

    override fun refresh() {
        adapter.clearGroups()
        super.refresh()
    }

    override fun setPresenter(presenter: AccountRecordWrapper.Presenter) {
        this.presenter = presenter as AccountRecordListPresenter
    }
}
