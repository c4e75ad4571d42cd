/*
 * Shows service groups as pages of a ViewPager, with two tab strips and a collapsing toolbar above
 * them. onCreateView injects route arguments, registers for EventBus refreshes and themes the
 * header, then either shows the scan entry or calls loadData to ask a ServiceListPresenter for the
 * list. The presenter answers through the ServiceListWrapper.View callbacks. A result goes to
 * applyServiceResult, which rebuilds fragments and serviceGroups, calls setupIndicators and resets
 * the pager adapter. Both navigator adapters read serviceGroups on every call, so they follow the
 * latest result.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import adapter.FragmentListAdapter
import app.permission.BaseFragment2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.ServiceRefreshEvent
import com.dravator.basic.dao.model.params.main.ServiceParams
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ServiceGroupBean
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult
import com.dravator.basic.dao.presenter.main.ServiceListPresenter
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import app.support.LoginHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.StatisticsManager
import utils.DensityUtils
import util.ToastHelper

@Route(path = "/main/serviceListFragment")
class ServiceListFragment : BaseFragment2(), ServiceListWrapper.View {
    /**
     * Filled from the 'tabName' argument by the ARouter syringe during onCreateView. The value
     * 'activity' hides the centre title, and any other value is shown as its text.
     */
    @Autowired
    @JvmField
    var tabName: String? = null

    @BindView(R2.id.empty_view)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.appbar)
    lateinit var app_bar: AppBarLayout

    @BindView(R2.id.view_pager)
    lateinit var mViewPager: ViewPager

    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R2.id.nest_scrollview)
    lateinit var scrollView: NestedScrollView

    @BindView(R2.id.magic_indicator)
    lateinit var magicIndicator: MagicIndicator

    @BindView(R2.id.magic_normal_indicator)
    lateinit var magicIndicatorNormal: MagicIndicator

    @BindView(R2.id.tv_bottom_line)
    lateinit var mTvBottomLine: TextView

    @BindView(R2.id.rl_normal_title)
    lateinit var mRlNormalTitle: RelativeLayout

    @BindView(R2.id.iv_title_bg)
    lateinit var mIvTitleBg: ImageView

    @BindView(R2.id.tv_title_center)
    lateinit var mTvTitleCenter: TextView

    @BindView(R2.id.ll_scan)
    lateinit var llScan: LinearLayout

    var unbinder: Unbinder? = null

    @Autowired
    @JvmField
    var serviceTitle: String? = null

    /**
     * Created lazily by loadData or handed in through setPresenter. onDestroy destroys it and
     * resets it to null, so a later loadData builds a fresh one.
     */
    @JvmField var presenter: ServiceListWrapper.Presenter? = null
    var pagerAdapter: FragmentListAdapter? = null
    /**
     * Holds one page per ViewPager position. applyServiceResult clears and refills it on each
     * result before handing it to pagerAdapter.
     */
    var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Holds the groups that get their own page and title, and switchPage relies on index i here
     * matching page i in fragments. It stays empty for a level 1 result, which hides both tab
     * strips.
     */
    var serviceGroups: MutableList<ServiceGroupBean> = ArrayList()
    /**
     * Holds a copy of the whole result list, which is passed to every ServiceContentFragment
     * whatever the level.
     */
    var groupList = ArrayList<ServiceGroupBean>()
    var params: ServiceParams? = null

    /**
     * Read from the 'isDetaild' argument, false when absent. It switches the toolbar height in
     * setupIndicators and the collapse behaviour in the offset listener.
     */
    var detailed: Boolean = false
    var toolbarShown = false
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Requires the host to be a BaseActivityKt, because the cast throws ClassCastException
     * otherwise.
     */
    private fun openScanner(view: View) {
        LoginHelper.login(hostContext as BaseActivityKt)
    }

    public override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_service_list, container, false)
        unbinder = ButterKnife.bind(this, root)
        // Must run before tabName is read below, since this is what copies tabName from the
        // arguments.
        ARouter.getInstance().inject(this)
        // EventBus throws when a subscriber that is already registered registers again, hence the
        // guard. onDestroyView unregisters, so a recreated view registers afresh here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (AppThemeInstance.instance().isJubilation()) {
            val drawable = ContextCompat.getDrawable(hostActivity, R.drawable.service_jubilation_bg)
            mIvTitleBg.setBackground(drawable)
        } else {
            val color = if (AppThemeInstance.instance().themeType() == 0) {
                ContextCompat.getColor(hostActivity, R.color.color_theme_blue)
            }else {
                ContextCompat.getColor(hostActivity, R.color.color_theme_red)
            }
            mIvTitleBg.setBackgroundColor(color)
        }

        if (TextUtils.equals("activity", tabName)) {
            mTvTitleCenter.visibility = View.GONE
        } else {
            mTvTitleCenter.text = tabName
        }
        // Set before any loading. The scanner branch below overwrites it with type 4 straight away
        // and never requests data.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        if (arguments != null) {
            detailed = arguments!!.getBoolean("isDetaild", false)
        }
        // When the scanner entry shows, the toolbar, the scroll content and the icon tab strip are
        // hidden and no request is made, so the page offers only the scan area.
        if (AppThemeInstance.instance().shouldShowScanner(hostActivity)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            toolbar.visibility = View.GONE
            scrollView.visibility = View.GONE
            magicIndicator.visibility = View.GONE
            llScan.visibility = View.VISIBLE
            llScan.setOnClickListener { v: View -> openScanner(v) }
        } else {
            llScan.visibility = View.GONE
            loadData()
        }
        return root
    }

    /**
     * Both resume callbacks turn statistics reporting on and the pause callback turns it off, so
     * reporting follows this fragment's visibility instead of sending page events.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        resumeStatsReporting()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        resumeStatsReporting()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        pauseStatsReporting()
    }

    override fun setPresenter(presenter: ServiceListWrapper.Presenter) {
        this.presenter = presenter
    }

    /**
     * Type 4 is set even when result is null, and in that case the previous pages stay as they
     * are.
     */
    override fun handleServiceListResult(result: AppServiceResult?) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (result != null) {
            applyServiceResult(result)
        }
    }

    override fun handleServiceListResultJson(result: AppServiceResult?) {

    }

    /**
     * Shows the server message as a toast and switches the empty layout to type 1. Tapping it then
     * retries through onClick.
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, errorCode: Int, message: String?) {
        ToastHelper.show(message)
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun handleServiceNoChildResult(result: ServiceNoChildResult?) {

    }

    /**
     * Each call issues a new request with the same params object, and the answer comes back
     * through handleServiceListResult or handleError.
     */
    fun loadData() {
        if (null == presenter) {
            presenter = ServiceListPresenter(context, this)
        }
        if (null == params) {
            params = ServiceParams()
        }
        presenter!!.requestServiceListResult(params)
    }

    @OnClick(R2.id.empty_view)
    fun onClick(view: View) {
        if (view.id == R.id.empty_view) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != presenter) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        unbinder?.unbind()
        unbinder = null
    }

    fun resumeStatsReporting() {
        StatisticsManager.instance().setReportingEnabled(true)
    }

    fun pauseStatsReporting() {
        StatisticsManager.instance().setReportingEnabled(false)
    }

    /**
     * Delivered on the main thread. Any non-null ServiceRefreshEvent reloads the list with the
     * same params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootRefresh(event: ServiceRefreshEvent?) {
        if (null != event) {
            loadData()
        }
    }

    /**
     * Rebuilds all pages from a result. With level 1 and three groups it adds one page given null
     * plus all three groups, and serviceGroups stays empty so no titles show. With level 2 and
     * three groups it adds three pages, each given its own group plus the full list, and three
     * titles.
     */
    fun applyServiceResult(result: AppServiceResult) {
        groupList.clear()
        fragments.clear()
        serviceGroups.clear()
        groupList.addAll(result.list)

        // Level 1: a single content page for all groups; otherwise one page per group
        if (1 == result.level) {
            fragments.add(ServiceContentFragment.newInstance(null, groupList, result.level))
        } else {
            // serviceGroups now refers to result.list itself, not a copy. The navigator adapters
            // read the property, so they see the new list.
            serviceGroups = result.list
            for (serviceGroup in serviceGroups) {
                fragments.add(ServiceContentFragment.newInstance(serviceGroup, groupList, result.level))
            }
        }
        setupIndicators()
        offsetListener?.let { app_bar.removeOnOffsetChangedListener(it) }
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                val scrollRange = appBarLayout.totalScrollRange
                // The toolbar shows once the bar has collapsed past half its range. With
                // totalScrollRange 200, offset -120 gives 0.6 and shows it, while -80 gives 0.4
                // and hides it. A range of 0 with offset 0 gives NaN, which compares false and
                // keeps the toolbar hidden.
                if (Math.abs(offset).toFloat() / scrollRange > 0.5f) {
                    // In detailed mode the toolbar appears only when there is a tab strip to show,
                    // meaning more than one group.
                    if (detailed) {
                        if (serviceGroups.size > 1) {
                            toolbar.visibility = View.VISIBLE
                        } else {
                            toolbar.visibility = View.GONE
                        }
                    } else {
                        toolbar.setBackgroundColor(resources.getColor(R.color.login_register_bg))
                        toolbar.visibility = View.VISIBLE
                        toolbarShown = true
                    }
                } else {
                    toolbar.visibility = View.GONE
                    if (!detailed) {
                        toolbarShown = false
                    }
                }
            }
        }
        offsetListener = listener
        app_bar.addOnOffsetChangedListener(listener)
        // The adapter is created once on childFragmentManager and then reused. setFragments swaps
        // in the new list, and assigning the adapter to the pager again makes it repopulate with
        // the new pages.
        if (pagerAdapter == null) {
            pagerAdapter = FragmentListAdapter(childFragmentManager)
        }
        pagerAdapter!!.setFragments(fragments)
        mViewPager.adapter = pagerAdapter
    }

    /**
     * Sets up both tab strips when there are at least two groups, and binds both to mViewPager so
     * they follow swipes and page changes together. With zero or one group both strips and the
     * bottom line are hidden. The toolbar is then sized: 40 dp high in detailed mode, and padded
     * by the status bar height in every case.
     */
    fun setupIndicators() {
        val layoutParams = toolbar.layoutParams
        val statusBarHeight = DensityUtils.getStatusBarHeight(context)
        if (serviceGroups.size > 1) {
            magicIndicator.visibility = View.VISIBLE
            magicIndicatorNormal.visibility = View.VISIBLE
            mTvBottomLine.visibility = View.VISIBLE
            val navigator = CommonNavigator(hostActivity)
            navigator.leftPadding = UIUtil.dip2px(context, 8.toDouble())
            navigator.rightPadding = UIUtil.dip2px(context, 8.toDouble())
            navigator.adapter = titleAdapter
            magicIndicator.navigator = navigator
            val navigatorNormal = CommonNavigator(hostActivity)
            navigatorNormal.adapter = normalIndicatorAdapter
            magicIndicatorNormal.navigator = navigatorNormal

            ViewPagerHelper.bind(magicIndicator, mViewPager)
            ViewPagerHelper.bind(magicIndicatorNormal, mViewPager)
        } else {
            magicIndicator.visibility = View.GONE
            magicIndicatorNormal.visibility = View.GONE
            mTvBottomLine.visibility = View.GONE
        }
        if (detailed) {
            layoutParams.height = DensityUtils.dpToPx(40f)
        } else {
            toolbar.setPadding(0, statusBarHeight, 0, 0)
        }
        toolbar.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * Icon-and-name titles with no line indicator. The highlight comes only from the
     * OnPagerTitleChangeListener callbacks, which recolour the name and the rounded background.
     */
    val titleAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return serviceGroups.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView: CommonPagerTitleView = CommonPagerTitleView(context)
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied. CommonPagerTitleView hosts the view through setContentView.
            val titleView = LayoutInflater.from(context).inflate(R.layout.item_service_title, null)
            val titleIcon = titleView.findViewById<ImageView>(R.id.iv_service_title)
            val titleName = titleView.findViewById<TextView>(R.id.tv_service_title)
            val bgFl = titleView.findViewById<RCRelativeLayout>(R.id.fl_bg)
            Glide.with(context)
                    .load(serviceGroups[index].coverImg)
                    .into(titleIcon)
            titleName.text = serviceGroups[index].groupname
            simplePagerTitleView.setContentView(titleView)
            simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {

                // onDeselected paints the name in theme_first_text_color over the primary colour passed
                // through ColorUtils.setAlphaComponent with 0.12f. onSelected uses login_register_bg text over the full primary
                // colour. onEnter and onLeave ignore drag progress.
                override fun onDeselected(index: Int, totalCount: Int) {
                    titleName.setTextColor(resources.getColor(R.color.theme_first_text_color))
                    val bgColor = ColorUtils.setAlphaComponent(AppThemeInstance.instance().primaryColor(), 0.12f)
                    bgFl.setBackgroundColor(bgColor)
                }

                override fun onSelected(index: Int, totalCount: Int) {
                    titleName.setTextColor(resources.getColor(R.color.login_register_bg))
                    val bgColor = AppThemeInstance.instance().primaryColor()
                    bgFl.setBackgroundColor(bgColor)
                }

                override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
                override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
            })
            simplePagerTitleView.setOnClickListener { view -> switchPage(index, view) }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    /**
     * Plain text titles that use theme_black normally and blue or red when selected, depending on
     * isBlueTheme. A line indicator 80 wide sits under the current page.
     */
    val normalIndicatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return serviceGroups.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(hostActivity, R.color.theme_black)
            if (AppThemeInstance.instance().isBlueTheme()) {
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(hostActivity, R.color.color_theme_blue)
            } else {
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(hostActivity, R.color.color_theme_red)
            }
            colorTransitionPagerTitleView.text = serviceGroups[index].groupname
            colorTransitionPagerTitleView.setOnClickListener { view -> switchPage(index, view) }
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = LinePagerIndicator(context)
            indicator.lineWidth = 80f
            indicator.mode = 2
            // The black theme is checked first, so it wins over the blue check, and any other
            // theme falls through to red.
            if (AppThemeInstance.instance().isBlackTheme()) {
                indicator.setColors(resources.getColor(R.color.black))
            }else if(AppThemeInstance.instance().isBlueTheme()) {
                indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue))
            }else {
                indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_red))
            }
            return indicator
        }
    }

    /**
     * The index is both the title position and the page position, because applyServiceResult adds
     * one page per group in list order.
     */
    private fun switchPage(index: Int, view: View) {
        mViewPager.currentItem = index
    }
}
