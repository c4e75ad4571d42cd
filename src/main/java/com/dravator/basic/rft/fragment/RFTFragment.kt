/*
 * Shows a channel page: a horizontal list of live channels above a paged list of on-demand
 * programs, filled by RtfListWrapper.Presenter callbacks. Loading runs as a chain. loadData
 * requests the live list, and that request's result or failure triggers the has-category check.
 * The check's answer or failure then picks the on-demand layout and requests its first page.
 * isCategory, the three adapters and the shared pageIndex link these callbacks to the refresh and
 * load-more listener, so the adapters must exist before their handle* callbacks run. Item clicks
 * route to detail screens and post counting events on EventBus.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.BaseFragment2
import app.rtf.handler.RtfListViewUpdater
import app.support.NavigationHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.rft.ChoiceListParams
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.EPGResult
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper
import com.dravator.basic.rft.R
import rftadapter.LiveProgramAdapter
import rftadapter.ProgramListAdapter
import rftadapter.VodCategoryAdapter
import lj.AppFlavorConfig
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ralreno.SpaceItemDecoration
import statistics.StatisticsManager
import utils.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/rft/rftFragment")
class RFTFragment : BaseFragment2(), RtfListWrapper.View {
    /**
     * Bound in onCreateView and released in onDestroyView, whose non-null assertion expects
     * onCreateView to have run first.
     */
    private var unbinder: Unbinder? = null

    @BindView(11041)
    lateinit var emptyView: EmptyLayout

    @BindView(11966)
    lateinit var mRefreshLayout: RefreshLayout

    @BindView(12102)
    lateinit var scrollView: CustomerScrollView

    @BindView(11605)
    lateinit var liveRecyclerView: RecyclerView

    @BindView(12763)
    lateinit var vodRecyclerView: RecyclerView

    @BindView(12761)
    lateinit var vodEmptyView: EmptyLayout

    @BindView(12479)
    lateinit var tvTitle: TextView

    @BindView(12762)
    lateinit var mTvMore: TextView

    @BindView(11680)
    lateinit var ll_vod: LinearLayout

    /**
     * Filled from the "type" argument when loadData injects, then sent as the type of every
     * request; 2 selects the broadcast title and the 23/27 event codes.
     */
    @JvmField
    @Autowired(name = "type")
    var programType: Int = 0

    /**
     * Used only for channel enter/leave statistics; when null, nothing is reported.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null
    /**
     * Created lazily in loadData unless setPresenter supplied one first; onDestroy destroys it and
     * nulls it, so a later loadData builds a fresh one.
     */
    private var presenter: RtfListWrapper.Presenter? = null
    /**
     * Kept so setupLiveAdapter can choose a layout from the list length before setData runs.
     */
    private var liveListResult: LiveListResult? = null
    /**
     * 1代表有分类（单列列表），否则为两列网格
     */
    private  var isCategory = 0

    /**
     * All three stay null until their setup methods run, and updateEmptyState treats any null
     * adapter as error type 1.
     */
    private var liveAdapter: LiveProgramAdapter? = null
    private var vodProgramAdapter: ProgramListAdapter? = null
    private var vodCategoryAdapter: VodCategoryAdapter? = null

    companion object {
        /**
         * 收听/看直播的点击事件处理
         */
        @JvmStatic
        fun skipChannelDetail(programBean: RTFLiveBean, type: Int) {
            // linkType 1 opens otherUrl in the web page and takes the title from the HTML;
            // otherwise an empty url picks the no-stream screen and a non-empty one picks the live
            // detail screen.
            if (1 == programBean.linkType) {
                ARouter.getInstance().build("/main/url").withParcelable("web_bean", WebBean(4, programBean.title, programBean.otherUrl)).withBoolean("getHtmlTitle", true).navigation()
            } else {
                // The no-stream screen gets the bean's id as both channelId and programId, plus
                // its cover, name, chat settings and the bean itself.
                if (TextUtils.isEmpty(programBean.url)) {
                    val extras = Bundle()
                    extras.putString("channelId", programBean.id)
                    extras.putString("programId", programBean.id)
                    extras.putString("programCover", programBean.coverImg_s)
                    extras.putInt("RTFType", type)
                    extras.putString("programName", programBean.liveProgramName)
                    extras.putString("roomId", programBean.roomId)
                    extras.putInt("chatRoomType", programBean.chatRoomType)
                    extras.putInt("chatType", programBean.chatType)
                    extras.putParcelable("rftBean", programBean)
                    NavigationHelper.navigate("/rft/RftWithOutLiveActivity", extras)
                } else {
                    // With a url, the whole bean travels as the "RTFLiveBean" Parcelable together
                    // with the type and chat settings.
                    val extras = Bundle()
                    extras.putParcelable("RTFLiveBean", programBean)
                    extras.putInt("RTFType", type)
                    extras.putString("roomId", programBean.roomId)
                    extras.putInt("chatType", programBean.chatType)
                    extras.putString("roomId", programBean.roomId)
                    extras.putInt("chatRoomType", programBean.chatRoomType)
                    extras.putInt("chatType", programBean.chatType)
                    NavigationHelper.navigate("/rft/RftLiveDetailActivity", extras)
                }
            }
            // Both events are posted after every branch, web links included: code 23 for type 2,
            // 22 for any other type.
            if (2 == type) {
                EventBus.getDefault().post(AddCountEvent(programBean.id, 23, 0))
                EventBus.getDefault().post(AddIntegralEvent(programBean.id, 23, 0))
            } else {
                EventBus.getDefault().post(AddCountEvent(programBean.id, 22, 0))
                EventBus.getDefault().post(AddIntegralEvent(programBean.id, 22, 0))
            }
        }
    }

    /**
     * 点播节目item点击
     */

    private fun onVodItemClick(position: Int, data: Any, view: View) {
        // Unchecked cast, so an item that is not a ProgramBean throws ClassCastException.
        val programBean = data as ProgramBean
        // A program with isLiving 1 opens the live detail screen by channel; any other value opens
        // the flavor-specific detail path from AppFlavorConfig with id, cover, name and share url.
        if (1 == programBean.isLiving) {
            val extras = Bundle()
            extras.putString("channelId", programBean.channelId)
            extras.putString("roomId", programBean.roomId)
            extras.putInt("chatRoomType", programBean.chatRoomType)
            extras.putInt("chatType", programBean.chatType)
            extras.putInt("RTFType", programType)
            NavigationHelper.navigate("/rft/RftLiveDetailActivity", extras)
        } else {
            val extras = Bundle()
            extras.putString("channelId", programBean.channelId)
            extras.putString("programId", programBean.id)
            extras.putString("programCover", programBean.cover)
            extras.putInt("RTFType", programType)
            extras.putString("programName", programBean.programName)
            extras.putString("share_url", programBean.shareUrl)
            extras.putString("roomId", programBean.roomId)
            extras.putInt("chatRoomType", programBean.chatRoomType)
            extras.putInt("chatType", programBean.chatType)
            NavigationHelper.navigate(AppFlavorConfig.getProgramDetailPath(programType), extras)
        }
        // Only a count event is posted here, unlike live clicks, which also post an integral
        // event.
        if (2 == programType) {
            // 统计收听
            EventBus.getDefault().post(AddCountEvent(programBean.id, 27, 0))
        } else {
            // 统计收看
            EventBus.getDefault().post(AddCountEvent(programBean.id, 26, 0))
        }
    }


    /**
     * Retry for the vod empty view: reloads page 1 with whichever layout isCategory currently
     * selects.
     */
    private fun onVodLayoutClick(view: View) {
        if (1 == isCategory) {
            requestVodClassification(1)
        } else {
            requestVodNoCategory(1)
        }
    }

    private var liveLoadFailed = false
    private var vodLoadFailed = false

    private val overScrollDisabler = ViewTreeObserver.OnScrollChangedListener {
        if (::mRefreshLayout.isInitialized) {
            mRefreshLayout.setEnableOverScrollDrag(false)
        }
    }

    /**
     * 更新empty状态
     */

    private fun updateEmptyState(ifHaveList: Boolean) {
        // Copied into locals so the smart casts after the null check hold for these mutable
        // fields.
        val liveAdapter = liveAdapter
        val vodProgramAdapter = vodProgramAdapter
        val vodCategoryAdapter = vodCategoryAdapter
        // Until a live result and a vod setup have both built the adapters, the page gets error
        // type 1 and no counts are checked.
        if (liveAdapter == null || vodProgramAdapter == null || vodCategoryAdapter == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        // Only a completely empty page changes emptyView; if any list has items, the caller's
        // state stays. ifHaveList gives type 9 after a successful vod response and type 1 after a
        // failure.
        if (liveAdapter.itemCount == 0 && vodProgramAdapter.itemCount == 0 && vodCategoryAdapter.itemCount == 0) {
            if (ifHaveList) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT)
            } else {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            }

        }
    }

    /**
     * A failed live list still asks whether vod has categories, and a failed category check falls
     * back to the uncategorised list. Only other failures end the refresh and update the empty
     * state.
     */
    override fun handleError(isStatusError: Boolean, className: String, code: Int, info: String?) {
        if (className.equals(RequestRTFLiveListLogic::class.java.name, true)) {//直播收听数据获取失败
            if (!liveLoadFailed) {
                liveLoadFailed = true
            }
            requestVodIsClassification()
        } else if (className.equals(RequestVodIsCategoryLogic::class.java.name, true)) {//点播分类数据获取失败
            if (!vodLoadFailed) {
                vodLoadFailed = true
            }
            setupVodAdapter()
            // Falls back to the uncategorised request, starting at page 1.
            requestVodNoCategory(1)
        } else {
            updateEmptyState(false)
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.finishRefresh()
        }
    }

    override fun handleLiveListResult(result: LiveListResult?) {
        // Starts the next link of the chain, the category check, before touching any views.
        requestVodIsClassification()
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (2 == programType) {
            tvTitle.setText(R.string.rft_broadcast_channel)
        } else {
            tvTitle.setText(R.string.rft_tv_channel)
        }
        liveListResult = result
        // liveListResult must be set first because setupLiveAdapter reads its list size; a null
        // result or list throws here.
        setupLiveAdapter()
        liveAdapter!!.setData(true, liveListResult!!.list)
        // The title and the list are shown or hidden together, depending on whether any live
        // channels came back.
        if (liveAdapter!!.itemCount > 0) {
            liveRecyclerView.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
        } else {
            liveRecyclerView.visibility = View.GONE
            tvTitle.visibility = View.GONE
        }
        mRefreshLayout.resetNoMoreData()
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }

    override fun handleVodProgramList(result: VodProgramListResult?) {
        RtfListViewUpdater.handleVodProgramList(this, result)
    }

    override fun handleChoiceListResult(result: ChoiceListResult?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // The response's pageNum becomes the shared pageIndex that load-more increments, and only
        // page 1 passes true to setData.
        val list = result!!.list
        pageIndex = result.pageNum
        vodProgramAdapter!!.setData(pageIndex == 1, list)
        // ll_vod is made visible only here; the category path leaves its visibility unchanged.
        ll_vod.visibility = View.VISIBLE
        if (vodProgramAdapter!!.itemCount > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NO_CONTENT)
        }

        mRefreshLayout?.resetNoMoreData()
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
        // setEnableLoadMore gets false once the last page arrives, e.g. pageNum 3 of pages 3, and true while
        // pages remain.
        if (pageIndex == result.pages) {
            mRefreshLayout?.setEnableLoadMore(false)
        } else {
            mRefreshLayout?.setEnableLoadMore(true)
        }
        updateEmptyState(true)
    }

    override fun handleVodClassificationResult(result: VodProgramBaseResult?) {

        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // Same paging as handleChoiceListResult, applied to the category adapter; a null result
        // throws.
        pageIndex = result!!.pageNum
        vodCategoryAdapter!!.setData(pageIndex == 1, result!!.list)
        if (vodCategoryAdapter!!.itemCount > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NO_CONTENT)
        }
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (pageIndex == result!!.pages) {
            mRefreshLayout.setEnableLoadMore(false)
        } else {
            mRefreshLayout.setEnableLoadMore(true)
        }
        updateEmptyState(true)


    }


    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {
        RtfListViewUpdater.handleLiveProgram(this, response)
    }

    override fun handleEPGResult(response: EPGResult?) {
        RtfListViewUpdater.handleEpgResult(this, response)
    }

    /**
     * Paired with the base class's pause and resume hooks below.
     */
    fun reportChannelLeave() {
        mChannel?.let { StatisticsManager.getInstance().reportChannel(false, it.name) }
    }

    fun reportChannelEnter() {
        mChannel?.let { StatisticsManager.getInstance().reportChannel(true, it.name) }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * 初始化点播节目list
     */
    private fun setupVodAdapter() {
        // Both vod adapters are recreated on every call, which drops earlier pages. isCategory 1
        // gives a vertical list with dividers; any other value gives a two-column grid with 5dp
        // spacing.
        vodCategoryAdapter = VodCategoryAdapter(context)
        vodCategoryAdapter!!.setProgramType(programType)
        vodProgramAdapter = ProgramListAdapter(context)
        if (1 == isCategory) {
            vodRecyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // A decoration is added only while none exists, so repeated setups after refreshes
            // never stack dividers or spacing.
            if (vodRecyclerView.itemDecorationCount == 0) {
                vodRecyclerView.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(hostActivity).sizeResId(R.dimen.dimen0_5).colorResId(R.color.theme_small_bg_color).build()
                )
            }
            vodRecyclerView.adapter = vodCategoryAdapter
        } else {
            vodRecyclerView.layoutManager = GridLayoutManager(context, 2).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            if (vodRecyclerView.itemDecorationCount == 0)
                vodRecyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp(5f)))
            vodRecyclerView.adapter = vodProgramAdapter
        }
        vodRecyclerView.visibility = View.VISIBLE
        // Only the program adapter gets a click listener here.
        vodProgramAdapter?.setOnItemClickListener { position: Int, data: Any, view: View ->
            onVodItemClick(position, data, view)
        }
    }


    /**
     * 初始化直播adapter
     *
     */

    private fun setupLiveAdapter() {
        liveAdapter = LiveProgramAdapter(context)
        liveRecyclerView.adapter = liveAdapter
        // Four or more channels use a horizontally scrolling two-row grid (5 channels fill columns
        // of 2, 2 and 1); fewer stay in a single row.
        if (liveListResult!!.list.size >= 4) {
            liveRecyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        } else {
            liveRecyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        liveAdapter?.setOnItemClickListener { position: Int, data: Any?, view: View ->
            onLiveItemClick(position, data, view)
        }
    }

    private fun onLiveItemClick(position: Int, data: Any?, view: View) {
        skipChannelDetail(data as RTFLiveBean, programType)
    }

    fun loadData() {
        // Injection runs first because every request reads programType.
        ARouter.getInstance().inject(this)
        if (presenter == null) {
            presenter = RtfListPresenter(context, this)
        }
        // Error type 2 stays until a callback replaces it; tapping the empty view restarts the
        // whole chain from the live list.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        setupRefreshListener()
        requestLiveList()
        emptyView.setOnLayoutClickListener {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
            requestLiveList()
        }
        // The vod empty view retries only the vod list, not the live list.
        vodEmptyView.setOnLayoutClickListener { onVodLayoutClick(it) }
        // Every scroll change calls setEnableOverScrollDrag(false) on the refresh layout; the isInitialized checks keep
        // it off unbound views.
        if (::scrollView.isInitialized) {
            scrollView.viewTreeObserver.removeOnScrollChangedListener(overScrollDisabler)
            scrollView.viewTreeObserver.addOnScrollChangedListener(overScrollDisabler)
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Runs on every lazy-load resume, repeating injection, listener setup and the full request
        // chain.
        loadData()
        reportChannelEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelLeave()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelEnter()
    }

    /**
     * 刷新
     */

    private fun setupRefreshListener() {
        // Pull to refresh resets pageIndex and restarts from the live list, which reloads the vod
        // part too; load more asks for pageIndex + 1 in the current layout.
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                requestLiveList()
                refreshLayout.resetNoMoreData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (1 == isCategory) {
                    requestVodClassification(pageIndex + 1)
                } else {
                    requestVodNoCategory(pageIndex + 1)

                }
            }
        })
    }


    override fun setPresenter(t: RtfListWrapper.Presenter) {
        presenter = t
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_rft, container, false)
        unbinder = ButterKnife.bind(this, view)
        // The isRegistered guard stops a second registration when the view is recreated;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    /**
     * Requests three items per page, while the uncategorised list uses pageSize.
     */
    fun requestVodClassification(pageIndex: Int) {
        val vodClassificationJson = ChoiceListParams()
        vodClassificationJson.pageNum = pageIndex
        vodClassificationJson.pageSize = 3
        vodClassificationJson.type = programType
        presenter!!.requestVodClassificationList(vodClassificationJson)
    }

    /**
     * 点播回看节目列表
     */
    fun requestVodNoCategory(pageIndex: Int) {
        val vodNoCategoryChoiceParams = ChoiceListParams()
        vodNoCategoryChoiceParams.pageNum = pageIndex
        vodNoCategoryChoiceParams.pageSize = pageSize
        vodNoCategoryChoiceParams.type = programType
        presenter!!.requestVodNoCategoryList(vodNoCategoryChoiceParams)
    }

    /**
     * 是否有分类
     */
    fun requestVodIsClassification() {
        // The answer arrives in handleVodIsClassification.
        val vodClassificationjson = LiveListParams()
        vodClassificationjson.type = programType
        presenter!!.requestVodIsClassification(vodClassificationjson)
    }

    override fun handleVodIsClassification(vodIsCategoryBasesBean: VodIsClassificationResult?) {
        // A null answer ends the chain: no vod adapter is built and no vod page is requested.
        if (vodIsCategoryBasesBean != null) {

            isCategory = vodIsCategoryBasesBean.isCategory
            setupVodAdapter()
            if (1 == isCategory) {
                requestVodClassification(1)
            } else {
                requestVodNoCategory(1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
    }


    override fun onDestroy() {
        // Events stop before the base teardown runs; the presenter is destroyed and cleared
        // afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        // Reacts only when the view is created and visible; a nested fragment also needs a
        // user-visible parent. It then scrolls to the top and calls autoRefresh(100).
        if (viewCreated && isVisible && userVisibleHint) {
            parentFragment?.let {
                if (it.userVisibleHint) {
                    scrollView.scrollTo(0, 0)
                    mRefreshLayout.autoRefresh(100)
                }
            } ?: let {
                scrollView.scrollTo(0, 0)
                mRefreshLayout.autoRefresh(100)
            }
        }
    }

    /**
     * 直播请求
     */
    fun requestLiveList() {
        // Head of the request chain; both handleLiveListResult and handleError continue with the
        // category check.
        val liveListJson = LiveListParams()
        liveListJson.type = programType
        presenter!!.requestLiveList(liveListJson)
    }
}
