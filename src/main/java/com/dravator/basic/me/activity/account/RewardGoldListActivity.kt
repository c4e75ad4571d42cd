/*
 * Shows the gold-coin reward list. It is built like the cash list but talks to CoinRewardWrapper,
 * and its header shows the coin balance and a description popup. loadData pages through
 * getPresentRecordList, and each page lands in handlePresentRecordList. That method appends rows
 * to CoinRewardAdapter and sets the empty and paging state, while handlePresentList does nothing
 * here. refresh empties the adapter before the base reloads.
 */
package com.dravator.basic.me.activity.account

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.me.adapter.CoinRewardAdapter
import app.user.UserManager
import util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse
import com.dravator.basic.dao.model.response.user.PresentListResponse
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView

@Route(path = "/me/activity/account/RewardGoldListActivity")
class RewardGoldListActivity : AccountListBaseActivity<CoinRewardListPresenter, CoinRewardAdapter>(),
    com.dravator.basic.dao.wrapper.user.CoinRewardWrapper.View {

    /**
     * This is set each time the description opens, and dismissPop is called only from that popup's
     * callback, after assignment.
     */
    lateinit var popView: ConfirmPopView


    /**
     * Injected from the "userAccount" extra; if it is absent, the header shows no balance from it.
     */
    @Autowired(name = "userAccount")
    @JvmField
    var accountDetail: AccountDetailResponse? = null

    private fun dismissPop() {
        popView.dismiss()
    }

    private fun showDescriptionPop(view: View) {
        popView = ConfirmPopView(this, resources.getString(R.string.reward_description_coin), "我知道了") {
            dismissPop()
        }
        popView.show()
    }

    override fun initViews() {
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.reward_gold)
        super.initViews()
    }

    override fun getHeaderView(): View {
        val header = LayoutInflater.from(this)
            .inflate(R.layout.layout_income_cash, flHeader, false)
        header.findViewById<View>(R.id.tv_description).setOnClickListener {
            showDescriptionPop(it)
        }
        accountDetail?.let {
            // The balance and unit are joined before changeTextSize, e.g. coin 120 becomes
            // "120金币".
            header.findViewById<TextView>(R.id.tv_count).text = changeTextSize(it.coin.toString() + "金币")
        }
        return header
    }


    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        // As in the cash list, an error with rows present is shown as a toast.
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        } else {
            ToastHelper.show(message)
        }
        // The failed page is requested again on the next load.
        mPage--
        refreshLayout.finishLoadMore(false)
    }

    override fun handlePresentRecordList(data: CoinRewardListResponse) {
        // Pages are appended, so an empty later page still leaves earlier rows and selects type 4.
        adapter.addItems(data.list)
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        // isNextPage picks between refreshLayout.finishLoadMore(true) and refreshLayout.finishLoadMoreWithNoMoreData().
        if (data.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Required by CoinRewardWrapper.View and left empty, since this screen requests
     * getPresentRecordList.
     */
    override fun handlePresentList(data: PresentListResponse) {

    }


    override fun loadData() {
        val myAccountListParams = MyAccountListParams()
        myAccountListParams.endTime = mEndTime
        // Here the base cashType is sent as type, together with clientType 2.
        myAccountListParams.type = cashType
        myAccountListParams.clientType = 2
        // Post-increment sends the current page number and then advances mPage.
        myAccountListParams.pageNum = mPage++
        myAccountListParams.pageSize = pageSize
        myAccountListParams.mediaId = UserManager.getInstance().ownerMediaId
        presenter.getPresentRecordList(myAccountListParams)
    }

    override fun refresh() {
        // Clearing first keeps refreshed pages from being appended after stale rows.
        adapter.clearGroups()
        super.refresh()
    }

    override fun getAdapter(): CoinRewardAdapter {
        return CoinRewardAdapter(this)
    }

    override fun setPresenter(presenter: CoinRewardWrapper.Presenter) {
        // The cast throws ClassCastException for any other CoinRewardWrapper.Presenter.
        this.presenter = presenter as CoinRewardListPresenter
    }
}
