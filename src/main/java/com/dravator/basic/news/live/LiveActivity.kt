/*
 * A news live room. ARouter fills contentId, detailJsonPath, liveState, channelId and channelName
 * from the launching intent; the live's detail is asked of LiveActivityPresenter (from the
 * detail file when there is one) and shows the live's title and start time, the watch count comes
 * from requestLiveRead, and the live's chat (LiveChatFragment, the live's comments) fills the
 * rest of the screen. LjLiveActivity is the same room for the other flavour.
 */
package com.dravator.basic.news.live

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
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

    override fun getContentView(): Int {
        return R.layout.activity_news_live
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        presenter = LiveActivityPresenter(this, this)
        val params = NewsDetailParams()
        params.id = contentId
        params.contentType = 7
        if (!TextUtils.isEmpty(detailJsonPath)) {
            params.isRequestJson = true
            params.jsonPath = detailJsonPath
        }
        presenter.requestNewsDetailResult(params)
        contentId?.let { presenter.requestLiveRead(it) }
        val arguments = Bundle()
        arguments.putString("liveId", contentId)
        arguments.putString("jsonPath", detailJsonPath)
        val chat = ARouter.getInstance().build("/news/LiveChatFragment").with(arguments).navigation()
        if (chat is androidx.fragment.app.Fragment) {
            showFragment(R.id.fl_live_chat, chat)
        }
    }

    override fun setPresenter(presenter: LiveActivityWrapper.Presenter?) {
        if (presenter is LiveActivityPresenter) {
            this.presenter = presenter
        }
    }

    override fun handleNewsDetailResult(newsDetailResult: NewsDetailResult?) {
        val live = newsDetailResult?.liveDetailResult ?: return
        findViewById<TextView>(R.id.tv_live_title).text = live.title
        findViewById<TextView>(R.id.tv_live_time).text = live.begintime
    }

    override fun handleLiveWatchNum(newsPropertiesBean: NewsPropertiesBean?) {
        if (newsPropertiesBean != null) {
            findViewById<TextView>(R.id.tv_live_watch).text =
                getString(R.string.live_watch_count, newsPropertiesBean.visitCount)
        }
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
    }

    override fun handleActivityResult(liveActivityBaseResult: LiveActivityBaseResult?) {
    }

    override fun handleAdDetail(aDDetailResponse: ADDetailResponse?) {
    }

    override fun handleAdList(aDListResponse: ADListResponse?) {
    }

    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean?) {
    }

    override fun handleCancelAdvance(doAdvanceResult: DoAdvanceResult?) {
    }

    override fun handleCancelPraise(newsPraiseBean: NewsPraiseBean?) {
    }

    override fun handleDoAdvance(doAdvanceResult: DoAdvanceResult?) {
    }

    override fun handleGetGiftList(giftListResponse: GiftListResponse?) {
    }

    override fun handleGetUserSig(newsLiveUserSigBean: NewsLiveUserSigBean?) {
    }

    override fun handleLiveComment(commonResponse: CommonResponse?) {
    }

    override fun handleLiveReportList(liveReportListResult: LiveReportListResult?) {
    }

    override fun handleMyAccount(queryMyAccountResponse: QueryMyAccountResponse?) {
    }

    override fun handlePersonalIntegral(personalIntegralResponse: PersonalIntegralResponse?) {
    }

    override fun handleRechargePreset(rechargePresetResponse: RechargePresetResponse?) {
    }

    override fun handleSendGift(sendGiftResponse: SendGiftResponse?) {
    }

    override fun handleSlowLiveRealUrl(slowLiveResponse: SlowLiveResponse?) {
    }

    override fun showGiftReward(canReward: Boolean) {
    }

    override fun onDestroy() {
        presenter?.destroy()
        super.onDestroy()
    }
}
