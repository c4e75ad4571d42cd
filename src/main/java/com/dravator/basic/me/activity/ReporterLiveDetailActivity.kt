/*
 * Shows one reporter live cast full screen in a video player that also carries danmaku comments,
 * praise, collect, share and a switch between recorded segments. Data arrives either as a
 * MediaBean parcelable extra or as an id, from which requestLiveDetail asks the presenter for
 * details. Both paths end in bindLiveState, which picks what to play from castState and starts
 * fetching danmaku. The presenter answers through the handle* callbacks, and handleDanmukuList
 * pages through comments, then polls every 10 seconds through danmakuHandler. mediaBean,
 * liveMediaBeanId, records and playingUrl are state shared with the click handlers, so most clicks
 * only work once bindLiveState has run.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ClickUtil
import utils.DensityUtils
import util.ToastHelper

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.media.XYReporterLiveVideoPlayer
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse
import com.dravator.basic.dao.presenter.user.ReporterLivePresenter
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.R2

import util.ImageLoader
import app.support.NavigationHelper
import app.support.ShareManager

import app.user.UserManager

import app.me.adapter.LiveSwitchAdapter

import org.greenrobot.eventbus.EventBus

@Route(path = "/me/ReporterLiveDetailActivity")
class ReporterLiveDetailActivity : BaseActivity<ReporterLivePresenter>(), ReporterLiveWrapper.View,
    View.OnClickListener {
    /**
     * Cast id, used as castId for comments and as contentId for praise and collect; once a
     * MediaBean is known it is replaced by that bean's id.
     */
    @JvmField
    @Autowired(name = "live_media_bean_id")
    var liveMediaBeanId: String? = null

    @JvmField
    var mediaBean: MediaBean? = null

    /**
     * Recorded segments, set only when castState is 5; more than one enables the switch button and
     * dialog.
     */
    var records: List<LiveRecordBean>? = null

    @BindView(R2.id.videoPlayer)
    lateinit var videoPlayer: XYReporterLiveVideoPlayer
    /**
     * Next danmaku page to request; it starts at 1 in initView2, grows after each full page of ten
     * and is never reset, so polling resumes from the last page reached, re-reading a part page.
     */
    var pageNum2 = 0
    /**
     * Set by onPrepared; onDestroy releases the current player only when this is true.
     */
    var prepared: Boolean = false
    /**
     * URL most recently passed to playUrl; onRecordClick compares against it so that picking the
     * segment already playing does not restart it.
     */
    var playingUrl: String? = null
    var danmakuShown: Boolean = false
    /**
     * Running total of danmaku received across pages, compared with the server total to choose
     * between fetching the next page and polling.
     */
    var danmakuCount: Int = 0
    private var danmakuLoading = false
    private var danmakuHidden = false
    /**
     * Stays -1 until bindLiveState copies the bean's value; onResume restarts playback only for 0
     * or 5, so the player stays idle before details load.
     */
    var castState: Int = -1
    /**
     * Message 1 requests the page at pageNum2; handleDanmukuList schedules it again, forming a
     * 10-second loop that stops when removeCallbacksAndMessages runs or danmaku is hidden.
     */
    val danmakuHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg?.what == 1) {
                val reporterLiveCommentListParams = ReporterLiveCommentListParams()
                reporterLiveCommentListParams.castId = liveMediaBeanId
                reporterLiveCommentListParams.pageNum = pageNum2
                reporterLiveCommentListParams.pageSize = 10
                danmakuLoading = true
                presenter.requestDanmakuList(reporterLiveCommentListParams)
            }
        }
    }

    /**
     * Reading the extra after inject gives the same id; a parcelable bean wins over it, and its id
     * replaces the extra. A bean that already has playUrlHls is bound at once without a request;
     * otherwise details are fetched. With neither a bean nor an id the method returns before the
     * click listener is attached, so the overlay controls do nothing.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)
        pageNum2 = 1
        mediaBean = intent.getParcelableExtra("live_media_bean")
        liveMediaBeanId = intent.getStringExtra("live_media_bean_id")
        if (mediaBean == null && TextUtils.isEmpty(liveMediaBeanId)) {
            return
        }
        videoPlayer.setViewClickListener(this)
        if (mediaBean != null) {
            liveMediaBeanId = mediaBean?.id
            if (!TextUtils.isEmpty(mediaBean?.playUrlHls)) {
                bindLiveState()
            } else {
                requestLiveDetail()
            }
        } else if (!TextUtils.isEmpty(liveMediaBeanId)) {
            requestLiveDetail()
        }
        videoPlayer.attachTo(videoPlayer)
    }

    override fun getContentView() = R.layout.activity_reporter_live_detail

    /**
     * Requires a non-null mediaBean: praiseCount and castState are force-unwrapped, so a bean
     * lacking either throws NullPointerException. Case 0 plays the HLS stream with live controls,
     * 1 and 2 only show a state image, 3 and 4 show the error view, and 5 plays the first record.
     * Any other value plays nothing. The danmaku fetch starts whatever the state.
     */
    fun bindLiveState() {
        videoPlayer.updatePraiseState(mediaBean?.isPraise == 1, mediaBean?.praiseCount!!)
        videoPlayer.setCollectState(mediaBean?.isCollect == 1)
        videoPlayer.setAvatar(mediaBean?.mediaHeadImg)
        castState = mediaBean?.castState!!
        when (castState) {
            0 -> {
                videoPlayer.setSwitchShow(false)
                videoPlayer.resetLiveState()
                videoPlayer.showLiveControls()
                videoPlayer.setCurrentLive(true)
                playUrl(mediaBean?.playUrlHls)
            }
            1 -> {
                videoPlayer.setLiveState(R.drawable.vc_live_state_forbid)
            }
            2 -> {
                videoPlayer.setLiveState(R.drawable.vc_live_state_end)
            }
            3 -> {
                videoPlayer.showLiveError()
            }
            4 -> {
                videoPlayer.showLiveError()
            }
            5 -> {
                records = mediaBean?.records
                // A null or empty record list shows the end image; with exactly one record the
                // switch button is hidden because there is nothing to switch to.
                if (records.isNullOrEmpty()) {
                    videoPlayer.setLiveState(R.drawable.vc_live_state_end)
                } else {
                    videoPlayer.setSwitchShow(records!!.size > 1)
                    playUrl(records!![0].recordUrl)
                }
            }
        }
        // First page request; its response in handleDanmukuList keeps the paging and polling chain
        // going.
        val reporterLiveCommentListParams = ReporterLiveCommentListParams()
        reporterLiveCommentListParams.castId = liveMediaBeanId
        reporterLiveCommentListParams.pageNum = pageNum2
        reporterLiveCommentListParams.pageSize = 10
        danmakuLoading = true
        presenter.requestDanmakuList(reporterLiveCommentListParams)
    }

    fun hideSystemUi() {
        val decorView = window.decorView
        val systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * Stores the URL before playback so onRecordClick can detect repeats. Every call reconfigures
     * the player in the same way, so switching records just calls this again. setUpLazy only
     * records the source, and the actual start happens in startPlayLogic at the end.
     */
    fun playUrl(url: String?) {
        playingUrl = url
        ImageLoader.getInstance().loadImage(context, videoPlayer, 0)
        if (!TextUtils.isEmpty(mediaBean?.carouselImg_s)) {
            videoPlayer.loadCover(mediaBean?.carouselImg_s, R.drawable.vc_default_image_9_16)
        }
        videoPlayer.setUpLazy(url, false, null, null, mediaBean?.title)//设置地址。
        videoPlayer.setLive(true)
        videoPlayer.setDismissControlTime(5000)//5秒后自动隐藏底部bar
        videoPlayer.setIfCurrentIsFullscreen(true)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.isReleaseWhenLossAudio = false
        videoPlayer.isShowFullAnimation = false
        videoPlayer.setIsTouchWiget(false)
        // Only three callbacks act: natural completion shows the end-of-URL image, a playback
        // error shows the live error view, and preparation sets prepared for onDestroy.
        videoPlayer.setVideoAllCallBack(object : VideoAllCallBack {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                videoPlayer.setLiveState(R.drawable.vc_live_state_end_url)
            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                videoPlayer.showLiveError()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                prepared = true
            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
            }
        })
        videoPlayer.startPlayLogic()
    }

    /**
     * The reply arrives in handleLiveDetail, which binds the state when the bean has an id.
     */
    fun requestLiveDetail() {
        val mediaContentDetailParams = MediaContentDetailParams()
        mediaContentDetailParams.contentId = liveMediaBeanId
        presenter.requestLiveDetail(mediaContentDetailParams)
    }

    /**
     * Submitted text reaches sendComment through onCommentSubmit.
     */
    fun showCommentDialog() {
        val commentDialog = CommentDialog(this@ReporterLiveDetailActivity, null)
        commentDialog.setOnCommentSubmitListener { view, s -> onCommentSubmit(view, s) }
        commentDialog.show()
    }

    private fun onCommentSubmit(view: View?, content: String?) {
        sendComment(content)
    }

    /**
     * Bottom dialog listing records, as wide as the screen minus 30dp. The view's layout params
     * are read only after setContentView, because inflating with no parent leaves them null.
     * Tapping an item goes to onRecordClick.
     */
    fun showSwitchDialog() {
        val dialog = Dialog(this, R.style.NobackDialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_live_switch, null)
        dialog.setContentView(inflate)
        val layoutParams = inflate.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = resources.displayMetrics.widthPixels - DensityUtils.dp2px(30f)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val liveSwitchAdapter = LiveSwitchAdapter(context)
        recyclerView.adapter = liveSwitchAdapter
        inflate.layoutParams = layoutParams
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.dialogWindowAnim)
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
        liveSwitchAdapter.updateData(true, records)
        liveSwitchAdapter.setOnItemClickListener { i, liveRecordBean, view ->
            onRecordClick(
                i,
                liveRecordBean as LiveRecordBean,
                view
            )
        }
    }

    /**
     * If the chosen record is already playing nothing happens; otherwise the title changes and
     * playback restarts on the new URL.
     */
    private fun onRecordClick(i: Int, liveRecordBean: LiveRecordBean, view: View?) {
        val recordUrl = liveRecordBean.recordUrl
        if (!TextUtils.equals(recordUrl, playingUrl)) {
            playUrl(recordUrl)
            videoPlayer.setTitle(liveRecordBean.name)
        }
    }

    /**
     * Guests are sent to login and users without a bound phone go to the phone-binding screen;
     * only after that is empty text rejected. The comment appears locally as a danmaku before the
     * server answers, so it stays on screen even if the request fails. mediaBean is
     * force-unwrapped, so this throws if details never loaded.
     */
    fun sendComment(content: String?) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound) {
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showToast(resources.getString(R.string.comment_empty_prompt))
                    return
                }
                videoPlayer.sendDanmaku(false, content, 1)
                val addReporterCommentParams = AddReporterCommentParams()
                addReporterCommentParams.castId = liveMediaBeanId
                addReporterCommentParams.content = content
                addReporterCommentParams.mediaId = mediaBean!!.mediaId
                addReporterCommentParams.phone = UserManager.getInstance().orCreateUserInfo.phone
                addReporterCommentParams.userId = UserManager.getInstance().userId
                addReporterCommentParams.userName = UserManager.getInstance().orCreateUserInfo.username
                addReporterCommentParams.userId = UserManager.getInstance().userId
                presenter.addReporterLiveComment(addReporterCommentParams)
                EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.mediaId, 0, 3))
            } else {
                val bundle = Bundle()
                bundle.putBoolean("BIND_PHONE", false)
                NavigationHelper.navigate("/me/bindPhone", bundle)
            }
        } else {
            NavigationHelper.toLogin(activity)
        }
    }

    /**
     * Failures from any presenter request show a toast and clear the pending danmaku request flag;
     * other state is left as it is.
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        danmakuLoading = false
        ToastHelper.showToast(message)
    }

    override fun handleAddComment(response: CommonResponse?) {
        ToastHelper.showToast(response!!.msg)
    }

    /**
     * The value returned by mediaBean.addPraise becomes the displayed count; a null bean or result
     * throws.
     */
    override fun handleAddPrise(response: NewsPraiseBean?) {
        videoPlayer.updatePraiseState(true, mediaBean?.addPraise(true)!!)
    }

    override fun handleDelPrise(response: NewsPraiseBean?) {
        videoPlayer.updatePraiseState(false, mediaBean?.addPraise(false)!!)
    }

    /**
     * Each non-empty page shows and adds to danmakuCount only the comments not shown from it
     * before, and a full page of ten advances pageNum2. The next page is then requested at once,
     * or, when the count has reached total, polling resumes after 10 seconds. An empty or null
     * page waits 10 seconds and retries the same page. Example: total 12, page 1 brings 10, so
     * page 2 is requested; it brings 2, the count becomes 12, and page 2 is polled again 10
     * seconds later, showing only comments past its first two.
     */
    override fun handleDanmukuList(commentListBean: ReporterLiveCommentListResponse?) {
        danmakuLoading = false
        if (danmakuHidden) {
            return
        }
        if (commentListBean != null && !commentListBean.list.isNullOrEmpty()) {
            // Comments of this page already shown by an earlier poll of it (a part page)
            val shown = danmakuCount - (pageNum2 - 1) * 10
            danmakuCount += commentListBean.list.size - shown
            if (commentListBean.list.size >= 10) pageNum2++
            for (i in shown until commentListBean.list!!.size) {
                videoPlayer.sendDanmaku(false, commentListBean.list!![i].content, i)
            }
            if (danmakuCount >= commentListBean.total) {
                danmakuHandler.sendEmptyMessageDelayed(1, 10 * 1000)
            } else {
                videoPlayer.danmakuButton.setImageResource(R.drawable.ic_live_danmaku)
                val reporterLiveCommentListParams = ReporterLiveCommentListParams()
                reporterLiveCommentListParams.castId = liveMediaBeanId
                reporterLiveCommentListParams.pageNum = pageNum2
                reporterLiveCommentListParams.pageSize = 10
                danmakuLoading = true
                presenter.requestDanmakuList(reporterLiveCommentListParams)
            }
        } else {
            danmakuHandler.sendEmptyMessageDelayed(1, 10 * 1000)
        }
    }

    override fun handleAddCollect(response: NewsCollectBean?) {
        videoPlayer.setCollectState(true)
    }

    override fun handleDelCollect(response: NewsCollectBean?) {
        videoPlayer.setCollectState(false)
    }

    /**
     * A bean without an id is stored but not bound, so the player stays idle.
     */
    override fun handleLiveDetail(responseInfo: MediaBean?) {
        mediaBean = responseInfo
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean?.id)) {
            liveMediaBeanId = mediaBean?.id
            bindLiveState()
        }
    }

    /**
     * Handles clicks from the player's overlay views, registered in initView2. Like and collect
     * force-unwrap mediaBean and throw if it is still null; share does nothing until it loads.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.iv_share -> {
                if (mediaBean == null) return
                val shareInfo = ShareInfo()
                shareInfo.sharePic = mediaBean!!.sharePic_s
                shareInfo.shareTitle = mediaBean?.longTitle
                shareInfo.shareSummary = mediaBean?.description
                shareInfo.shareUrl = mediaBean?.otherUrl
                shareInfo.id = mediaBean?.id
                shareInfo.mediaId = mediaBean?.mediaId
                ShareManager.getInstance().share(this, shareInfo, false)
            }
            R.id.iv_avatar -> NavigationHelper.toAvatar(mediaBean)
            // The switch dialog opens only when there is more than one record.
            R.id.iv_switch -> if (records != null && records!!.size > 1) {
                showSwitchDialog()
            }
            // The new state comes from danmakuView.isShown, not from danmakuShown. Hiding also
            // cancels the pending poll, and showing starts fetching again from the current
            // pageNum2 unless a request is still pending.
            R.id.iv_danmaku -> {
                danmakuShown = !danmakuShown
                if (videoPlayer.danmakuView.isShown) {
                    videoPlayer.danmakuView.hide()
                    videoPlayer.danmakuButton.setImageResource(R.drawable.ic_live_un_danmaku)
                    danmakuHandler.removeCallbacksAndMessages(null)
                    danmakuHidden = true
                } else {
                    videoPlayer.danmakuView.show()
                    videoPlayer.danmakuButton.setImageResource(R.drawable.ic_live_danmaku)
                    danmakuHidden = false
                    if (danmakuLoading) return
                    danmakuLoading = true
                    val reporterLiveCommentListParams = ReporterLiveCommentListParams()
                    reporterLiveCommentListParams.castId = liveMediaBeanId
                    reporterLiveCommentListParams.pageNum = pageNum2
                    reporterLiveCommentListParams.pageSize = 10
                    presenter.requestDanmakuList(reporterLiveCommentListParams)
                }
            }
            R.id.iv_reward -> {
            }
            R.id.tv_comment -> showCommentDialog()
            R.id.iv_like -> {
                // ClickUtil.isFastClick with a 5000 ms window rejects repeated presses with a
                // toast before any request is sent.
                if (ClickUtil.isFastClick(5 * 1000)) {
                    ToastHelper.showToast(resources.getString(R.string.the_operation_is_too_frequent))
                    return
                }
                if (!TextUtils.isEmpty(liveMediaBeanId)) {
                    val addPraiseParams = AddPraiseParams()
                    addPraiseParams.contentId = liveMediaBeanId
                    // The toggle follows the player's displayed state, and handleAddPrise or
                    // handleDelPrise updates that state once the server answers. The integral
                    // event is posted only when adding a praise.
                    if (videoPlayer.isPrised) {
                        presenter.mediaDelPraise(addPraiseParams)
                    } else {
                        presenter.mediaAddPraise(addPraiseParams)
                        EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.mediaId, 0, 2))
                    }
                }
            }
            R.id.iv_collect -> {
                if (ClickUtil.isFastClick(5 * 1000)) {
                    ToastHelper.showToast(resources.getString(R.string.the_operation_is_too_frequent))
                    return
                }
                if (!TextUtils.isEmpty(liveMediaBeanId)) {
                    val mediaAddCollectParams = MediaAddCollectParams()
                    mediaAddCollectParams.contentId = liveMediaBeanId
                    mediaAddCollectParams.mediaId = mediaBean!!.mediaId
                    // Like praise, the choice follows the player's displayed collect state, which
                    // handleAddCollect and handleDelCollect update.
                    if (videoPlayer.isCollect) {
                        presenter.mediaDelCollect(mediaAddCollectParams)
                    } else {
                        presenter.mediaAddCollect(mediaAddCollectParams)
                    }
                }
            }
        }
    }


    /**
     * The current player is released only after onPrepared has fired. Clearing the handler stops
     * pending polls from calling the presenter after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.onDestroyLive()
        if (prepared && videoPlayer?.currentPlayer != null) {
            videoPlayer.currentPlayer.release()
        }
        danmakuHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Pauses both the underlying video and the player's live features.
     */
    override fun onPause() {
        super.onPause()
        if (videoPlayer.currentPlayer != null) {
            videoPlayer.currentPlayer.onVideoPause()
        }
        videoPlayer?.onPauseLive()
    }

    /**
     * Playback resumes only for castState 0 or 5. The current player is resumed only when
     * currentState equals 5, then startPlayLogic is called again, except for a paused recorded
     * segment, which continues from its position.
     */
    override fun onResume() {
        super.onResume()
        if (castState == 0 || castState == 5) {
            val resumeRecord = castState == 5 && videoPlayer.currentPlayer != null && 5 == videoPlayer.currentState
            if (videoPlayer.currentPlayer != null && 5 == videoPlayer.currentState) {
                videoPlayer.currentPlayer.onVideoResume(true)
            }
            videoPlayer?.onResumeLive()
            if (!resumeRecord) {
                videoPlayer?.startPlayLogic()
            }
        }
    }

    /**
     * requestWindowFeature has to come before any content is set, or Android throws.
     */
    override fun setWindowStyle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Any presenter that is not a ReporterLivePresenter makes this cast throw ClassCastException.
     */
    override fun setPresenter(presenter: MainActivityWrapper.Presenter?) {
        this.presenter = presenter as ReporterLivePresenter?
    }
}
