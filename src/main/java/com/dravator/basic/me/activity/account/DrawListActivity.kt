/*
 * The user's withdrawals (/me/activity/account/DrawListActivity, opened from the account screen
 * with drawType 0 for coins or 1 for cash): each with the account paid to, time, amount and review
 * or payment state, grouped by month by WithdrawRecordAdapter, whose rows open the withdrawal's
 * detail. Pages of that type come from UserApiClient.getDrawList as GoldDetailListActivity gets
 * its coin records.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import app.me.adapter.WithdrawRecordAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.presenter.user.AccountRecordListPresenter
import com.dravator.basic.dao.wrapper.user.AccountRecordWrapper

@Route(path = "/me/activity/account/DrawListActivity")
class DrawListActivity : AccountListBaseActivity<AccountRecordListPresenter, WithdrawRecordAdapter>(),
    AccountRecordWrapper.View {

    override fun initViews() {
        leftBtn.visibility = View.VISIBLE
        titleTv.text = if (intent.getIntExtra("drawType", 0) == 1) "现金提现记录" else "金币提现记录"
        super.initViews()
    }

    override fun getAdapter() = WithdrawRecordAdapter(this)

    override fun loadData() {
        presenter.getDrawList(GoldDetailListActivity.pageParams(this).apply { type = intent.getIntExtra("drawType", 0) })
    }

    override fun refresh() {
        adapter.clearGroups()
        super.refresh()
    }

    override fun setPresenter(presenter: AccountRecordWrapper.Presenter) {
        this.presenter = presenter as AccountRecordListPresenter
    }
}
