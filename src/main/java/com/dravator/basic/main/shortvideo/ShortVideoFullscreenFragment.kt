/*
 * Shows a fullscreen vertical short-video feed for a routed channel, requesting news pages through
 * a presenter whose results return through the inner callback. On refresh, a channel flagged to
 * show sub-channels first fetches its child channel list, which fills a side navigation list that
 * a MotionLayout slides open and shut. When the channel being paged runs out of data and more
 * children remain, a pending flag makes the next load switch to the following child at page 1, so
 * scrolling continues across channels. Paging the feed also highlights the child channel that owns
 * the visible item.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.EmptyLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import floatwindow.FloatWindowManager
import ui.VideoPlayerManager
import uj.PublishChoiceDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/main/ShortVideoFullscreenFragment")
class ShortVideoFullscreenFragment : ShortVideoListFragment() {
    /**
     * Filled from the fragment arguments under the key "channel" by the ARouter injector;
     * onRefresh dereferences it with !!, so it has to be set before the first refresh.
     */
    @Autowired
    @JvmField
    var channel: ChannelBean? = null
    /**
     * These accessors look the view up in rootView (BaseFragment.findViewById) on every read, so
     * they only work while the fragment's view exists.
     */
    val llNavigation: LinearLayout
        get() = findViewById(R.id.llNavigation)
    val ivNavigation: ImageView
        get() = findViewById(R.id.ivNavigation)
    val tvNavigation: TextView
        get() = findViewById(R.id.tvNavigation)
    val rvChildChannel: RecyclerView
        get() = findViewById(R.id.rvChildChannel)
    val motionLayout: MotionLayout
        get() = findViewById(R.id.vvMotionLayout)

    /**
     * Child channels from handleChannelListByCode; when null or empty, handleNoMoreData never
     * advances to another channel.
     */
    var channelList: MutableList<ChannelBean>? = null
    /**
     * Set by handleNoMoreData and consumed by loadMoreIfNeeded, so the next load switches channels
     * instead of requesting another page; every list result clears it first.
     */
    var preNextPending = false
    /**
     * The channel currently being paged; null means the routed channel is being paged.
     */
    var currentChannel: ChannelBean? = null
    var presenter: NewsFragmentWrapper.Presenter? = null
    /**
     * Increased on every channel switch in loadMoreIfNeeded and never read here.
     */
    var switchCount:Int =1

    override fun getLayoutId(): Int {
       return R.layout.fragment_short_video_fullscreen
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Created once, so re-running initData keeps the same presenter and callback.
        if(presenter==null){
            presenter = NewsFragmentPresenter(attachedContext, NewsCallback(), this)
        }
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        findViewById<View>(R.id.ic_back).visibility = View.GONE
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setEnableLoadMore(true)
        rvChildChannel.layoutManager = LinearLayoutManager(attachedContext, RecyclerView.VERTICAL, false)
        // The spacing decoration is added only when none exists, so repeated widget setup does not
        // stack extra gaps.
        if (rvChildChannel.itemDecorationCount == 0) {
            rvChildChannel.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(attachedContext)
                    .size(R.dimen.dimen20)
                    .build()
            )
        }

        emptyLayout.setOnLayoutClickListener { _ -> onLazyLoadResume() }
        // When the motion settles in either end state, the tab's vertical label, arrow rotation
        // and background are swapped to match whether the panel is collapsed or expanded.
        motionLayout.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, i: Int) {
                super.onTransitionCompleted(motionLayout, i)
                if(i==R.id.start_short_video_navigation){
                    tvNavigation.text = "视\n频\n导\n航"
                    ivNavigation.rotation = 0f
                    llNavigation.setBackgroundResource( R.drawable.shape_side_child_channel_navigation_start)
                }else if(i==R.id.end_short_video_navigation){
                    tvNavigation.text = "收\n起"
                    ivNavigation.rotation = 180f
                    llNavigation.setBackgroundResource(R.drawable.ic_short_video_fullscreen_navigation_end2)
                }
            }
        })
    }
    /**
     * Retrying from the empty layout lands here: it sets the empty-layout state, then runs a full
     * refresh.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        onRefresh(refreshLayout!!)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Continues the channel being paged, falling back to the routed channel while
        // currentChannel is null.
        loadNews(currentChannel?:channel)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // With sub-channels shown, news is not requested here; handleChannelListByCode requests it
        // once the child list arrives.
        if (channel!!.isShowSub == 1) {
            val params = ChannelListParams()
            params.setCode(channel!!.alias)
            params.setJsonPath(channel!!.channelInfoJsonPath)
            params.setUseCache(true)
            params.setLongCode(channel!!.longCode)
            presenter!!.requestChannelListByCode(params)
        } else {
            loadNews(channel)
        }
    }

    fun loadNews(channel: ChannelBean?) {
        // Requests page pageNum of the given channel; the result arrives in
        // NewsCallback.handleNewsListResult.
        presenter!!.requestNewsData(false, false, false, channel, pageNum)
    }


    //当前栏目没有更多数据时，切换到下一个子栏目
    fun handleNoMoreData(data: NewsContentResult) {
        // With children, a finished channel ends the feed only when it is the last child. For
        // example, with three children and index 2, noMoreData(true) is called; at index 0, or at
        // -1 when the paged channel is not in the list, the feed stays open and the next channel
        // is loaded.
        if (channelList!=null&&channelList!!.size>0) {
            // A null currentChannel stands for the routed channel, so that is the one looked up.
            val channelIndex = channelList!!.indexOf(if(currentChannel!=null)currentChannel else channel)
            if (data.noMoreData()) {
                if(channelIndex!=-1&&channelIndex == channelList!!.size - 1){
                    noMoreData(true)
                }else{
                    noMoreData(false)
                    preNextPending = true
                    loadMoreIfNeeded()
                }
            } else {
                noMoreData(false)
            }
        } else {
            noMoreData(data.noMoreData())
        }
    }

    /**
     * Without a pending switch this is an ordinary load more. With one, for example children [A,
     * B, C] and currentChannel A, it moves to B, resets pageNum to 1 and requests B's first page.
     */
    override fun loadMoreIfNeeded() {
        Log.e("onPreNextPager","onPreNextPager：")
        if (preNextPending) {
            preNextPending = false
            channelList?.let {
                if(it.size>0){
                    if(currentChannel==null){
                        currentChannel = channel;
                    }
                    val channelIndex = it.indexOf(currentChannel)
                    // A channel with this alias, or one not found in the list, moves to the first
                    // child instead of being looked up by index.
                    if("smallvideo_fullscreen" == currentChannel!!.alias || channelIndex == -1){
                        currentChannel = it[0]
                        Log.e("onPreNextPager","preChannel："+currentChannel!!.name)
                        // The new channel starts from its first page, not the page count reached
                        // in the previous one.
                        pageNum =1
                        switchCount++;//切换栏目次数
                        loadNews(currentChannel)
                    }else if (channelIndex != -1 && channelIndex < it.size - 1) {
                        currentChannel = it[channelIndex + 1]//如果当前栏目没有翻页，获取channelList下一个栏目
                        Log.e("onPreNextPager","preChannel："+currentChannel!!.name)
                        pageNum =1
                        switchCount++;//切换栏目次数
                        loadNews(currentChannel)
                    } else {
                        // No following child exists (last child), so the current
                        // channel is simply paged further.
                        onLoadMore(refreshLayout!!)
                    }
                }
            }
        } else {
            onLoadMore(refreshLayout!!)
        }
    }

    /**
     * Receives the presenter's results; only the news list and the child channel list are acted
     * on, and the other callbacks are empty.
     */
    inner class NewsCallback : NewsFragmentWrapper.View {
        override fun handleStyleCardContents(data: NewsContentResult) {}
        override fun handleBannerResult(resultBean: NewsContentResult) {}
        override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
        }

        override fun handleCancelFollowSubscribe(
            response: CommonResponse,
            params: FollowMediaParams,
        ) {
        }

        override fun handleNewsListResult(data: NewsContentResult?) {
            // Cleared before handleNoMoreData, which may set it again and immediately request the
            // next channel's page.
            preNextPending = false
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            handleNoMoreData(data!!)
            finishRefreshLayout()
            if (data.list != null && data.list.isNotEmpty()) {
                // A refresh replaces the items and jumps to item 0; playback is posted so it runs
                // after the pager has laid out the new first page.
                if (isRefreshing) {
                    currentChannel = null
                    adapter.setList(data.list)
                    viewPager2.setCurrentItem(0, false)
                    viewPager2.post(object : Runnable{
                        override fun run() {
                            playVideoAt(0)
                        }
                    })
                } else {
                    // Load-more results are appended to the existing items.
                    adapter.addData(data.list)
                }
            } else {
                // An empty result shows the empty state only when the feed holds no items at all;
                // on refresh the list is cleared first.
                if (isRefreshing) {
                    currentChannel =null
                    adapter.setList(ArrayList())
                    if (adapter.itemCount == 0) {
                        emptyLayout.setErrorType(EmptyLayout.NO_VIDEO)
                    }
                } else {
                    if (adapter.data.size == 0) {
                        emptyLayout.setErrorType(EmptyLayout.NO_VIDEO)
                    }
                }
            }
        }

        override fun handleAddFollowSubscribe(
            response: CommonResponse,
            params: FollowMediaParams,
        ) {
        }

        override fun handleChannelInfo(response: ChannelInfoResponse?) {
        }

        override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {}

        override fun handleChannelListByCode(data: ChannelListResult?) {
            // The routed channel's news is loaded in both branches; the navigation list and its
            // tab are shown only when children exist.
            channelList = data!!.list
            if (channelList != null && channelList!!.isNotEmpty()) {
                loadNews(channel)
                val publishChoiceDialog = PublishChoiceDialog(channelList)
                publishChoiceDialog.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // A tapped child becomes the routed channel. The base refresh is called
                        // rather than this class's, which would fetch the child list again. The
                        // child's news is then loaded, the child highlighted and the panel
                        // collapsed.
                        channel = channelList!![position]
                        super@ShortVideoFullscreenFragment.onRefresh(refreshLayout!!)
                        VideoPlayerManager.releaseAllVideos()
                        loadNews(channel)
                        publishChoiceDialog.selectPosition(position)
                        motionLayout.transitionToStart()
                    }
                })
                rvChildChannel!!.adapter = publishChoiceDialog
                rvChildChannel!!.visibility = View.VISIBLE
                llNavigation.visibility = View.VISIBLE
            } else {
                loadNews(channel)
                rvChildChannel!!.visibility = View.GONE
                llNavigation.visibility = View.GONE
            }
        }

        override fun handleError(
            isStatusError: Boolean,
            action: String?,
            errorCode: Int,
            message: String?,
        ) {
            finishRefreshLayout()
            if (adapter.data.size == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_VIDEO)
            }
        }
    }

    override fun onPageChanged(position: Int) {
        // Finds the first child whose id matches the visible item's channelId, highlights it and
        // collapses the panel. For example, if the item at position 3 belongs to channels[1], the
        // list selects position 1.
        val channels = channelList
        (adapter)?.let {
            if(!it.data.isEmpty()&&channels!=null){
                val newsItemBean = it.data[position]
                newsItemBean?.let {
                    for (i in channels.indices) {
                        val channel = channels[i]
                        if (StringUtils.equals(newsItemBean.channelId, channel.id)) {
                            val adapter = rvChildChannel!!.adapter as PublishChoiceDialog?
                            if (adapter != null) {
                                adapter.selectPosition(i)
                                motionLayout.transitionToStart()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Any floating window is hidden before the base resume runs.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.hide()
        }
        super.onResume()
    }
}
