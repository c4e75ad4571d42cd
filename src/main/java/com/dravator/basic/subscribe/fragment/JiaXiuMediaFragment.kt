/*
 * Holds two tabs of JiaXiuMediaNewsFragment for one media code, type 1 under the latest title and
 * type 2 under the subscribed title, in a ViewPager tied to a MagicIndicator. onCreateView binds
 * the views, injects the route argument code, then builds the pages and the indicator, so code is
 * set before the child fragments receive it. When the fragment stops being visible to the user,
 * video playback is released unless a float window is showing.
 */
package com.dravator.basic.subscribe.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.permission.BaseFragment2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import floatwindow.FloatWindowManager
import news.reporter.VodPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import ui.VideoPlayerManager
import navigator.TitleNavigatorAdapter
import java.util.ArrayList

@Route(path = "/subscribe/JiaXiuMediaFragment")
class JiaXiuMediaFragment : BaseFragment2() {

    @BindView(R2.id.magic_indicator)
    lateinit var magicIndicator: MagicIndicator

    /**
     * Route argument passed unchanged to both child fragments.
     */
    @Autowired
    @JvmField
    var code: String? = null

    @BindView(R2.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R2.id.ll_title_container)
    lateinit var llTitleContainer: LinearLayout

    var unbinder:Unbinder?=null
    /**
     * titles and fragments are parallel lists: index i of titles labels page i.
     */
    var titles: MutableList<String> = java.util.ArrayList()
    val fragments: ArrayList<Fragment> = ArrayList()

    companion object {

        // Creates the fragment through the router, so code arrives as an argument that inject
        // reads.
        @JvmStatic
        fun getInstance(code: String?): JiaXiuMediaFragment {
            return ARouter.getInstance().build("/subscribe/JiaXiuMediaFragment")
                    .withString("code", code)
                    .navigation() as JiaXiuMediaFragment
        }
    }

    /**
     * Returns false and takes no part in back handling.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_jia_xiu_media, container, false)
        unbinder = ButterKnife.bind(this, view)
        ARouter.getInstance().inject(this)
        loadData()
        return view
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.let {
            it.unbind()
        }
    }

    fun loadData() {
        initPagerAdapter()
        initIndicator()
        if (AppThemeInstance.getInstance().hasHomeMagicBg()) {
            llTitleContainer.setBackgroundResource(R.drawable.home_magic_bg)
        }
    }

    /**
     * Clears and refills both lists, so repeated calls do not stack tabs; the pages use
     * childFragmentManager.
     */
    fun initPagerAdapter() {
        titles.clear()
        titles.add(getString(R.string.string_latest))
        titles.add(getString(R.string.string_sub))
        fragments.clear()
        val fragment1 = JiaXiuMediaNewsFragment.getInstance(code, 1)
        val fragment2 = JiaXiuMediaNewsFragment.getInstance(code, 2)
        fragments.add(fragment1)
        fragments.add(fragment2)

        val adapter = VodPagerAdapter(childFragmentManager, fragments)
        viewPager.adapter = adapter
    }

    /**
     * Must run after initPagerAdapter, because the navigator adapter reads titles and viewPager;
     * ViewPagerHelper keeps the indicator and the pager in step.
     */
    fun initIndicator() {
        val navigator = CommonNavigator(hostContext)
        navigator.setAdapter(TitleNavigatorAdapter(
                16, titles, viewPager, 14, 2
        ))
        magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!userVisibleHint) {
            if (!FloatWindowManager.isShowing()) {
                VideoPlayerManager.releaseVideo()
            }
        }
    }
}
