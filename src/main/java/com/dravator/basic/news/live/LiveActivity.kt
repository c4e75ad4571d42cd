/*
 * A news live room. ARouter fills contentId, detailJsonPath, liveState, channelId and channelName
 * from the launching intent; the live's detail is asked of LiveActivityPresenter (from the
 * detail file when there is one): the player plays the live's stream and the live's title, start
 * time and praise count show. The watch count comes from requestLiveRead, the report timeline from
 * requestLiveReportList (each report under its time), and the live's chat (LiveChatFragment, the
 * live's comments) shares the rest with them. The input under the chat sends a comment (signed
 * in; the chat reloads once the server took it) and the praise button praises the live or takes
 * the praise back. Where the site lets lives be rewarded (queryGiftRewardConfig), the live's gifts
 * show and a tap sends one (LiveGiftPanel: the recharge dialog when the coins are short); the gift
 * sent shows under them. LjLiveActivity is the same room for the other flavour.
 */
package com.dravator.basic.news.live

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.gift.AlLiveBaseActivity
import com.dravator.basic.core.gift.LiveGiftPanel
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams
import com.dravator.basic.dao.model.params.live.LiveIdParam
import com.dravator.basic.dao.model.params.live.LiveReportParams
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.response.allive.GiftListResponse
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse
import com.dravator.basic.dao.model.response.allive.SendGiftResponse
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.dravator.basic.dao.model.response.live.ADListResponse
import com.dravator.basic.dao.model.response.live.DoAdvanceResult
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult
import com.dravator.basic.dao.model.response.live.LiveReportListResult
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.SlowLiveResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper
import com.dravator.basic.news.R
import app.support.NavigationHelper
import app.user.UserManager
import util.ToastHelper

/**
 * ARouter opens this screen by the path "/news/LiveActivity". The class is open, so a subclass can
 * override any handler below.
 */
@Route(path = "/news/LiveActivity")
open class LiveActivity : BaseActivity<LiveActivityPresenter>(), LiveActivityWrapper.View {

    @Autowired
    @JvmField
    var contentId: String? = null

    @Autowired
    @JvmField
    var detailJsonPath: String? = null

    @Autowired
    @JvmField
    var liveState: Int = 0

    @Autowired
    @JvmField
    var channelId: String? = null

    @Autowired
    @JvmField
    var channelName: String? = null

    /**
     * player is assigned in initView2. onDestroy checks isInitialized before releasing it, since
     * reading an unset lateinit throws.
     */
    lateinit var player: XYVideoPlayer
    /**
     * chat stays null when the router returns no LiveChatFragment, so the comment reply reaches it
     * only through ?.
     */
    var chat: LiveChatFragment? = null
    /**
     * praised and praiseCount start from the detail reply and then change only on praise replies.
     * For example, a detail with isPraise 1 and praiseCount 10 shows 10, selected; a tap sends
     * cancelPraise, and its reply leaves false and 9.
     */
    var praised = false
    var praiseCount = 0
    /**
     * gifts is built in initView2 before queryGiftRewardConfig goes out, so the gift list, balance
     * and send replies that follow showGiftReward find it set.
     */
    lateinit var gifts: LiveGiftPanel

    override fun getContentView(): Int {
        return R.layout.activity_news_live
    }

    override fun initView2() {
        // Injection must come first, because contentId and detailJsonPath are read right after it
        // to build every request.
        ARouter.getInstance().inject(this)
        presenter = LiveActivityPresenter(this, this)
        val params = NewsDetailParams()
        params.id = contentId
        params.contentType = 7
        // Only a non-empty detailJsonPath marks the request for the json path; null and empty both
        // leave isRequestJson and jsonPath as NewsDetailParams sets them.
        if (!TextUtils.isEmpty(detailJsonPath)) {
            params.isRequestJson = true
            params.jsonPath = detailJsonPath
        }
        presenter.requestNewsDetailResult(params)
        // The watch-count request is skipped when contentId is null.
        contentId?.let { presenter.requestLiveRead(it) }
        val reports = LiveReportParams()
        reports.setLiveId(contentId)
        presenter.requestLiveReportList(reports)
        val arguments = Bundle()
        arguments.putString("liveId", contentId)
        arguments.putString("jsonPath", detailJsonPath)
        // navigation() returns an untyped object. Only a LiveChatFragment is shown in fl_live_chat
        // and kept for refreshComment; anything else is not shown, and chat stays null.
        val chat = ARouter.getInstance().build("/news/LiveChatFragment").with(arguments).navigation()
        if (chat is LiveChatFragment) {
            this.chat = chat
            showFragment(R.id.fl_live_chat, chat)
        }
        player = findViewById(R.id.video_player)
        findViewById<TextView>(R.id.tv_live_comment).setOnClickListener { showCommentDialog() }
        findViewById<TextView>(R.id.tv_live_praise).setOnClickListener { praise() }
        // Each tap on a gift sends that one gift, presentNum "1", for this live, and the reply
        // lands in handleSendGift.
        gifts = LiveGiftPanel(this) { gift ->
            val params = NewsLiveSendGiftParams()
            params.contentId = contentId
            params.presentId = gift.id
            params.presentNum = "1"
            presenter.sendGift(params)
        }
        // The reply arrives in showGiftReward, which asks for the gift list and balance only when
        // rewarding is allowed.
        presenter.queryGiftRewardConfig(LiveIdParam())
    }

    /** The comment input; a comment needs a signed-in user. */
    fun showCommentDialog() {
        // With no user id, the login screen opens and no dialog is shown.
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.toLogin(this)
            return
        }
        val dialog = CommentDialog(this, "")
        // Sending only issues the request. Success comes back in handleLiveComment, and an
        // AddLiveCommentLogic failure comes back in handleError as a toast.
        dialog.setOnSendListener { _, text ->
            val params = AddLiveCommentParams()
            params.setLiveId(contentId)
            params.setContent(text)
            presenter.addLiveComment(params)
        }
        dialog.show()
    }

    /** Praises the live, or takes the praise back when it is praised. */
    fun praise() {
        val params = LiveAddPraiseParams()
        params.liveId = contentId
        // The choice reads praised as it stands, and praised flips only when handleAddPraise or
        // handleCancelPraise runs.
        if (praised) presenter.cancelPraise(params) else presenter.addPraise(params)
    }

    fun showPraise() {
        val button = findViewById<TextView>(R.id.tv_live_praise)
        // isSelected follows praised, so the selected look and the count shown through
        // R.string.live_praise both come from the same two fields.
        button.text = getString(R.string.live_praise, praiseCount)
        button.isSelected = praised
    }

    override fun setPresenter(presenter: LiveActivityWrapper.Presenter?) {
        // A presenter of any other class is ignored, which keeps the field a
        // LiveActivityPresenter.
        if (presenter is LiveActivityPresenter) {
            this.presenter = presenter
        }
    }

    override fun handleNewsDetailResult(newsDetailResult: NewsDetailResult?) {
        // A null result, or one without liveDetailResult, returns before anything on screen
        // changes.
        val live = newsDetailResult?.liveDetailResult ?: return
        findViewById<TextView>(R.id.tv_live_title).text = live.title
        findViewById<TextView>(R.id.tv_live_time).text = live.begintime
        praised = live.isPraise == 1
        praiseCount = live.praiseCount
        showPraise()
        // The player is set up and started only for a non-empty playUrl. Title, time and praise
        // still show without one.
        if (!TextUtils.isEmpty(live.playUrl)) {
            player.setUp(live.playUrl, false, live.title)
            player.startPlayLogic()
        }
    }

    override fun handleLiveWatchNum(newsPropertiesBean: NewsPropertiesBean?) {
        if (newsPropertiesBean != null) {
            findViewById<TextView>(R.id.tv_live_watch).text =
                getString(R.string.live_watch_count, newsPropertiesBean.visitCount)
        }
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        // Errors are matched by the logic's class name. Only a failed comment shows its message;
        // every other failure is dropped here.
        if (AddLiveCommentLogic::class.java.name == logicName) {
            ToastHelper.showToast(message)
        }
    }

    /**
     * These empty handlers meet LiveActivityWrapper.View, and this screen does nothing with those
     * replies.
     */
    override fun handleActivityResult(liveActivityBaseResult: LiveActivityBaseResult?) {
    }

    override fun handleAdDetail(aDDetailResponse: ADDetailResponse?) {
    }

    override fun handleAdList(aDListResponse: ADListResponse?) {
    }

    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean?) {
        // The count is updated locally instead of reloading the detail: 10 becomes 11 and the
        // button turns selected.
        praised = true
        praiseCount++
        showPraise()
    }

    override fun handleCancelAdvance(doAdvanceResult: DoAdvanceResult?) {
    }

    override fun handleCancelPraise(newsPraiseBean: NewsPraiseBean?) {
        // This mirrors handleAddPraise: 11 becomes 10 and the button is deselected.
        praised = false
        praiseCount--
        showPraise()
    }

    override fun handleDoAdvance(doAdvanceResult: DoAdvanceResult?) {
    }

    override fun handleGetGiftList(giftListResponse: GiftListResponse?) {
        gifts.showGifts(giftListResponse?.list)
    }

    override fun handleGetUserSig(newsLiveUserSigBean: NewsLiveUserSigBean?) {
    }

    override fun handleLiveComment(commonResponse: CommonResponse?) {
        // The toast shows for any reply that reaches here, and the chat, if one was attached, is
        // asked to refreshComment.
        ToastHelper.showToast(getString(R.string.string_comment_success))
        chat?.refreshComment()
    }

    override fun handleLiveReportList(liveReportListResult: LiveReportListResult?) {
        val timeline = findViewById<LinearLayout>(R.id.ll_live_reports)
        // Clearing first makes a repeated reply replace the timeline rather than add to it; a null
        // result or list leaves it empty.
        timeline.removeAllViews()
        liveReportListResult?.list?.forEach { report ->
            val row = TextView(this)
            // Each row puts the time above the content, so createtime "20:00" and content
            // "Opening" give two lines. The 12 is bottom padding in pixels.
            row.text = report.createtime + "\n" + report.content
            row.setPadding(0, 0, 0, 12)
            timeline.addView(row)
        }
    }

    override fun handleMyAccount(queryMyAccountResponse: QueryMyAccountResponse?) {
        queryMyAccountResponse?.let { gifts.balance = it.balance }
    }

    override fun handlePersonalIntegral(personalIntegralResponse: PersonalIntegralResponse?) {
    }

    override fun handleRechargePreset(rechargePresetResponse: RechargePresetResponse?) {
    }

    override fun handleSendGift(sendGiftResponse: SendGiftResponse?) {
        sendGiftResponse?.let { gifts.showSent(it) }
    }

    override fun handleSlowLiveRealUrl(slowLiveResponse: SlowLiveResponse?) {
    }

    override fun showGiftReward(canReward: Boolean) {
        // When rewarding is off, neither request is sent, so the panel gets no gifts and no
        // balance.
        if (canReward) {
            presenter.getGiftList(AlLiveBaseActivity.giftListParams())
            presenter.queryMyAccount()
        }
    }

    override fun onDestroy() {
        // The player is released before the presenter is destroyed and before super.onDestroy;
        // presenter?.destroy skips a presenter that was never set.
        if (::player.isInitialized) {
            player.release()
        }
        presenter?.destroy()
        super.onDestroy()
    }
}
