/*
 * Shows a paged list of shot items from ShotListPresenter, optionally filtered by a "keyword"
 * argument. loadData reads the keyword, sets up the floating add button and its two sub-buttons,
 * and requests page mPageNum. onRefresh requests page 1 and onLoadMore requests mPageNum+1, while
 * handleShotList copies mPageNum from the response, so the server's page number drives paging. A
 * row tap posts a view-count event and opens the details activity with the shot id. The camera and
 * my-list buttons require login and a bound phone first, and channel enter and leave statistics
 * follow resume and pause.
 */
package com.dravator.basic.me.shot

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import util.ToastHelper

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.params.shot.ListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.shot.ShotBean
import com.dravator.basic.dao.model.response.shot.ShotListResoponse
import com.dravator.basic.dao.presenter.shot.ShotListPresenter
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper
import com.dravator.basic.me.R

import app.support.NavigationHelper
import app.me.adapter.BurstShotAdapter
import news.reporter.BaseAdapter2
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import statistics.StatisticsManager

@Route(path = "/me/videoListFragment")
class VideoListFragment : BaseLRecyclerViewFragment(), ShotListWrapper.View {
    override fun getContentView(): Int {
        return R.layout.fragment_home_shot_list
    }

    private var keyword: String?=null

    /**
     * Set in createAdapter. loadData calls setKeyword on it, so createAdapter must run first.
     */
    private lateinit var adapter: BurstShotAdapter<Any>

    /**
     * Route argument "channel". When it is null, no channel statistics are sent.
     */
    @JvmField
    @Autowired(name= "channel")
    var mChannel: ChannelBean?=null

    @BindView(R.id.iv_add)
    lateinit var ivAdd: ImageView
    @BindView(R.id.iv_creame)
    lateinit var ivCreame: ImageView
    @BindView(R.id.iv_my_lighthouse)
    lateinit var ivMyLightHouse: ImageView

    /**
     * Created on the first requestPage unless setPresenter already supplied one, and released in
     * onDestroy.
     */
    private var presenter: ShotListWrapper.Presenter?=null
    /**
     * Set in onAttach. createAdapter and the click handlers use it, so they need the fragment to
     * be attached.
     */
    private lateinit var activity: Activity

    /**
     * Does not touch mPageNum; only a successful response updates it. For example, if loading page
     * 4 fails while mPageNum is 3, the next load-more asks for page 4 again.
     */
    fun requestPage(page: Int) {
        if (presenter == null) {
            presenter = ShotListPresenter(context, this)
        }
        val params = ListParams()
        params.pageSize = mPageSize
        params.pageNum = page
        params.searchKey = keyword
        presenter!!.requestShotList(params)
    }

    fun reportChannelLeave() {
        val channel = mChannel
        if (channel != null) {
            StatisticsManager.getInstance().trackChannel(false, channel.name)
        }
    }

    fun reportChannelEnter() {
        val channel = mChannel
        if (channel != null) {
            StatisticsManager.getInstance().trackChannel(true, channel.name)
        }
    }

    /**
     * With an empty adapter the empty layout shows NETWORK_ERROR. Otherwise the rows stay and the
     * message is shown as a toast.
     */
    override fun handleError(isStatusError: Boolean, className: String, code: Int, message: String) {
        mEmptyLayout.errorType = EmptyLayout.HIDE_LAYOUT
        mRecyclerView.refreshComplete(mPageSize)
        if (mAdapter.itemCount == 0) {
            mEmptyLayout.errorType = EmptyLayout.NETWORK_ERROR
        } else {
            ToastHelper.show(message)
        }
    }

    /**
     * Load-more stops once pageNum reaches pages; for example, page 3 of 3 ends it. An empty
     * result gives NO_CONTENT without a keyword and 17 with one.
     */
    override fun handleShotList(resoponse: ShotListResoponse) {
        mPageNum = resoponse.pageNum
        mAdapter.updateData(mPageNum == 1, resoponse.list)
        mEmptyLayout.errorType = EmptyLayout.HIDE_LAYOUT
        mRecyclerView.refreshComplete(mPageSize, resoponse.pages)
        mRecyclerView.setNoMore(mPageNum >= resoponse.pages)
        if (mAdapter.itemCount == 0) {
            mEmptyLayout.errorType = if (TextUtils.isEmpty(keyword)) EmptyLayout.NO_CONTENT else 17
        }
    }

    /**
     * The camera and my-list buttons require a user id first, or they open login. Next they
     * require a bound phone, or they open the bind-phone page. Only then do they start the target
     * screen.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == ivCreame.id || v.id == ivMyLightHouse.id) {
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isPhoneBound) {
                    if (v.id == ivCreame.id) {
                        CreateShotActivity.startAction(activity)
                    } else if (v.id == ivMyLightHouse.id) {
                        MyShotListActivity.startAction(activity)
                    }
                } else {
                    NavigationHelper.startPage("/me/bindPhone")
                }
            } else {
                NavigationHelper.startLogin(mContext)
            }
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        // Reads the bean from the adapter data by position and ignores the item parameter.
        val shotBean = mAdapter.data[position] as ShotBean
        // 统计浏览数
        EventBus.getDefault().post(AddCountEvent(shotBean.id, 47, 0))

        // This path matches ShotDetailsActivity's route, and its injector reads the "SHOT_ID"
        // extra.
        ARouter.getInstance().build("/me/ShotDetailActivity")
            .withString("SHOT_ID", shotBean.id)
            .navigation()
    }


    override fun loadData() {
        if (arguments != null) {
            // Defaults to "". newInstance supplies an empty bundle, so the keyword becomes "" and
            // the add button is shown.
            keyword=arguments!!.getString("keyword","")
        }
        setupHeaderViews()
        if(TextUtils.isEmpty(keyword)){
            ivAdd.visibility=View.VISIBLE
        }else{
            adapter.setKeyword(keyword)
            ivAdd.visibility = View.INVISIBLE
        }
        mEmptyLayout.errorType = EmptyLayout.NETWORK_LOADING
        requestPage(mPageNum)
        // Any scroll state change hides both sub-buttons. The add button shows only while
        // scrolling is idle and there is no keyword.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                ivCreame.visibility = View.GONE
                ivMyLightHouse.visibility = View.GONE
                if (TextUtils.isEmpty(keyword)) {
                    ivAdd.visibility = if (newState == RecyclerView.SCROLL_STATE_IDLE) View.VISIBLE else View.GONE
                } else {
                    ivAdd.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun createAdapter(): BaseAdapter2<*, *> {
        adapter = BurstShotAdapter<Any>(activity)
        adapter.setDefaultItemType(3)
        return adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity throws ClassCastException here.
        activity = context as Activity
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Both resume hooks report a channel enter, and onPauseLoaded reports the matching leave.
        reportChannelEnter()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelLeave()
    }

    override fun onRefresh() {
        mPageNum = 1
        requestPage(1)
    }

    override fun onLoadMore() {
        // Requests the page after the last one the server confirmed.
        requestPage(mPageNum + 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun setPresenter(presenter: ShotListWrapper.Presenter) {
        this.presenter = presenter
    }

    private fun setupHeaderViews() {
        if (AppThemeInstance.getInstance().themeType == 0) {
            ivAdd.setImageResource(R.mipmap.ic_politic_add_blue)
        } else {
            ivAdd.setImageResource(R.mipmap.ic_politic_add_red)
        }
        ivAdd.setOnClickListener { view -> onAddClick(view) }
        ivCreame.setOnClickListener(this)
        ivMyLightHouse.setOnClickListener(this)
    }

    private fun onAddClick(view: View) {
        // Each tap flips each sub-button between visible and gone on its own.
        ivCreame.visibility = if (ivCreame.visibility == View.GONE) View.VISIBLE else View.GONE
        ivMyLightHouse.visibility = if (ivMyLightHouse.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(): VideoListFragment {
            val args = Bundle()
            val fragment = VideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
