/*
 * Shows the sub-channels of one parent channel, mChannel, taken from the "channel" argument. After
 * a lazy resume it asks ChildChannelPresenter for the list, and handleChannelListByCode then picks
 * one of three layouts by subChannelShowStyle: a side list inside a MotionLayout (3), one routed
 * fragment that receives the whole list (2), or a top tab strip bound to the ViewPager (any other
 * value). Every layout refills the shared channels, fragments and tabs lists and hands fragments
 * to a single NewsPagerAdapter. Visibility changes and page selections go to StatisticsManager by
 * channel name.
 */
package com.dravator.basic.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import utils.BackgroundDrawables
import bh.DarkModeHelper

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.ChannelNavFont
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.carousel.ScrollableViewPager
import com.dravator.client.ClientUtils

import com.chad.library.adapter.base.BaseQuickAdapter

import app.support.ChannelRouter
import app.support.IndicatorPagerBinder

import lj.AppFlavorConfig

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import com.chad.library.adapter.base.listener.OnItemClickListener

import news.reporter.NewsPagerAdapter

import rn.ChannelInfo

import statistics.StatisticsManager

import ui.VideoPlayerManager

import uj.PublishChoiceDialog

import dimen.DpHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(
    path = "/main/fragment/ChildChannelFragment"
)
/**
 * initViews must run before any list result is handled, because every layout path uses the
 * lateinit pagerAdapter created there.
 */
class ChildChannelFragment : BasePresenterFragment<ChildChannelPresenter>(), ChildChannelWrapper.View {
    /**
     * Serves as both the loading state and the retry target. requestChannels shows it with error
     * type 2, an empty result sets error type 9, and tapping it requests the list again.
     */
    @BindView(R.id.handleView)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R.id.fl_magic_indicator_container)
    lateinit var flMagicIndicatorContainer: FrameLayout

    @BindView(R.id.iv_navigation)
    lateinit var ivNavigation: ImageView

    @BindView(R.id.ll_content)
    lateinit var llContent: LinearLayout

    @BindView(R.id.ll_navigation)
    lateinit var llNavigation: LinearLayout

    @BindView(R.id.magic_indicator)
    lateinit var magicIndicator: MagicIndicator

    /**
     * Only shown in side mode. It is sent back to its start state on pause and after a side item
     * is picked, and the listener added in setupSideNavigation restyles the handle for the start
     * and end states.
     */
    @BindView(R.id.motion_child_channel)
    lateinit var motionLayout: MotionLayout

    @BindView(R.id.rv_child_channel)
    lateinit var rvChildChannel: RecyclerView

    @BindView(R.id.tv_navigation)
    lateinit var tvNavigation: TextView

    @BindView(R.id.viewPager)
    lateinit var viewPager: ScrollableViewPager

    lateinit var navigator: CommonNavigator2

    /**
     * Cached once in initViews and used by the tab backgrounds. The side handle reads the theme
     * color again each time it is restyled.
     */
    var themeColor = 0

    /**
     * The parent channel. Both the injector and initViews read it from the "channel" argument.
     * Most methods dereference it with !!, so it must be set before requestChannels or any list
     * handling runs.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    lateinit var pagerAdapter: NewsPagerAdapter
    /**
     * fragments and tabs run in parallel: entry i of tabs names the page at entry i of fragments.
     * Every layout path clears and refills both together before calling setFragments.
     */
    val fragments: MutableList<Fragment?> = ArrayList()
    /**
     * Holds the sub-channels of the current layout. In top mode its indexes match the pager pages.
     * In side mode it backs the side list while the pager holds one page. In route mode it stays
     * empty.
     */
    val channels: MutableList<ChannelBean?> = ArrayList()
    var tabs: MutableList<ChannelInfo?> = ArrayList()

    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // The bounds check stops positions that have no matching entry in channels from being
        // reported, as in route mode, where channels is empty.
        override fun onPageSelected(position: Int) {
            if (!channels.isNullOrEmpty() && position < channels.size) {
                StatisticsManager.getInstance()
                    .onChannelSelected(channels[position]!!.name)
            }
        }
    }

    private fun resetMotionLayout() {
        motionLayout.transitionToStart()
    }


    /**
     * Replaces the pager content with one page for bean. Side mode uses it for the first channel
     * and for every item click. isShowSub is changed from 1 to 0 on bean itself, which is the same
     * object held in channels. channels is left untouched, so the side list keeps every entry.
     */
    fun showSingleChannel(bean: ChannelBean) {
        fragments.clear()
        tabs.clear()

        if (bean.isShowSub == 1) {
            bean.isShowSub = 0
        }

        val fragment = ChannelRouter.createFragment(hostContext, bean)
        tabs.add(ChannelInfo(null, bean.name, bean.id))
        fragments.add(fragment)
        pagerAdapter.setFragments(fragments)
    }

    /**
     * Both report helpers send the parent channel's name, not the sub-channel on screen, and do
     * nothing while mChannel is null.
     */
    fun reportChannelHidden() {
        if (mChannel == null) {
            return
        }

        StatisticsManager.getInstance().onChannelVisibilityChanged(false, mChannel!!.name)
    }


    fun reportChannelShown() {
        if (mChannel == null) {
            return
        }

        StatisticsManager.getInstance().onChannelVisibilityChanged(true, mChannel!!.name)
    }

    /**
     * Presenter callback with the sub-channel list. A null or empty result becomes a new empty
     * list, so the 'all' entry added below can still produce a page on its own.
     */
    override fun handleChannelListByCode(result: ChannelListResult?) {
        // skip when the views are not bound
        if (!this::emptyLayout.isInitialized) {
            return
        }
        emptyLayout.visibility = View.GONE
        // The cast requires a non-empty list to be an ArrayList. The list is modified below with
        // add(0, …), so the empty case builds its own mutable list.
        val list = if (result?.list.isNullOrEmpty()) {
            ArrayList<ChannelBean>()
        } else {
            result?.list as ArrayList<ChannelBean>
        }

        // When isSubShowAll is 1 and the style is not 3, a clone of the parent goes first. The
        // clone is marked virtual, gets virtualName "全部" and channelType 0, and titles show
        // virtualName for virtual beans. Because it keeps the parent's id, top mode gives it the
        // routed parent page. Example: two sub-channels become three tabs, with the clone at index
        // 0.
        if (mChannel!!.isSubShowAll == 1 && mChannel!!.subChannelShowStyle != 3) {
            val bean =
                mChannel!!.clone() as ChannelBean
            bean.virtualName = "全部"
            bean.channelType = 0
            bean.isVirtual = true
            list.add(0, bean)
        }

        // Style 3 builds side navigation, style 2 routes one fragment, and any other value builds
        // top tabs. An empty list only sets error type 9 and leaves the earlier pages in the
        // adapter.
        if (list.isNotEmpty()) {
            viewPager.visibility = View.VISIBLE
            if (mChannel!!.subChannelShowStyle == 3) {
                setupSideNavigation(list)
            } else if (mChannel!!.subChannelShowStyle == 2) {
                showRouteChannelFragment(list)
            } else {
                setupTopNavigation(list)
            }
        } else {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        }
    }

    /**
     * Builds the adapter over the shared fragments and tabs lists and attaches the page listener.
     * Tapping the empty layout retries the request.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        themeColor = AppThemeInstance.getInstance().getThemeColor()
        pagerAdapter = NewsPagerAdapter(childFragmentManager)
        pagerAdapter.setFragments(fragments)
        pagerAdapter.setStatisticItems(tabs)
        viewPager.adapter = pagerAdapter
        // Keeps up to 10 pages alive on each side of the current one, so switching among that many
        // tabs does not recreate their fragments.
        viewPager.offscreenPageLimit = 10

        viewPager.addOnPageChangeListener(pageChangeListener)


        emptyLayout.setOnLayoutClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestChannels()
            }
        })

        if (arguments != null) {
            // This overwrites any injected value. If the key is absent, mChannel becomes null.
            mChannel = requireArguments().getParcelable("channel")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_channel
    }


    /**
     * The shared lists are emptied along with the view. The next onLazyLoadResume fills them again
     * through requestChannels.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabs.clear()
        fragments.clear()
        channels.clear()
    }

    /**
     * Each time this hook fires, it reports the parent as shown and starts a new request.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportChannelShown()
        requestChannels()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelHidden()
        // Posting to the pager delays the return of the MotionLayout to its start state until the
        // queued view work has run.
        viewPager.post(Runnable { resetMotionLayout() })
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelShown()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Passing false to setCurrentItem jumps straight to the page without a scroll animation.
     */
    private fun selectPage(index: Int, v: View?) {
        viewPager.setCurrentItem(index, false)
    }

    /**
     * Builds the title views for the top strip from channels. getCount reads channels live, so
     * channels must be filled before the navigator is built, which is the order setupTopNavigation
     * follows. getIndicator returns null, so no indicator view is drawn, and the backgrounds set
     * in the two overrides below style the tabs.
     */
    fun createNavigatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channels.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The nav font config is fetched once per title view, and both overrides below
                // capture it.
                val c: ChannelNavFont =
                    AppThemeInstance.getInstance().getAppConfig().getStyle().getChannelNav()
                val simplePagerTitleView: ColorTransitionPagerTitleView =
                    object : ColorTransitionPagerTitleView(context) {
                        // Calls super, then sets a new background. In solemn mode this is the
                        // solemn_child_tab_bg drawable. Otherwise it is a stroke drawable with a
                        // themeColor stroke and a fill computed from themeColor and 0.05f, then
                        // tinted with themeColor.
                        override fun onEnter(
                            index: Int, totalCount: Int, enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight)

                            val backgroundDrawable: Drawable?
                            if (AppThemeInstance.getInstance().isSolemnMode()) {
                                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_bg)
                            } else {
                                val lightColor = ColorUtils.setAlphaComponent(themeColor, 0.05f)
                                backgroundDrawable = BackgroundDrawables.createStrokeDrawable(
                                    SizeUtils.dp2px(0.5f),
                                    themeColor,
                                    lightColor,
                                    SizeUtils.dp2px(4.0f)
                                )
                                if (backgroundDrawable != null) {
                                    DrawableCompat.setTint(
                                        backgroundDrawable,
                                        if (AppThemeInstance.getInstance().isSolemnMode()) ContextCompat.getColor(
                                            context,
                                            R.color.color_34
                                        ) else themeColor
                                    )
                                }
                            }
                            background = backgroundDrawable
                        }

                        // Calls super, then sets the shape_child_channel_bg_unselect drawable. The
                        // drawable is tinted only when subChannelDefaultBgColor is configured:
                        // color_272728 in dark mode, the parsed config color otherwise. With no
                        // config it keeps its own color.
                        override fun onLeave(
                            index: Int, totalCount: Int, leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)

                            val backgroundDrawable: Drawable? =
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_unselect)
                            val subChannelDefaultBgColor = c.subChannelDefaultBgColor
                            if (!TextUtils.isEmpty(subChannelDefaultBgColor) && backgroundDrawable != null) {
                                DrawableCompat.setTint(
                                    backgroundDrawable,
                                    if (DarkModeHelper.getInstance().isDarkMode()) resources.getColor(
                                        R.color.color_272728
                                    ) else BackgroundDrawables.parseColor(
                                        subChannelDefaultBgColor
                                    )
                                )
                            }
                            background = backgroundDrawable
                        }
                    }
                // Text is 12dip. The normal color is subChannelDefaultColor when it is set, else
                // color_66. The selected color is white in solemn mode and themeColor otherwise.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

                val defColor = ContextCompat.getColor(context, R.color.color_66)
                val subChannelDefaultColor = c.subChannelDefaultColor
                simplePagerTitleView.setNormalColor(
                    if (!TextUtils.isEmpty(subChannelDefaultColor)) BackgroundDrawables.parseColor(
                        subChannelDefaultColor
                    ) else defColor
                )
                simplePagerTitleView.setSelectedColor(if (AppThemeInstance.getInstance().isSolemnMode()) Color.WHITE else themeColor)

                // Virtual beans, such as the 'all' clone, show virtualName, and real beans show
                // name.
                val channelBean = channels[index]!!
                simplePagerTitleView.setText(
                    if (channelBean.isVirtual) channelBean
                        .virtualName else channelBean.name
                )

                // Tapping a title moves the pager to the same index without animation.
                simplePagerTitleView.setOnClickListener(View.OnClickListener { v -> selectPage(index, v) })

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    /**
     * Removes, in place, channels of type 5 whose linkUrl ClientUtils recognises as an O2O client
     * URL. It only does this when the theme says O2O channels are hidden for the host activity,
     * and it leaves null or empty lists alone. Removing through the iterator allows deletion while
     * walking the list. Only route mode applies this filter.
     */
    fun removeO2oChannels(list: MutableList<ChannelBean>?) {
        if (list.isNullOrEmpty() || !AppThemeInstance.getInstance()
                .shouldHideO2OChannels(hostActivity)
        ) return
        val iterator = list.iterator()
        var bean: ChannelBean
        while (iterator.hasNext()) {
            bean = iterator.next()
            if (bean.channelType == 5 && ClientUtils.isClientO2OUrl(bean.linkUrl)) {
                iterator.remove()
            }
        }
    }

    /**
     * Each call builds a new navigator over the current channels. It returns early when there is
     * no context, which leaves navigator as it was.
     */
    fun initNavigator() {
        context ?: return
        navigator = CommonNavigator2(requireContext())
        // Flavors that use compact spacing get a negative tab spacing.
        if (AppFlavorConfig.useCompactTabSpacing()) {
            navigator.setTabSpacing(SizeUtils.dp2px(-2f))
        }

        navigator.setAdapter(createNavigatorAdapter())
        magicIndicator.setNavigator(navigator)
        IndicatorPagerBinder.bind(magicIndicator, viewPager)
    }

    /**
     * Style 2 hides the tab strip. The pager then holds one fragment routed from mChannel, which
     * receives the parent under "channel" and the filtered sub-channel list under
     * "arg_child_channel". The route's navigation() must return a Fragment, or the cast throws.
     * channels stays empty, so page selections report nothing.
     */
    fun showRouteChannelFragment(list: ArrayList<ChannelBean>) {
        removeO2oChannels(list)
        channels.clear()
        fragments.clear()
        tabs.clear()
        flMagicIndicatorContainer.visibility = View.GONE
        val fragment =
            ChannelRouter.buildPostcard(mChannel)
                .withParcelable("channel", mChannel)
                .withParcelableArrayList("arg_child_channel", list)
                .navigation() as Fragment
        fragments.add(fragment)
        tabs.add(ChannelInfo(null, mChannel!!.name, mChannel!!.id))
        pagerAdapter.setFragments(fragments)
    }

    /**
     * Style 3 never receives the 'all' clone. With more than one channel, it shows the side list
     * and handle and wires up the MotionLayout. With exactly one channel, none of that is shown.
     * In both cases the pager opens on channels[0], which the caller's isNotEmpty check guarantees
     * exists.
     */
    fun setupSideNavigation(list: List<ChannelBean>) {
        channels.clear()
        channels.addAll(list)
        if (channels.size > 1) {
            motionLayout.visibility = View.VISIBLE
            rvChildChannel.visibility = View.VISIBLE
            llNavigation.visibility = View.VISIBLE
            // The handle background is the start shape recolored to the current theme color. It is
            // only applied when the drawable is a GradientDrawable.
            val d = ContextCompat.getDrawable(
                hostContext,
                R.drawable.shape_side_child_channel_navigation_start
            )
            if (d is GradientDrawable) {
                d.setColor(AppThemeInstance.getInstance().getThemeColor())
                llNavigation.background = d
            }
            // When a transition completes at the start id, the label shows the four stacked
            // characters in white, the arrow is unrotated and the theme-colored shape is used. At
            // the end id, the label shows two stacked characters in black, the arrow turns 180
            // degrees and black, and the fixed end drawable is used.
            motionLayout.setTransitionListener(object : TransitionAdapter() {

                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    super.onTransitionCompleted(motionLayout, currentId)
                    if (currentId == R.id.start_child_channel_navigation) {
                        tvNavigation.text = "频\n道\n导\n航"
                        tvNavigation.setTextColor(Color.WHITE)
                        ivNavigation.rotation = 0f
                        ivNavigation.setColorFilter(0)
                        val startDrawable = ContextCompat.getDrawable(
                            hostContext,
                            R.drawable
                                .shape_side_child_channel_navigation_start
                        )
                        if (startDrawable is GradientDrawable) {
                            startDrawable.setColor(AppThemeInstance.getInstance().getThemeColor())
                            llNavigation.background = startDrawable
                        }
                    } else if (currentId == R.id.end_child_channel_navigation) {
                        tvNavigation.text = "收\n起"

                        tvNavigation.setTextColor(Color.BLACK)
                        ivNavigation.rotation = 180f
                        ivNavigation.setColorFilter(Color.BLACK)
                        llNavigation.setBackgroundResource(R.drawable.ic_side_child_channel_navigation_end2)
                    }
                }
            })

            rvChildChannel.setLayoutManager(LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false))
            // The count check means a repeated list result does not add another spacing
            // decoration.
            if (rvChildChannel.getItemDecorationCount() == 0) {
                rvChildChannel.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(hostContext)
                        .sizeResId(R.dimen.dimen20).build()
                )
            }
            // The adapter is built over the shared channels list, so it shows the same beans that
            // clicks index into.
            val channelAdapter = PublishChoiceDialog(channels, 1)
            channelAdapter.setOnItemClickListener(object : OnItemClickListener {
                // A click releases all video players, swaps the pager to that channel's single
                // page, marks the row selected and posts the MotionLayout back to its start state.
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    VideoPlayerManager.releaseAll()
                    val bean = channels[position]!!
                    showSingleChannel(bean)
                    channelAdapter.setSelectedPosition(position)
                    viewPager.post(Runnable {
                        motionLayout.transitionToStart()
                    })
                }
            })
            rvChildChannel.adapter = channelAdapter
            // Row 0 is marked selected to match the showSingleChannel(channels[0]) call below.
            channelAdapter.setSelectedPosition(0)
        }

        showSingleChannel(channels[0]!!)
    }

    /**
     * Builds one tab and one page per bean. The bean whose id equals mChannel's id is routed from
     * mChannel with only a "channel" bundle, after mChannel.index is set to -1. Every other bean
     * goes through ChannelRouter.createFragment, with isShowSub changed from 1 to 0 first unless
     * the bean's own style is 2.
     */
    fun setupTopNavigation(list: List<ChannelBean?>) {
        channels.clear()
        fragments.clear()
        tabs.clear()
        for (bean in list) {
            channels.add(bean)
            // Example: parent P with sub-channels A and B and isSubShowAll 1 gives the list [clone
            // of P, A, B]. The clone takes this routed branch, and A and B take the createFragment
            // branch, giving three tabs.
            if (TextUtils.equals(bean?.id, mChannel!!.id)) {
                mChannel!!.index = -1
                val bundle = Bundle()
                bundle.putParcelable("channel", bean)
                val fragment =
                    ChannelRouter.buildPostcard(mChannel)
                        .with(bundle).navigation() as Fragment
                tabs.add(ChannelInfo(null, bean!!.name, bean.id))
                fragments.add(fragment)
            } else {
                if (bean!!.isShowSub == 1 && bean.subChannelShowStyle != 2) {
                    bean.isShowSub = 0
                }
                val fragment = ChannelRouter.createFragment(hostContext, bean)
                tabs.add(ChannelInfo(null, bean.name, bean.id))
                fragments.add(fragment)
            }
        }

        initNavigator()

        pagerAdapter.setFragments(fragments)
        // A single entry with isSubShowAll 1 can only be the 'all' clone, so the strip is hidden
        // and that page shows alone.
        if (list.size == 1 && mChannel!!.isSubShowAll == 1) {
            flMagicIndicatorContainer.visibility = View.GONE
        } else {
            flMagicIndicatorContainer.visibility = View.VISIBLE
            magicIndicator.navigator.notifyDataSetChanged()
        }

        // Tabs are separated by blank ColorDrawables whose intrinsic width is 12dp, shown only
        // between titles.
        val container: LinearLayout = navigator.titleContainer
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        container
            .dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DpHelper.dp2px(hostContext, 12.0)
            }
        }
    }

    /**
     * Shows the empty layout with error type 2 while loading, and creates and starts the presenter
     * on first use. It then requests the list by the parent's alias, JSON path and longCode with
     * caching on. The result arrives in handleChannelListByCode.
     */
    fun requestChannels() {
        emptyLayout.visibility = View.VISIBLE
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        if (presenter == null) {
            presenter = ChildChannelPresenter(context, this)
            presenter.start()
        }

        val params = ChannelListParams()
        params.code = mChannel!!.alias
        params.jsonPath = mChannel!!.channelInfoJsonPath
        params.setUseCache(true)
        params.longCode = mChannel!!.longCode
        presenter.requestChannelListByCode(params)
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, detail: String?) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    /**
     * The cast requires a ChildChannelPresenter. A null presenter is stored as null.
     */
    override fun setPresenter(presenter: ChildChannelWrapper.Presenter?) {
        this.presenter = presenter as ChildChannelPresenter?
    }
}
