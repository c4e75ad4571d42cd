/*
 * Shows the cash income list: a header with the account balance and a description popup, followed
 * by pages of CashRewardAdapter rows. The base calls loadData for each page, which sends a
 * MyAccountListParams request to the presenter. handleCashRewardList appends the page and updates
 * the empty and paging state. handleError shows either the error state or a toast, and refresh
 * clears the rows before the base runs.
 */
package com.dravator.basic.me.activity.account

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.me.adapter.CashRewardAdapter
import app.user.UserManager
import util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.CashRewardListResponse
import com.dravator.basic.dao.presenter.user.CashRewardListPresenter
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView

@Route(path = "/me/activity/account/RewardCashListActivity")
class RewardCashListActivity : AccountListBaseActivity<CashRewardListPresenter, CashRewardAdapter>(),
    com.dravator.basic.dao.wrapper.user.RewardCashWrapper.View {

    /**
     * This is assigned anew each time the description opens. dismissPop is reached only from that
     * popup's own callback, so it always runs after assignment.
     */
    lateinit var popView: ConfirmPopView

    /**
     * Injected from the "userAccount" extra. When it is null, the header keeps the balance text
     * from its layout.
     */
    @Autowired(name = "userAccount")
    @JvmField
    var accountDetail: AccountDetailResponse? = null

    var tabTitles = arrayOf("全部", "赞赏", "内容付费", "付费问答")

    private fun dismissPop() {
        popView.dismiss()
    }

    private fun showDescriptionPop(view: View) {
        popView =
            ConfirmPopView(this, resources.getString(R.string.reward_description), "我知道了") { dismissPop() }
        popView.show()
    }

    override fun initViews() {
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.cash_income)
        super.initViews()
    }

    override fun getHeaderView(): View {
        // Passing flHeader with attachToRoot false gives the header that parent's layout params
        // without adding it to flHeader.
        val header = LayoutInflater.from(this)
            .inflate(R.layout.layout_income_cash, flHeader, false)
        header.findViewById<View>(R.id.tv_description).setOnClickListener {
            showDescriptionPop(it)
        }
        accountDetail?.let {
            // Formats with two decimals, e.g. money 12.5 gives "¥12.50".
            header.findViewById<TextView>(R.id.tv_count).text = String.format("¥%.2f", it.money)
        }
        return header
    }

    override fun handleCashRewardList(data: CashRewardListResponse) {
        // Rows are appended, so an empty later page still counts earlier rows and selects type 4.
        adapter.addItems(data.list)
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        if (data.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        } else {
            // When rows are already on screen, the message is shown as a toast so the list stays
            // visible.
            ToastHelper.show(message)
        }
        // The failed page is requested again on the next load.
        mPage--
        refreshLayout.finishLoadMore(false)
    }

    override fun loadData() {
        val myAccountListParams = MyAccountListParams()
        myAccountListParams.endTime = mEndTime
        // Filters by the base class's cashType; unlike the gold list, no type or clientType is
        // sent.
        myAccountListParams.cashType = cashType
        // Post-increment sends the current page, then moves mPage on by one.
        myAccountListParams.pageNum = mPage++
        myAccountListParams.pageSize = pageSize
        myAccountListParams.mediaId = UserManager.getInstance().ownerMediaId
        presenter.getCashRewardList(myAccountListParams)
    }

    override fun refresh() {
        // Clearing first keeps refreshed pages from being appended after the old rows.
        adapter.clearGroups()
        super.refresh()
    }

    override fun getAdapter(): CashRewardAdapter {
        return CashRewardAdapter(this)
    }

    override fun setPresenter(presenter: RewardCashWrapper.Presenter) {
        // The cast throws ClassCastException for any other RewardCashWrapper.Presenter.
        this.presenter = presenter as CashRewardListPresenter
    }
}
