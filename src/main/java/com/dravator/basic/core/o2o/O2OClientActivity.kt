/*
 * A web container activity reached through an ARouter path, which loads its intent URL into a
 * ClientFragment. Route extras are injected before super.onCreate, so both fields are set before
 * the base class runs. When page info carries a content id, opening the page posts count and
 * integral events and records a read. Resume and pause then report page entry and exit to
 * statistics. The share button is shown or hidden by a flag nested in the URL's redirectUrl
 * parameter.
 */
package com.dravator.basic.core.o2o

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.client.ui.activity.AbsClientActivity
import com.dravator.client.ui.listener.OnReceiveWebTitleListener
import com.dravator.module_uar.bean.param.PageInfoBean
import di.ClientFragment
import lj.ReadRecorder
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import statistics.StatisticsManager
import app.link.DeepLinkRouter

@Route(path = "/core/activity/O2OClientActivity")
open class O2OClientActivity : AbsClientActivity(), OnReceiveWebTitleListener {
    @JvmField
    @Autowired(name = "KEY_O2O_URL")
    var o2oUrl: String? = null

    @JvmField
    @Autowired(name = "page_info")
    var pageInfo: PageInfoBean? = null

    override fun getUrl(): String? = o2oUrl

    override fun addClientFragment() {
        add(ClientFragment.newInstance(o2oUrl))
    }

    override fun setTitleBar() {
        super.setTitleBar()
        ivBack?.run {
            setImageResource(R.drawable.ic_left_back_black)
            // The padding is 10dp on the left and 5dp on the other sides, converted to pixels.
            val p = SizeUtils.dp2px(5f)
            setPadding(2 * p, p, p, p)
        }
        updateShareVisibility(url)
    }

    /**
     * Reads redirectUrl from the page URL's query, then showOutlinkMenu from redirectUrl's own
     * query. A value of "1" shows the share button and any other value hides it. If the key is
     * missing, or the URL or redirectUrl is empty, visibility is left unchanged.
     */
    open fun updateShareVisibility(url: String?) {
        if (TextUtils.isEmpty(url)) return
        val queryParams = DeepLinkRouter.parseQueryParams(url!!)
        val redirectUrl = queryParams["redirectUrl"] as String?
        if (TextUtils.isEmpty(redirectUrl)) return
        val redirectUrlQueryParams = DeepLinkRouter.parseQueryParams(redirectUrl!!)
        for (key in redirectUrlQueryParams.keys) {
            val value = redirectUrlQueryParams[key]
            if (TextUtils.equals(key, "showOutlinkMenu")) {
                if (ivShare == null) continue
                if (!TextUtils.equals("1", value)) {
                    ivShare.visibility = View.GONE
                } else {
                    ivShare.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Results go to the share SDK, and also to the current fragment when it is a ClientFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent)
        val fragment = fragment
        if (fragment is ClientFragment) {
            fragment.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        // Skipped when page info is null or has an empty content id.
        pageInfo?.takeUnless { TextUtils.isEmpty(it.contentId) }?.let {
            it.contentId.also { id ->
                EventBus.getDefault().post(AddCountEvent(id, it.contentType, 0))
                EventBus.getDefault().post(AddIntegralEvent(id, it.contentType, 0))
                ReadRecorder.record(this, id)
            }
        }
    }

    /**
     * Paired with onPause for the same content: true marks page entry and false marks page exit.
     */
    override fun onResume() {
        super.onResume()
        pageInfo?.takeUnless { TextUtils.isEmpty(it.contentId) }?.let {
            StatisticsManager.getInstance()
                .trackPage(true, it.contentId, it.title, it.url, it.channelId, null)
        }
    }

    override fun onPause() {
        super.onPause()
        pageInfo?.takeUnless { TextUtils.isEmpty(it.contentId) }?.let {
            StatisticsManager.getInstance()
                .trackPage(false, it.contentId, it.title, it.url, it.channelId, null)
        }
    }
}
