/*
 * Hosts a UrlFragment that shows a web page described by a WebBean, and reports the visit when the
 * launch carries a PageInfoBean with a content id. Route extras are copied into the Autowired
 * fields. initView2 then resolves the WebBean, attaches the fragment, and sends integral and count
 * events. onResume and onPause send paired enter and exit reports, onDestroy reports how long the
 * page was open, and onNewIntent refreshes the existing fragment instead of building a new one.
 * Title bar and share data changes are forwarded to the fragment.
 */
package com.dravator.basic.main.guide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.presenter.user.AutoLoginUrlPresenter
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.module_uar.bean.param.PageInfoBean
import app.support.SearchKeywordRecorder
import app.support.StatusBarUtils
import lj.ContentVisitReporter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import statistics.StatisticsManager

/**
 * 承载 UrlFragment 的网页页面。
 */
@Route(path = "/main/url")
class UrlActivity : BaseActivity<AutoLoginUrlPresenter>(), AutoLoginUrlWrapper.View {

    /**
     * The injector reads this from the "webBean" extra, and initView2 falls back to the "web_bean"
     * extra when it is still null.
     */
    @JvmField
    @Autowired
    var webBean: WebBean? = null

    @JvmField
    @Autowired(name = "web_url")
    var webUrl: String? = null

    @JvmField
    @Autowired
    var pageTitle: String? = null

    /**
     * Filled from the "getHtmlTitle" extra and passed to UrlFragment.newInstance.
     */
    @JvmField
    @Autowired
    var htmlTitle: Boolean = false

    @JvmField
    @Autowired(name = "page_info")
    var pageInfo: PageInfoBean? = null

    override fun setPresenter(presenter: AutoLoginUrlWrapper.Presenter?) {
        this.presenter = presenter as AutoLoginUrlPresenter?
    }

    /**
     * Holds either the fragment already in contentFrame or the one initView2 creates. It is null
     * until initView2 runs, so the forwarding methods use safe calls.
     */
    var urlFragment: UrlFragment? = null

    companion object {
        @JvmStatic
        fun startAction(activity: Activity?, bean: WebBean?) {
            // The bean travels under "web_bean", which initView2 reads when the Autowired webBean
            // stays null.
            ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", bean)
                .navigation()
        }
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        StatusBarUtils.setup(this)
        if (null == webBean) {
            webBean = intent.getParcelableExtra("web_bean")
        }

        val containerId = R.id.contentFrame
        // After recreation the fragment manager restores the earlier UrlFragment, so looking it up
        // first, together with the isAdded check, keeps a second copy from being added.
        // commitAllowingStateLoss lets the add go through even after state was saved.
        urlFragment = supportFragmentManager.findFragmentById(containerId) as UrlFragment?
        if (urlFragment == null) {
            urlFragment = UrlFragment.newInstance(webBean, htmlTitle)
        }
        if (!urlFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(containerId, urlFragment!!)
                .commitAllowingStateLoss()
        }
        pageInfo?.let {
            if (!TextUtils.isEmpty(it.contentId)) {
                postIntegralEvent(it.contentId, it.contentType)
                postCountEvent(it.contentId, it.contentType)
                val isLiveContent = isLiveContent()
                if (isLiveContent) {
                    // The '#' is removed because in a hash-routed URL the query sits in the
                    // fragment, where getQueryParameter does not look. For "page/#/live?liveId=7"
                    // the parsed string becomes "page//live?liveId=7", and liveId is "7".
                    val liveId = Uri.parse(it.url.replace("#", "")).getQueryParameter("liveId")
                    postCountEvent(liveId, 53)
                }
            }
        }
    }

    /**
     * Returns true only for contentType 1 with a non-empty url that contains one of the two marker
     * strings, and returns false when pageInfo is null.
     */
    fun isLiveContent(): Boolean {
        pageInfo?.let {
            return it.contentType == 1 && !TextUtils.isEmpty(it.url) && (it.url.contains("demo-live-h5") || it.url.contains(
                "MediaConvergenceDemo-LIVE"
            ))
        }
        return false
    }

    fun postCountEvent(contentId: String?, contentType: Int) {
        EventBus.getDefault().post(AddCountEvent(contentId, contentType, 0))
    }

    fun postIntegralEvent(contentId: String?, contentType: Int) {
        EventBus.getDefault()
            .post(AddIntegralEvent(contentId, contentType, 0))

        // Besides the integral event handed to EventBus.getDefault().post, every call also reports the visit
        // through ContentVisitReporter.
        ContentVisitReporter.report(this, contentId)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hideTitleBar(hide: Boolean) {
        super.hideTitleBar(hide)
        urlFragment?.hideTitleBar(hide)
    }

    override fun getContentView(): Int {
        return R.layout.activity_url
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun handleError(
        isStatusError: Boolean,
        logicName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun getStatusBarColor(): String? {
        return null
    }

    override fun finish() {
        super.finish()
        // The close animation is skipped when the page url is the start page (getStartPageUrl), and
        // also when webBean is null. overridePendingTransition has to come right after
        // super.finish to apply to this exit.
        webBean?.let {
            if (TextUtils.equals(AppThemeInstance.getInstance().getStartPageUrl(), it.url)) {
                return
            }
            overridePendingTransition(0, R.anim.activity_close)
        }
    }

    override fun onBackPressed() {
        // For a WebBean of type 2, back navigates to the /main/main route with top-clearing flags
        // and then finishes this page; every other page gets the normal back behaviour.
        if (webBean != null && webBean?.type == 2) {
            ARouter.getInstance().build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageInfo?.let {
            if (!TextUtils.isEmpty(it.contentId)) {
                // enterTime comes from the base class. Duration is reported only for pages with a
                // content id, the same condition the enter and exit reports use.
                SearchKeywordRecorder.reportPageDuration(it, 1.0, enterTime)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new launch. Without a "web_bean" extra,
        // the current page stays as it is.
        setIntent(intent)
        val webBeanTemp = intent.getParcelableExtra<WebBean>("web_bean")
        if (webBeanTemp != null) {
            urlFragment?.onRefresh(webBeanTemp)
        }
    }

    override fun onPause() {
        super.onPause()
        pageInfo?.let {
            if (!TextUtils.isEmpty(it.contentId)) {
                // Sends the exit report that mirrors the enter report in onResume, with the same
                // content fields.
                StatisticsManager.getInstance().trackContentPage(
                    false, it.contentId, it.title,
                    it.url, it.channelId, null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageInfo?.let {
            if (!TextUtils.isEmpty(it.contentId)) {
                StatisticsManager.getInstance().trackContentPage(
                    true, it.contentId, it.title,
                    it.url, it.channelId, null
                )
            }
        }
    }

    override fun updateShareData(shareInfo: ShareInfo?) {
        super.updateShareData(shareInfo)
        urlFragment?.updateShareData(shareInfo)
    }

}
