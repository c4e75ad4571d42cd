/*
 * Shows the items related to one article as swipeable tabs: a related-news tab and a
 * related-topics tab, each present only when the ArticleDetailResult passed in through the route
 * has entries for it. Route injection fills articleDetail and contentId first. initView2 then
 * builds the fragment and title lists, hands them to the pager adapter, and wires the
 * MagicIndicator tab strip through navigatorAdapter. The titles array is the shared state:
 * initView2 fills it, and navigatorAdapter reads it for the tab count and labels, so it must be
 * assigned before initMagicIndicator runs.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.basic.subscribe.fragment.RecommendListFragment
import com.dravator.basic.subscribe.fragment.SpecialListFragment
import pager.PagerBinder
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.alibaba.android.arouter.launcher.ARouter
import dimen.DpHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import news.reporter.VodPagerAdapter

@Route(path = "/subscribe/webDetailRecommendList")
class NewsRecommendListActivity : BaseActivity<Nothing>() {
    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.magic_indicator)
    var magicIndicator: MagicIndicator? = null

    @JvmField
    @BindView(R2.id.view_pager)
    var viewPager: ViewPager? = null

    @JvmField
    var pagerAdapter: VodPagerAdapter? = null

    /**
     * The generated injector fills this from the intent's "result" parcelable; when it stays null,
     * the screen shows only the error state.
     */
    @JvmField
    @Autowired(name = "result")
    var articleDetail: ArticleDetailResult? = null

    @JvmField
    @Autowired
    var contentId: String? = null

    @JvmField
    @BindView(R2.id.empty_view)
    var empty_view: EmptyLayout? = null

    /**
     * Assigned only in initView2, after the related lists are checked, and read later by
     * navigatorAdapter; entry i is the label for fragments[i].
     */
    lateinit var titles: Array<String>

    /**
     * Filled in step with titleList, so a page and its tab label always share an index.
     */
    @JvmField
    val fragments = ArrayList<Fragment>()
    @JvmField
    val titleList = ArrayList<String>()

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { view -> onBackClick(view) }
        // Without article data nothing can be listed, so the empty view is set to error type 1 and
        // no pager or indicator is built.
        if(articleDetail == null){
            empty_view!!.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        // News is added before topics, so with both present the tabs are news at index 0 and
        // topics at index 1. With 3 related news and 0 topics, only one page and one title are
        // added; with neither, the pager gets zero pages.
        if (articleDetail!!.relateNews.size > 0) {
            fragments.add(RecommendListFragment.newInstance(contentId, articleDetail!!))
            titleList.add(getString(R.string.string_related_news))
        }
        if (articleDetail!!.relateTopic.size > 0) {
            fragments.add(SpecialListFragment.newInstance(articleDetail!!))
            titleList.add(getString(R.string.string_related_special))
        }
        titles = titleList.toTypedArray()
        // pagerAdapter is only assigned here, so the first call creates it; a later call reuses it
        // and passes the new lists to update.
        if (pagerAdapter == null) {
            pagerAdapter = VodPagerAdapter(supportFragmentManager, fragments, listOf(*titles))
        } else {
            pagerAdapter!!.update(fragments, listOf(*titles))
        }
        viewPager!!.adapter = pagerAdapter
        initMagicIndicator()
        initPageListener()
    }

    fun initMagicIndicator() {
        if (magicIndicator != null) {
            // The CommonNavigator reads its tabs from navigatorAdapter and is installed as the
            // indicator's navigator before the indicator and pager are passed together to
            // PagerBinder.bind.
            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = navigatorAdapter
            magicIndicator!!.navigator = commonNavigator
            PagerBinder.bind(magicIndicator!!, viewPager)

            //设置分隔线
            val titleContainer = commonNavigator.titleContainer
            // Dividers go only between titles, never before the first or after the last. The
            // divider is a ColorDrawable with no color set, so it is transparent and acts as a gap
            // whose 12 dp width comes from the overridden getIntrinsicWidth.
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return DpHelper.dpToPx(this@NewsRecommendListActivity.context, 12.0)
                }
            }
        }
    }

    fun initPageListener() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {
            }

            override fun onPageSelected(i: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    @JvmField
    val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView: ColorTransitionPagerTitleView =
                object : ColorTransitionPagerTitleView(context) {
                    // This override and the one below add only a paint change after the base call:
                    // this one turns the text fake bold, and the other turns it plain again.
                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight)
                        paint.setFakeBoldText(true)
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight)
                        paint.setFakeBoldText(false)
                    }
                }
            // Labels are 17 sp, because setTextSize with a single float uses sp, and they get
            // separate normal and selected colors.
            simplePagerTitleView.setTextSize(17f)
            simplePagerTitleView.setNormalColor(
                ContextCompat.getColor(
                    this@NewsRecommendListActivity.context,
                    R.color.media_recommend_unselector
                )
            )
            simplePagerTitleView.setSelectedColor(
                ContextCompat.getColor(
                    this@NewsRecommendListActivity.context,
                    R.color.media_recommend_selector
                )
            )
            simplePagerTitleView.text = titles[index]
            // Tapping a title jumps straight to that page without a smooth scroll.
            simplePagerTitleView.setOnClickListener { view ->
                selectPage(
                    index,
                    view
                )
            }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // A single tab gets no underline; count is the same titles.size that getCount returns.
            if (count == 1) {
                return null
            }
            val linePagerIndicator = LinePagerIndicator(
                activity
            )
            linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
            linePagerIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
            // MODE_EXACTLY keeps the line at the fixed 66 px width set here instead of stretching
            // it to the title width.
            linePagerIndicator.setLineWidth(66f)
            // The line color follows the app theme: one color for the blue theme and another for
            // every other theme.
            linePagerIndicator.setColors(if (AppThemeInstance.getInstance().isBlueTheme()) {
                ContextCompat.getColor(
                    activity, R.color.color_01a6ea
                )
            } else {
                ContextCompat.getColor(
                    activity,
                    R.color.color_f54d42
                )
            })
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            return linePagerIndicator
        }

        private fun selectPage(index: Int, view: View) {
            viewPager!!.setCurrentItem(index, false)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_news_recommend_list
    }
}
