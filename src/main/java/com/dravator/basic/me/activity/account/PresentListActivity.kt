/*
 * Shows a paged list of present records for one reward item, which arrives through routing as
 * rewardBean. AccountListBaseActivity drives the flow. initViews sets up the title bar, and
 * loadData builds a MyAccountListParams page request for the presenter. handlePresentList appends
 * each returned page to PresentAdapter and updates the empty layout and paging state. refresh
 * clears the rows before the base runs, and rewardBean must be injected before initViews and
 * loadData because both dereference it with !!.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import app.me.adapter.PresentAdapter
import app.user.UserManager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.CoinRewardBean
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse
import com.dravator.basic.dao.model.response.user.PresentListResponse
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper
import com.dravator.basic.me.R

@Route(path = "/me/activity/account/PresentListActivity")
class PresentListActivity : AccountListBaseActivity<CoinRewardListPresenter, PresentAdapter>(),
    com.dravator.basic.dao.wrapper.user.CoinRewardWrapper.View {


    /**
     * The generated injector fills this from the "detailBean" intent extra; it stays null if that
     * extra is absent.
     */
    @Autowired(name = "detailBean")
    @JvmField
    var rewardBean: CoinRewardBean? = null

    @BindView(R.id.ll_select)
    @JvmField
    var llSelect: View? = null


    /**
     * Left as a no-op, because rows on this screen are added only by handlePresentList.
     */
    override fun handlePresentRecordList(data: CoinRewardListResponse) {

    }

    override fun initViews() {
        leftBtn.visibility = View.VISIBLE
        llSelect!!.visibility = View.GONE
        super.initViews()
        // These calls run after super.initViews, so they apply on top of the base setup.
        headerLayout.setSticky(false)
        titleTv.text = rewardBean!!.title

    }


    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        // An error switches the empty layout to type 3 only when nothing is shown yet. If rows are
        // already loaded, they are kept and no message appears.
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        }
        // The failed page is requested again on the next load.
        mPage--
        refreshLayout.finishLoadMore(false)
    }


    override fun handlePresentList(data: PresentListResponse) {
        // Pages are appended, never replaced. An empty page after earlier ones still leaves
        // itemCount above zero, so type 4 is chosen.
        adapter.addItems(data.list)
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        // isNextPage alone decides whether refreshLayout gets finishLoadMore(true) or finishLoadMoreWithNoMoreData().
        if (data.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }


    override fun getHeaderView(): View? = null

    override fun loadData() {
        val myAccountListParams = MyAccountListParams()
        myAccountListParams.endTime = mEndTime
        myAccountListParams.clientType = 2
        myAccountListParams.type = 3
        // Post-increment sends the current page and then advances it, e.g. 1 is sent and mPage
        // becomes 2 for the next call.
        myAccountListParams.pageNum = mPage++
        myAccountListParams.pageSize = pageSize
        myAccountListParams.contentId = rewardBean!!.contentId
        myAccountListParams.mediaId = UserManager.getInstance().ownerMediaId

        presenter.getPresentList(myAccountListParams)
    }

    override fun refresh() {
        // Rows are cleared before the base refresh, so later appends start from an empty adapter
        // instead of stacking on old rows.
        adapter.clearGroups()
        super.refresh()
    }

    override fun getAdapter(): PresentAdapter {
        return PresentAdapter(this)
    }


    override fun setPresenter(presenter: CoinRewardWrapper.Presenter) {
        // The cast throws ClassCastException if any other CoinRewardWrapper.Presenter is passed.
        this.presenter = presenter as CoinRewardListPresenter
    }


}
