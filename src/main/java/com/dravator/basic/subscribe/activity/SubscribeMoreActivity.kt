/*
 * Shows a media subscription screen: a ListView of media groups fetched for the routed
 * channelCode, plus a paged LRecyclerView of the selected group's media. initView2 injects route
 * extras, builds the presenter and views, then calls loadGroupList. handleGroupListByCode marks
 * the first group selected and requests page 1, and handleGroupMediaListByCode fills or extends
 * the list. groupList, selectedIndex and pageNum (not declared in this class) are the shared state
 * that title taps, pull-to-refresh and load-more all feed into requestMediaPage. Follow toggles go
 * through the presenter and return through handleAddSubscribe, handleDelSubscribe or handleError,
 * which sorts failures by the class name of the failing logic.
 */
package com.dravator.basic.subscribe.activity

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import util.ToastHelper
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic
import com.dravator.basic.dao.logic.subscribe.RequestMediaGroupListLogic
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.presenter.subscribe.SubscribeMorePresenter
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import app.support.NavigationHelper
import app.support.SearchKeywordRecorder
import app.user.UserManager
import news.reporter.BaseAdapter2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import media.MediaAdapter
import adapter.TitleAdapter
import java.util.ArrayList

/**
 * 功能：订阅媒体页
 */
@Route(path = "/subscribe/subscribeMoreActivity")
class SubscribeMoreActivity : BaseActivity<Nothing>(), SubscribeMoreWrapper.View, BaseAdapter2.ItemClickListener {

    /**
     * State view for the group request; handleGroupListByCode and handleError switch its error
     * type, and tapping it reloads the group list.
     */
    @BindView(R2.id.emptyLayout)
    lateinit var emptyLayout: EmptyLayout

    /**
     * Group code taken from the route extras; it is used to request the group list, and as the
     * media code when selectedIndex falls outside groupList.
     */
    @Autowired(name = "channelCode")
    @JvmField
    var channelCode: String? = null

    @BindView(R2.id.lv_title)
    lateinit var lv_title: ListView

    @BindView(R2.id.rv_list)
    lateinit var rv_list: LRecyclerView

    /**
     * Message shown over the media list when it has no rows, or when its request failed with
     * nothing loaded.
     */
    @BindView(R2.id.child_empty_child)
    lateinit var childEmptyChild: TextView

    /**
     * Made visible together with lv_title once at least one group arrives.
     */
    @BindView(R2.id.item_divide)
    lateinit var dividerView: View

    lateinit var titleAdapter: TitleAdapter
    lateinit var mediaAdapter: MediaAdapter

    /**
     * Groups from handleGroupListByCode; the entry with isSelect true mirrors selectedIndex, and
     * search() reads it.
     */
    var groupList: ArrayList<MediaGroupItemBean> = ArrayList()
    private var presenter: SubscribeMoreWrapper.Presenter? = null
    /**
     * Position in groupList whose media are shown; load-more and refresh reuse it.
     */
    var selectedIndex: Int = 0
    private var requestedPage: Int = 1


    override fun getContentView(): Int {
        return R.layout.activity_subscribe_more
    }

    /**
     * inject runs first so channelCode holds the route value before loadGroupList sends it;
     * initViews creates the adapters that the result handlers use, so it runs before the first
     * request.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        emptyLayout.setOnLayoutClickListener { loadGroupList() }
        presenter = SubscribeMorePresenter(context, this)
        initViews()
        loadGroupList()

    }

    /**
     * Opens the detail page for a tapped media row; data is cast to a nullable SubscribeBean, so a
     * null passes through.
     */
    override fun itemClick(position: Int, data: Any?, view: View?) {
        NavigationHelper.openSubscribeDetail(data as SubscribeBean?)
    }

    override fun setPresenter(presenter: SubscribeMoreWrapper.Presenter) {
        this.presenter = presenter
    }

    /**
     * Appends the groups, marks the first one selected and starts page 1 of media for
     * selectedIndex; a null or empty list switches the empty layout to state 9 and sends no media
     * request.
     */
    override fun handleGroupListByCode(list: MediaGroupListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (null != list.list && list.list.size > 0) {
            groupList.addAll(list.list)
            groupList[0].isSelect = true

            titleAdapter.setData(groupList)

            titleAdapter.notifyDataSetChanged()
            // Resetting pageNum makes loadNextPage count from the first page of the new group.
            pageNum = 1
            requestMediaPage(1, selectedIndex)

            lv_title.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
        } else {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        }
    }

    /**
     * Applies one page of media. pageNum is taken from the response, so loadNextPage continues
     * from the server's page, and refreshData is told whether this is page 1. Example: pageNum 2
     * of pages 3 keeps load-more on; pageNum 3 of 3 turns it off.
     */
    override fun handleGroupMediaListByCode(mmRecommendListResult: SubscribeRecommendListResult) {
        if (null != mmRecommendListResult.list && !mmRecommendListResult.list.isEmpty()) {
            pageNum = mmRecommendListResult.pageNum
            mediaAdapter.refreshData(pageNum == 1, mmRecommendListResult.list)
            rv_list.setLoadMoreEnabled(mmRecommendListResult.pageNum < mmRecommendListResult.pages)
            // Ends the pull or load indicator, passing the page size from the response.
            rv_list.refreshComplete(mmRecommendListResult.pageSize)


            // The no-data text depends on what the adapter holds after the update, not on the
            // response alone.
            if (mediaAdapter.itemCount <= 0) {
                childEmptyChild.visibility = View.VISIBLE
                childEmptyChild.text = resources.getString(R.string.error_nodata)
            } else {
                childEmptyChild.visibility = View.GONE
            }
        } else {
            // A null or empty first page clears the adapter and shows the no-data text.
            if (requestedPage == 1) {
                childEmptyChild.visibility = View.VISIBLE
                childEmptyChild.text = resources.getString(R.string.error_nodata)
                mediaAdapter.clearData()
            }
            rv_list.refreshComplete(mmRecommendListResult.pageSize)
            rv_list.setLoadMoreEnabled(false)

        }
    }

    /**
     * Both follow callbacks skip the response body; onFollowResult shows a toast, marks the row's
     * account followed or not and redraws the rows.
     */
    override fun handleAddSubscribe(response: CommonResponse, params: FollowMediaParams) {
        onFollowResult(params.mediaId, true)
    }

    override fun handleDelSubscribe(response: CommonResponse, params: FollowMediaParams) {
        onFollowResult(params.mediaId, false)
    }

    /**
     * Sorts a failure by the fully qualified class name of the logic that failed, compared without
     * case. A group-list failure switches the empty layout to state 1. A media-list failure shows
     * the network text only when no rows are loaded, so a failed load-more keeps the existing
     * rows. Follow failures show errorMsg as a toast, and other sources are ignored.
     */
    override fun handleError(isStatusError: Boolean, sourceRequest: String?, code: Int, errorMsg: String?) {
        if (RequestMediaGroupListLogic::class.java.name.equals(sourceRequest, ignoreCase = true)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (RequestGroupMediaListByCodeLogic::class.java.name.equals(sourceRequest, ignoreCase = true)) {
            rv_list.refreshComplete(20)
            if (mediaAdapter.getDataList().size <= 0) {
                childEmptyChild.visibility = View.VISIBLE
                childEmptyChild.text = resources.getString(R.string.error_network)
            }

        } else if (FollowMediaLogic::class.java.name.equals(sourceRequest, ignoreCase = true)) {
            ToastHelper.show(errorMsg)
        } else if (DelFollowMediaLogic::class.java.name.equals(sourceRequest, ignoreCase = true)) {
            ToastHelper.show(errorMsg)
        }
    }

    /**
     * Moves the selection to row i. It clears every isSelect flag so exactly one group is marked,
     * redraws the titles and reloads media from page 1 for that group.
     */
    private fun onTitleItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        selectedIndex = i
        for (j in 0..groupList.size - 1) {
            groupList[j].isSelect = false
        }
        groupList[i].isSelect = true

        titleAdapter.notifyDataSetChanged()

        pageNum = 1
        requestMediaPage(pageNum, i)
    }


    /**
     * Back button: destroys and drops the presenter and closes the screen.
     */
    @OnClick(R2.id.back_bt)
    fun back() {
        presenter?.destroy()
        presenter = null
        finish()
    }

    /**
     * Destroys the presenter at most once and clears the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    /**
     * Requests the groups for channelCode, creating a new presenter if back() or onDestroy cleared
     * it; it runs at start and on each retry tap.
     */
    fun loadGroupList() {
        if (null == presenter) {
            presenter = SubscribeMorePresenter(this, this)
        }
        val getGroupListByCodeParams = GetGroupListByCodeParams()
        getGroupListByCodeParams.setCode(channelCode)
        presenter!!.requestGroupListByCode(getGroupListByCodeParams)
    }

    /**
     * Wires the adapters and listeners. ListView taps go to onTitleItemSelected, load-more and
     * pull-to-refresh both end in requestMediaPage with selectedIndex, and button taps inside
     * media rows go to onItemChildClick.
     */
    fun initViews() {
        titleAdapter = TitleAdapter(this)
        lv_title.adapter = titleAdapter
        lv_title.setOnItemClickListener { adapterView, view, i, l -> onTitleItemSelected(adapterView, view, i, l) }

        mediaAdapter = MediaAdapter(this, 1)
        rv_list.setLayoutManager(LinearLayoutManager(context))

        rv_list.setAdapter(LRecyclerViewAdapter(mediaAdapter))
        rv_list.setRefreshProgressStyle(23)
        rv_list.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        rv_list.setLoadingMoreProgressStyle(23)
        rv_list.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error))
        rv_list.setOnLoadMoreListener({ loadNextPage() })
        rv_list.setOnRefreshListener { reloadFirstPage() }
        mediaAdapter.setItemClickListener(this)
        mediaAdapter.setItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        // Besides the layout listener set in initView2, a plain click on emptyLayout also reloads
        // the groups.
        emptyLayout.setOnClickListener { view -> onEmptyRetry(view) }

    }

    private fun onEmptyRetry(view: View) {
        loadGroupList()
    }


    /**
     * Handles the subscribe button of row i. Logged-in users toggle the follow state and the new
     * state is recorded; others are sent to login. Example: isSubscribe 1 sends a delete and
     * records false.
     */
    private fun onItemChildClick(adapter: BaseAdapter2<*, *>?, view: View, i: Int) {
        val bean = mediaAdapter.getItemData(i)
        if (view.id == R.id.btn_subs) {
            if (UserManager.getInstance().hasUserId()) {
                requestToggleSubscribe(bean.id,
                        bean.isSubscribe == 1)
                SearchKeywordRecorder.recordSubscribe(bean.isSubscribe != 1, 1, bean.id)
            } else {
                NavigationHelper.toLogin(activity)
            }
        }
    }

    /**
     * Builds a request for one page of 20 media for the current user. The code comes from
     * groupList[index]; when index is past the end, such as 0 with an empty groupList, channelCode
     * is used instead. The presenter must be non-null.
     */
    fun requestMediaPage(page: Int, index: Int) {
        requestedPage = page
        val mediaItemListParams = MediaItemListParams()
        mediaItemListParams.setPageNum(page)
        mediaItemListParams.setPageSize(20)
        mediaItemListParams.setUserId(UserManager.getInstance().userId)
        if (index < groupList.size) {
            mediaItemListParams.setCode(groupList[index].code)
        } else {
            mediaItemListParams.setCode(channelCode)
        }

        presenter!!.requestGroupMediaList(mediaItemListParams)
    }

    /**
     * Shows the follow or unfollow text as a toast, records the new state on the account's row and
     * redraws every row with payload 11.
     */
    fun onFollowResult(mediaId: String?, isFollowed: Boolean) {
        ToastHelper.show(getString(if (isFollowed) R.string.string_focus else R.string.cancle_focus))
        mediaAdapter.getDataList().filter { it.id == mediaId }.forEach { it.isSubscribe = if (isFollowed) 1 else 0 }
        mediaAdapter.notifyItemRangeChanged(0, mediaAdapter.itemCount, 11)
    }

    /**
     * Asks for the page after the last one the server reported, for the current group.
     */
    private fun loadNextPage() {
        requestMediaPage(pageNum + 1, selectedIndex)
    }

    /**
     * Pull-to-refresh restarts the current group at page 1.
     */
    private fun reloadFirstPage() {
        pageNum = 1
        requestMediaPage(pageNum, selectedIndex)
    }

    /**
     * isSubscribed true sends a delete and false an add; the result comes back through
     * handleDelSubscribe or handleAddSubscribe with the same params.
     */
    fun requestToggleSubscribe(mediaId: String?, isSubscribed: Boolean) {
        if (null == presenter) {
            presenter = SubscribeMorePresenter(this, this)
        }
        val followMediaParams = FollowMediaParams()
        followMediaParams.setMediaId(mediaId)
        followMediaParams.setUserId(UserManager.getInstance().userId)
        if (isSubscribed) {
            presenter!!.requestDelSubscribe(followMediaParams)
        } else {
            presenter!!.requestAddSubscribe(followMediaParams)
        }
    }

    /**
     * Runs on the main thread when a MediaFollowEvent is posted, redrawing all media rows with
     * payload 11; it does nothing when the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (mediaAdapter.itemCount > 0) {
            mediaAdapter.notifyItemRangeChanged(0, mediaAdapter.itemCount, 11)
        }
    }

    // Opens the search page with the code of the selected group, or an empty code if none is selected
    @OnClick(R2.id.search_bt)
    fun search() {
        // The loop stops at the first group with isSelect set; before any groups load, none is
        // set.
        var code:String=""
        for (group in groupList) {
            if (group.isSelect()) {
                 code = group.code
                break
            }
        }
        ARouter.getInstance().build("/subscribe/SubsSearchActivity")
                .withString("code", code)
                .navigation()
    }
}
