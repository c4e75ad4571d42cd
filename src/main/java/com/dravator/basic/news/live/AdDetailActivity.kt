/*
 * Shows one ad full screen. ARouter fills adDetailResponse from the launching intent, then
 * initView2 picks a fragment by adType and shows it in fl_container. adType 1 gets the video
 * fragment and 3 the picture fragment, while 2 and 4 both use the web view fragment. Any other
 * value leaves the container empty. The status bar is switched to dark mode with a black color
 * before the fragment is shown.
 */
package com.dravator.basic.news.live

import android.graphics.Color
import app.support.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.dravator.basic.news.R
import com.dravator.basic.news.live.ad_fragment.AdPicFragment
import com.dravator.basic.news.live.ad_fragment.AdVideoFragment
import com.dravator.basic.news.live.ad_fragment.AdWebViewFragment

@Route(path = "/news/AdDetailActivity")
class AdDetailActivity : BaseActivity<Nothing>() {

    /**
     * Set only by the ARouter inject call. The launcher must put a parcelable under the key
     * "ADDetailResponse", or reading it in initView2 throws.
     */
    @Autowired(name = "ADDetailResponse")
    lateinit var adDetailResponse: ADDetailResponse

    override fun getContentView(): Int {
        return R.layout.activity_ad_detail
    }

    override fun initView2() {
        // Must run before adDetailResponse is read below, because the field is only assigned here.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setDarkMode(this)
        StatusBarUtils.setColor(this, Color.BLACK)
        if (adDetailResponse.adType == 1) {//视频
            showFragment(
                R.id.fl_container, AdVideoFragment.getInstance(adDetailResponse)
            )
        } else if (adDetailResponse.adType == 2) {
            showFragment(
                R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse)
            )
        } else if (adDetailResponse.adType == 3) {//图片
            showFragment(
                R.id.fl_container, AdPicFragment.getInstance(adDetailResponse)
            )
        } else if (adDetailResponse.adType == 4) {
            showFragment(
                R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse)
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
