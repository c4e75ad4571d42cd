/*
 * Shows a channel's news items as a vertical, card-styled ViewPager2 feed that loads more pages as
 * the user nears the end and auto-plays video cards. The channel comes from the "channel"
 * argument. newsPresenter delivers list pages to handleNewsListResult, which filters them into
 * torviLixAdapter. shortVideoPresenter delivers per-item detail and praise results to the inner
 * ShortVideoView, which stores details in detailCache keyed by item id and passes the selected
 * card's detail to the host through commentCallback. Page changes and lifecycle callbacks release,
 * pause, resume or start the shared video player, touching it only when its play tag equals
 * videoPlayerTag.
 */
package app.torvilix

import adapter.FlyCardAdapter
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.ActivityResults
import app.permission.BaseViewBindingFragment
import app.api.CollectionCache
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.widget.media.SwitchDetailActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.databinding.FragmentTorviLixListBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import app.comment2.CommentDialog3
import app.support.NavigationHelper
import app.support.ShareManager
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import statistics.StatisticsManager
import transformer.CardPageTransformer
import ui.PlayerSwitchHelper
import ui.VideoPlayerManager
import vp.LoadStateHelper

open class TorviLixListFragment : BaseViewBindingFragment<FragmentTorviLixListBinding>(), NewsFragmentWrapper.View {
    /**
     * Read lazily from the "channel" argument; when it is null, loadChannelData sends no request.
     */
    private val channelBean: ChannelBean? by lazy { arguments?.getParcelable("channel") }
    /**
     * Reports list results back to this fragment through the NewsFragmentWrapper.View methods
     * below.
     */
    private val newsPresenter: NewsFragmentPresenter by lazy { NewsFragmentPresenter(context, this) }
    private val shortVideoView: ShortVideoView by lazy { ShortVideoView() }
    /**
     * Detail and praise requests go through this presenter, and their results arrive in
     * shortVideoView, not in the fragment itself.
     */
    private val shortVideoPresenter: NewsShortVideoFragmentPresenter by lazy { NewsShortVideoFragmentPresenter(context, shortVideoView) }
    /**
     * Keyed by item id. A key mapped to null means a detail request is in flight, because openItem
     * stores null before requesting. So containsKey, not a null check, is what stops a second
     * request for the same item.
     */
    private val detailCache: HashMap<String, Any?> by lazy { HashMap() }
    /**
     * Page numbers start at 1. loadNextPage increments this before requesting, and
     * handleNewsListResult treats pageIndex == 1 as the first load.
     */
    private var pageIndex = 1
    /**
     * The adapter gets the player tag and a handler for a clicked player view and its url. The
     * handler sets playbackPaused and opens SwitchDetailActivity with a shared-element transition
     * named "view". On RESULT_OK it restores the player's state, resumes playback and only then
     * releases PlayerSwitchHelper.
     */
    private val torviLixAdapter by lazy {
        FlyCardAdapter(videoPlayerTag) { player, url ->
            playbackPaused = true
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, player, "view"
            )
            val params = arrayOf(
                "url" to url
            )
            ActivityResults.launchForResult(
                this,
                requireActivity().intentFor<SwitchDetailActivity>(*params),
                activityOptions
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    PlayerSwitchHelper.restorePlayState(player)
                    player.resumePlayback()
                    PlayerSwitchHelper.release()
                }

            }
        }
    }

    /**
     * True while a next-page request is pending. loadNextPage refuses to start another, and any
     * list result clears it.
     */
    private var loadingMore = false

    /**
     * Only one dialog is kept; showCommentDialog dismisses the previous one before creating a new
     * one.
     */
    private var commentDialog: CommentDialog3? = null

    /**
     * Set by the host through setCommentCallback. It receives the current card's cached detail
     * (ArticleDetailResult, MediaBean or null), or a bare Any() when onResumeLoaded finds no
     * cards.
     */
    private var commentCallback: ((Any?) -> Unit)? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The lambda given to setOnItemClickListener opens the item at the clicked position through
        // NavigationHelper.openNews.
        torviLixAdapter.setOnItemClickListener { adapter, view, position ->
            NavigationHelper.openNews(
                context,
                torviLixAdapter.getItem(position)
            )
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Pages vertically and keeps two pages laid out on each side, so neighbouring cards exist
        // for CardPageTransformer.
        viewBinding.viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 2
            setPageTransformer(CardPageTransformer())
            adapter = torviLixAdapter
            (getChildAt(0) as? RecyclerView)?.let {
                val dp96 = SizeUtils.dp2px(96f)
                val dp20 = SizeUtils.dp2px(20f)
                it.clipToPadding = false
                it.setPadding(0, dp96, 0, dp20)
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Starting at -1 makes the first selection always count. A repeated selection of
                // the same position is ignored.
                private var currentPage = -1
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Waits until the scroll settles. With 20 items, current item 16 gives 20 - 16
                    // = 4 < 5, so the next page is requested; item 15 gives 5, so it is not.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (torviLixAdapter.itemCount - viewBinding.viewPager2.currentItem < 5) {
                            loadNextPage()
                        }
                        autoPlayCurrent()
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (currentPage != position) {
                        currentPage = position
                        // Releases whatever video is playing before the new card is opened; the
                        // settled scroll then calls autoPlayCurrent for the selected card.
                        VideoPlayerManager.releaseAllVideos()
                        val item = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem)
                        openItem(
                            item.contentId,
                            item.id,
                            item.contentType
                        )
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        val videoManager = VideoPlayerManager.getVideoManager()
        // Remembered so onResume can continue the same video instead of restarting playback.
        wasPlayingOnPause = videoManager.isPlaying()
        // Pauses only when the video is playing, the pause was not caused by this fragment opening
        // SwitchDetailActivity, that activity is not on top, and the shared player belongs to this
        // fragment's tag.
        if (wasPlayingOnPause
            && !playbackPaused
            && !isSwitchDetailOnTop()
            && TextUtils.equals(
                videoManager.getPlayTag(),
                videoPlayerTag
            )
        ) {
            VideoPlayerManager.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        playbackPaused = false
        // Resumes only this fragment's own video that was playing at pause time. In every other
        // case it asks the current card to start playing.
        if (wasPlayingOnPause
            && !isSwitchDetailOnTop()
            && TextUtils.equals(
                VideoPlayerManager.getVideoManager().getPlayTag(),
                videoPlayerTag
            )
        ) {
            VideoPlayerManager.onResume()
        } else {
            autoPlayCurrent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tag check leaves a player owned by another screen untouched.
        if (VideoPlayerManager.getVideoManager().getPlayTag() == videoPlayerTag) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onBackPressed(): Boolean {
        // Leaving a full-screen player takes priority; returning true consumes the back press.
        val isFull = VideoPlayerManager.backFromWindowFull(context)
        if (isFull) {
            return true
        }
        return super.onBackPressed()
    }

    private var wasPlayingOnPause = false
    /**
     * Set when a card opens SwitchDetailActivity, so onPause then skips pausing the player.
     */
    private var playbackPaused = false

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        // The host is told as soon as loading finishes. With no cards it gets a bare Any();
        // otherwise it gets the current card's detail, but only if that id is already in
        // detailCache.
        if (torviLixAdapter.itemCount <= 0) {
            commentCallback?.invoke(Any())
        } else {
            notifyDetailReady(torviLixAdapter.getItem(viewBinding.viewPager2.currentItem).id)
        }
    }

    private fun loadNewsDetail() {
        // The guard keeps getItem from running on an empty adapter. After the first page arrives,
        // the selected card (normally position 0) is opened.
        if (torviLixAdapter.itemCount == 0) return
        val item = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem)
        openItem(
            item.contentId,
            item.id,
            item.contentType
        )
    }

    private fun loadChannelData() {
        channelBean?.let {
            // Requests the current pageIndex for the channel; with no channel, emptyLoad.showEmpty()
            // is called instead.
            newsPresenter.requestNewsData(false, false, false, it, pageIndex)
        } ?: emptyLoad.showEmpty()
    }

    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        // A retry from the empty layout and the first lazy load both request the current page and
        // show the loading state.
        loadChannelData()
        emptyLoad.showLoading()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadChannelData()
        emptyLoad.showLoading()
    }

    override fun getEmptyLoadX(): LoadStateHelper {
        // Builds the empty layout on rlEmpty; the lambda passed to h calls onClickEmptyLayout.
        return LoadStateHelper.builder().wrap(viewBinding.rlEmpty)
            .setOnEmptyClickListener { onClickEmptyLayout() }
            .build()
    }

    private val videoPlayerTag: String
        get() = channelBean?.alias ?: hashCode().toString()

    override fun handleNewsListResult(result: NewsContentResult?) {
        super.handleNewsListResult(result)
        // Clearing this first lets a later loadNextPage run even when this page turns out empty.
        loadingMore = false
        emptyLoad.showContent()
        val filtered = result?.list?.let { list ->
            ArrayList<NewsItemBean>().also { items ->
                for (bean in list) {
                    // For channelType 2, only mListpattern 10 is kept. Otherwise an item is kept
                    // if it has contentType 1 or 11 with mListpattern 1, or is a video with
                    // mListpattern 10. For example, a non-video contentType 1 item with
                    // mListpattern 10 is dropped.
                    val supported = if (channelBean != null && channelBean!!.channelType == 2)
                        bean.mListpattern == 10
                    else
                        (bean.contentType == 1 && bean.mListpattern == 1)
                            || (bean.contentType == 11 && bean.mListpattern == 1)
                            || (bean.isVideo && bean.mListpattern == 10)
                    if (supported) {
                        items.add(bean)
                    }
                }
            }
        }
        if (filtered.isNullOrEmpty()) {
            // An empty first page or a null result calls emptyLoad.showEmpty(). An empty later page
            // just returns, and pageIndex stays at the page just requested.
            if (result == null || pageIndex == 1) {
                emptyLoad.showEmpty()
            }
            return
        }
        // The first page goes to setList, then the current card is opened and asked to play. With five
        // or fewer cards the user cannot scroll near the end, so the next page is fetched at once.
        // For example, 3 cards lead to a request for page 2.
        if (pageIndex == 1) {
            torviLixAdapter.setList(filtered)
            loadNewsDetail()
            autoPlayCurrent()
            if (filtered.size <= 5) {
                loadNextPage()
            }
        } else {
            // Later pages are passed to addData.
            torviLixAdapter.addData(filtered)
        }
        // Deferred so the page transform runs after the new cards have been laid out.
        requestPageTransformLater()
    }

    private fun autoPlayCurrent() {
        if (torviLixAdapter.itemCount == 0) return
        // Only video cards are notified. Posting lets the notify with payload 999 run after the
        // pager has settled on currentItem.
        if (torviLixAdapter.data[viewBinding.viewPager2.currentItem].isVideo) {
            viewBinding.viewPager2.post {
                torviLixAdapter.notifyItemChanged(viewBinding.viewPager2.currentItem, 999)
            }
        }
    }

    override fun handleError(
        isStatusError: Boolean,
        logicName: String?,
        errCode: Int,
        message: String?
    ) {
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
    }

    /**
     * 判断当前栈顶 Activity 是否为 SwitchDetailActivity
     */
    fun isSwitchDetailOnTop(): Boolean {
        // Reads the top activity of the most recent task and compares its class name with
        // SwitchDetailActivity.
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo: List<ActivityManager.RunningTaskInfo> =
            activityManager.getRunningTasks(1)
        val topActivity: ComponentName? = runningTaskInfo[0].topActivity
        val name: String = topActivity!!.className
        return name == SwitchDetailActivity::class.java.name
    }

    private fun loadNextPage() {
        // 防御
        if (loadingMore) return
        // The page number advances before the request, so the handler sees the page it asked for.
        pageIndex++
        loadingMore = true
        newsPresenter.requestNewsData(
            false,
            false,
            false,
            channelBean,
            pageIndex
        )
    }

    fun toPageInfo(detailResult: ArticleDetailResult?): PageInfoBean {
        // A null detail yields a PageInfoBean with no fields set.
        val pageInfo = PageInfoBean()
        if (detailResult != null) {
            pageInfo.contentType = detailResult.contentType
            pageInfo.contentId = detailResult.id
            pageInfo.title = detailResult.title
            pageInfo.url = detailResult.url
            pageInfo.pubTime = detailResult.publishTime
            pageInfo.channelId = detailResult.channelId
            pageInfo.channelName = detailResult.channelName
        }
        return pageInfo
    }

    fun toPageInfoOfMedia(detailResult: MediaBean?): PageInfoBean {
        // Copies the same fields as toPageInfo, but from a MediaBean.
        val pageInfo = PageInfoBean()
        if (detailResult != null) {
            pageInfo.contentType = detailResult.contentType
            pageInfo.contentId = detailResult.id
            pageInfo.title = detailResult.title
            pageInfo.url = detailResult.url
            pageInfo.pubTime = detailResult.publishTime
            pageInfo.channelId = detailResult.channelId
            pageInfo.channelName = detailResult.channelName
        }
        return pageInfo
    }

    fun showCommentDialog() {
        commentDialog?.let {
            it.dismiss()
            commentDialog = null
        }
        val item = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem)
        // The detail may be missing, or null while its request is in flight. In that case the
        // dialog gets isComment 0, isShield 1 and a null pageInfo.
        val detail = detailCache[item.id]
        var isComment = 0
        var isShield = 1
        var pageInfo: PageInfoBean? = null
        var commentCount = 0
        if (detail is ArticleDetailResult) {
            isComment = detail.isComment
            isShield = detail.isShield
            pageInfo = toPageInfo(detail)
            commentCount = detail.commentCount
        } else if (detail is MediaBean) {
            isComment = detail.isComment
            isShield = detail.isShield
            pageInfo = toPageInfoOfMedia(detail)
            commentCount = detail.commentCount
        }
        commentDialog = CommentDialog3.newInstance(item.id, isComment, isShield, pageInfo)
        // Each change adds addedCount to commentCount, which this dialog instance captures
        // starting at the cached detail's count. The total is written into the cached detail and
        // sent to the host. For example, two +1 changes add 2 to it.
        commentDialog!!.setDismissListener { addedCount ->
            commentCount += addedCount
            if (detail is ArticleDetailResult) {
                detail.commentCount = commentCount
            } else if (detail is MediaBean) {
                detail.commentCount = commentCount
            }
            notifyDetailReady(item.id)
        }
        commentDialog!!.showDialog(childFragmentManager)
    }

    fun togglePraise() {
        val item = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem)

        // Subscribe content uses the media praise calls and the PRAISED_SUB_NEWS state; other
        // content uses the news calls and PRAISED_NEWS. A state of 1 counts as already praised, so
        // the praise is removed. Only adding a praise also sends AddCountEvent and
        // AddIntegralEvent with type 2 through EventBus.getDefault().post.
        if (NewsItemBean.isSubscribe(item.contentType)) {
            val params = AddPraiseParams().apply {
                contentId = item.id
            }
            if (CollectionCache.getInstance()
                    .containsId(CollectionCache.PRAISED_SUB_NEWS, item.id) == 1
            ) {
                shortVideoPresenter.mediaDelPraise(params)
            } else {
                shortVideoPresenter.mediaAddPraise(params)
                EventBus.getDefault().post(AddCountEvent(item.id, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(item.id, 0, 2))
            }
        } else {
            val params = NewsAddPraiseParams().apply {
                id = item.id
            }
            if (CollectionCache.getInstance().containsId(CollectionCache.PRAISED_NEWS, item.id) == 1) {
                shortVideoPresenter.cancelPraise(params)
            } else {
                shortVideoPresenter.addPraise(params)
                EventBus.getDefault().post(AddCountEvent(item.id, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(item.id, 0, 2))
            }
        }
    }

    /**
     * 在 viewPager2 布局之后调用 requestTransform()
     */
    fun requestPageTransformLater() {
        // Posting defers requestTransform until after the pending layout pass.
        viewBinding.viewPager2.post {
            viewBinding.viewPager2.requestTransform()
        }
    }

    /**
     * openItem 函数介绍
     * 1. 发送当前 Item 的曝光统计事件
     * 2. 未缓存时加载Detail数据，缓存到 [detailCache]
     * 3. 已缓存时通过回调通知此 Item 的 Detail 数据
     */
    private fun openItem(contentId: String, id: String, contentType: Int) {
        // Count and integral events with type 0 are sent every time a card is opened, cached or
        // not.
        EventBus.getDefault().post(AddCountEvent(contentId, contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(contentId, contentType, 0))
        if (!detailCache.containsKey(id)) {
            // The null placeholder marks the request as in flight, so swiping back before the
            // result arrives does not request again.
            detailCache[id] = null
            if (NewsItemBean.isSubscribe(contentType)) {
                val mediaParams = MediaContentDetailParams().apply {
                    this.contentId = id
                    cId = contentId
                }
                shortVideoPresenter.requestMediaDetail(mediaParams)
            } else {
                val detailParams = NewsDetailParams().apply {
                    this.id = id
                    this.contentType = contentType
                }
                shortVideoPresenter.requestNewsDetailResult(detailParams)
            }
        } else {
            notifyDetailReady(id)
        }
    }

    /**
     * 通过回调通知此 Item 的 Detail 数据
     */
    private fun notifyDetailReady(id: String) {
        // Unknown ids are ignored. An id whose request is in flight passes null to the host.
        if (detailCache.containsKey(id)) {
            commentCallback?.invoke(detailCache[id])
        }
    }

    open fun setCommentCallback(callback: (Any?) -> Unit) {
        // Replaces any earlier callback; only one receiver is kept.
        this.commentCallback = callback
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(stateEvent: StateEvent) {
        // praiseState 0 maps to a cancel, and any other value to an add. Both reuse
        // ShortVideoView's handlers with a null bean, so the cache and the host update without a
        // request.
        handleNewsPraise(stateEvent.id, stateEvent.praiseState)
    }

    fun handleNewsPraise(id: String, praiseState: Int) {
        if (praiseState == 0) {
            shortVideoView.handleCancelPraise(null, NewsAddPraiseParams().apply {
                this.id = id
            })
        } else {
            shortVideoView.handleAddPraise(null, NewsAddPraiseParams().apply {
                this.id = id
            })
        }
    }

    open fun share() {
        // Shares only once the detail has loaded. Nothing happens while the request is in flight
        // or when no request was made.
        val id = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem).id
        if (detailCache.containsKey(id)) {
            val detail = detailCache[id]
            if (detail is ArticleDetailResult) {
                ShareManager.getInstance().share(activity, ShareInfo.getShareInfo(detail), false)
            } else if (detail is MediaBean) {
                ShareManager.getInstance().share(activity, ShareInfo.getShareInfo(detail), false)
            }
        }
    }

    /**
     * 接收点赞与详情结果，更新 [detailCache]
     */
    inner class ShortVideoView : NewsShortVideoFragmentWrapper.View {
        override fun handleBannerResult(result: NewsContentResult?) {
        }

        override fun handleError(
            isStatusError: Boolean,
            logicName: String?,
            errCode: Int,
            message: String?
        ) {
        }

        override fun setPresenter(presenter: NewsShortVideoFragmentWrapper.Presenter?) {
        }

        override fun handleNewsDetailResult(result: NewsDetailResult?) {
            // The result is cached under its own id. The host is notified only if that id is still
            // the selected card, since the user may have swiped on before the result arrived.
            val articleDetailResult = result?.articleDetailResult
            val id = articleDetailResult?.id ?: ""
            detailCache[id] = articleDetailResult
            val item = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyDetailReady(item.id)
            }
        }

        override fun handleNewsListResult(result: NewsContentResult?) {
        }

        override fun handleFollowMedia(
            response: CommonResponse?,
            followMediaParams: FollowMediaParams?
        ) {
        }

        override fun handleMediaDetail(result: MediaBean?) {
            // Same caching rule as handleNewsDetailResult, applied to a MediaBean.
            val id = result?.id ?: ""
            detailCache[id] = result
            val item = torviLixAdapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyDetailReady(item.id)
            }
        }

        override fun handleAddPraise(
            praiseBean: NewsPraiseBean?,
            newsAddPraiseParams: NewsAddPraiseParams?
        ) {
            // Only cached ArticleDetailResult entries are updated. The new praiseCount comes from
            // addPraise(true), then the host is notified and the praise is reported to
            // StatisticsManager.
            newsAddPraiseParams?.id?.let { id ->
                detailCache[id]?.let { data ->
                    if (data is ArticleDetailResult) {
                        data.isPraise = 1
                        data.praiseCount = data.addPraise(true)
                        notifyDetailReady(id)
                        StatisticsManager.getInstance().reportPraise(data.id, data.title, data.url, data.channelId, data.channelName)
                    }
                }
            }
        }

        override fun handleCancelPraise(
            praiseBean: NewsPraiseBean?,
            newsAddPraiseParams: NewsAddPraiseParams?
        ) {
            // Reverses handleAddPraise for an ArticleDetailResult. Nothing is reported to
            // statistics on cancel.
            newsAddPraiseParams?.id?.let { id ->
                detailCache[id]?.let { data ->
                    if (data is ArticleDetailResult) {
                        data.isPraise = 0
                        data.praiseCount = data.addPraise(false)
                        notifyDetailReady(id)
                    }
                }
            }
        }

        override fun handleAddCollect(
            newsCollectBean: NewsCollectBean?,
            id: String?
        ) {
        }

        override fun handleCancelCollect(
            newsCollectBean: NewsCollectBean?,
            id: String?
        ) {
        }

        override fun handleMediaAddPraise(praiseBean: NewsPraiseBean?) {
            // Keyed by the id in praiseBean rather than in request params, and only MediaBean
            // entries are updated.
            praiseBean?.id?.let { id ->
                detailCache[id]?.let { data ->
                    if (data is MediaBean) {
                        data.isPraise = 1
                        data.praiseCount = data.addPraise(true)
                        notifyDetailReady(id)
                        StatisticsManager.getInstance().reportPraise(data.id, data.title, data.url, data.channelId, data.channelName)
                    }
                }
            }
        }

        override fun handleMediaDelPraise(praiseBean: NewsPraiseBean?) {
            // Reverses handleMediaAddPraise for a cached MediaBean, without a statistics report.
            praiseBean?.id?.let { id ->
                detailCache[id]?.let { data ->
                    if (data is MediaBean) {
                        data.isPraise = 0
                        data.praiseCount = data.addPraise(false)
                        notifyDetailReady(id)
                    }
                }
            }
        }

        override fun handleMediaAddCollect(response: CommonResponse?, id: String?) {
        }

        override fun handleMediaDelCollect(response: CommonResponse?, id: String?) {
        }

        override fun handleOtherSiteInfo(result: OtherSiteResult?, id: String?) {
        }
    }
}
