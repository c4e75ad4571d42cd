/*
 * Hosts one detail fragment for vote, sign-up or survey content, chosen by the routed contentType.
 * ARouter injection fills contentId, contentType and webUrl from the intent extras. initView2 then
 * builds a bundle from them and adds the matching fragment to R.id.contentFrame. A login success
 * event relaunches the same route with the same extras, and onNewIntent swaps in the new intent
 * before rerunning initView2 so the injection reads the new extras. Activity results are also
 * forwarded to the UMeng share API.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.news.R
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.SurveyDetailFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/news/voteDetail")
class VoteDetailActivity : BaseActivity<Nothing>() {

    /**
     * Read from the "contentId" extra; stays null when that extra is absent.
     */
    @Autowired(name = "contentId")
    @JvmField
    var contentId: String? = null
    /**
     * Defaults to 0 when the extra is absent, and 0 matches no branch in initView2, so no fragment
     * is added.
     */
    @Autowired(name = "contentType")
    @JvmField
    var contentType: Int = 0
    /**
     * With no explicit name the extra key is the field name, "webUrl"; it is handed on to the
     * fragments under the key "contentUrl".
     */
    @Autowired
    @JvmField
    var webUrl: String? = null


    @JvmField
    var voteDetailFragment: VoteDetailFragment? = null
    @JvmField
    var entryDetailFragment: EntryDetailFragment? = null
    @JvmField
    var surveyDetailFragment: SurveyDetailFragment? = null

    override fun isEventBus(): Boolean {
        return true
    }

    override fun initView2() {
        // Must run before the when below, because this call is what sets the three fields from the
        // current intent.
        ARouter.getInstance().inject(this)
        // Each kind accepts two codes, e.g. contentType 8 and 1 both open VoteDetailFragment; the
        // fragment also receives the code itself in its bundle.
        when (contentType) {
            8, 1//投票
            -> {
                val bundle = Bundle()
                bundle.putString("contentId", contentId)
                bundle.putInt("contentType", contentType)
                bundle.putString("contentUrl", webUrl)
                voteDetailFragment = ARouter.getInstance().build("/news/VoteDetailFragment").with(bundle).navigation() as VoteDetailFragment
                // commitAllowingStateLoss lets the add go through even after the activity state
                // was saved, at the cost that the transaction may be lost on restore.
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, voteDetailFragment!!).commitAllowingStateLoss()
            }
            9, 2//报名
            -> {
                val bundle = Bundle()
                bundle.putString("contentId", contentId)
                bundle.putInt("contentType", contentType)
                bundle.putString("contentUrl", webUrl)
                entryDetailFragment = ARouter.getInstance().build("/news/EntryDetailFragment").with(bundle).navigation() as EntryDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, entryDetailFragment!!).commitAllowingStateLoss()
            }
            10, 3//调查
            -> {
                val bundle = Bundle()
                bundle.putString("contentId", contentId)
                bundle.putInt("contentType", contentType)
                bundle.putString("contentUrl", webUrl)
                surveyDetailFragment = ARouter.getInstance().build("/news/SurveyDetailFragment").with(bundle).navigation() as SurveyDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, surveyDetailFragment!!).commitAllowingStateLoss()
            }
        }

    }

    override fun getContentView(): Int {
        return R.layout.activity_vote_deatil
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the UMeng share SDK receives the results of share screens started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Relaunches this route with the same id, type and URL, and contentType is sent a second
        // time as code_flag. CLEAR_TOP with SINGLE_TOP lets an existing instance of this activity
        // take the intent in onNewIntent instead of a new one being stacked.
        ARouter.getInstance().build("/news/voteDetail").withString("contentId", contentId).withInt("contentType", contentType).withInt("code_flag", contentType).withString("webUrl", webUrl).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed because the injector reads intent.extras; without it initView2 would
        // inject the old values again.
        setIntent(intent)
        initView2()
    }
}
