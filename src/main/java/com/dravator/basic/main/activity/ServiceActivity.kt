/*
 * Shows a hot-services screen: a title bar plus a content fragment in fl_content. The title comes
 * from the injected newsItemBean's style card, falling back to a string resource. The fragment
 * route depends on whether the theme uses the default service page and on the app flavor, and the
 * fragment receives the title text. finish plays a close animation when the launch intent asked
 * for one.
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import lj.AppFlavorConfig
import util.StatusBarHelper

/**
 * 热门服务详情界面
 */
@Route(path = "/main/activity/ServiceActivity")
class ServiceActivity : BaseActivity<Nothing>() {
    @JvmField
    @Autowired
    var newsItemBean: NewsItemBean? = null

    /**
     * Read directly from the "isAnimation" extra in initView2, not injected. It is used only in
     * finish.
     */
    @JvmField
    var isAnimation: Boolean = false
    @BindView(12790)
    lateinit var mTvTitle: TextView

    @BindView(R2.id.imgBtn)
    lateinit var mImgBtn: ImageButton

    @BindView(R2.id.fl_content)
    lateinit var flContent: FrameLayout
    @JvmField
    var contentFragment: Fragment? = null

    override fun initView2() {
        ARouter.getInstance().inject(this)
        isAnimation = intent.getBooleanExtra("isAnimation", false)
        // Falls back to hot_services when the bean or its style card is missing, or the card title
        // is empty.
        if (newsItemBean != null && newsItemBean!!.`getStyleCardBean`() != null && !TextUtils.isEmpty(newsItemBean!!.`getStyleCardBean`().title)) {
            mTvTitle.setText(newsItemBean!!.`getStyleCardBean`().title)
        } else {
            mTvTitle.setText(resources.getString(R.string.hot_services))
        }
        mImgBtn.setOnClickListener { v -> onBackClicked(v) }
        StatusBarHelper.setStatusBar(this)
        val fragmentFm = supportFragmentManager
        // A fragment already found in fl_content is used instead of building and adding a new one.
        contentFragment = fragmentFm.findFragmentById(R.id.fl_content)
        if (contentFragment == null) {
            // Flavor routes apply only when the theme does not use the default service page. The
            // embedded edition also hides the title bar. Otherwise "/main/serviceListFragment" is
            // kept.
            val themeGlobal = (!AppThemeInstance.getInstance().isDefaultServicePage(activity))
            var routerConfig = "/main/serviceListFragment"
            if (themeGlobal) {
                if (AppFlavorConfig.isCustomServiceEdition()) {
                    routerConfig = "/main/SjServiceFragment"
                } else if (AppFlavorConfig.isGovernmentEdition()) {
                    routerConfig = "/main/GovernmentServiceFragment"
                } else if (AppFlavorConfig.isEmbeddedServiceEdition()) {
                    findViewById<View>(R.id.ll_title_bar).visibility = View.GONE
                    routerConfig = "/main/LJServiceListFragment"
                }
            }
            // The title text is read after it was set above, so the fragment gets the same text
            // the bar shows.
            contentFragment = ARouter.getInstance().build(routerConfig)
                    .withString("tabName", "热门服务")
                    .withBoolean("isDetaild", true)
                    .withString("serviceTitle", mTvTitle.text.toString())
                    .navigation() as Fragment?
            // Only a newly built fragment is added; a found one is already attached.
            // commitAllowingStateLoss lets the transaction go through even after instance state
            // is saved.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, contentFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The exit transition has to be overridden right after super.finish for it to take effect.
     */
    override fun finish() {
        super.finish()
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_service
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
