/*
 * Shows a two-tab check-in list for the time range passed in the launch bundle. Tab 0 holds
 * unfinished tasks and tab 1 finished ones, and each page is a PunchTheClockFragment. The
 * fragments report their counts back through the TaskCountListener callbacks. A broadcast bus also
 * lowers the unfinished count when a task is completed. Every count change calls
 * notifyDataSetChanged, so TabLayoutMediator rebuilds the tabs and re-runs setTabTitle with the
 * new numbers.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPunchTheClockBinding
import event.TaskCompletedEvent
import kotlinx.coroutines.launch
import me.live.PunchTheClockFragment

/**
 * 打卡列表
 */
@Route(path = "/me/activity/PunchTheClockActivity")
class PunchTheClockActivity : BaseTitleActivity<ActivityPunchTheClockBinding>(), PunchTheClockFragment.TaskCountListener {
    
    /**
     * These must be set by initBundle before initWidget builds the tip text and createFragment
     * passes them to each page.
     */
    lateinit var startTime: String
    lateinit var endTime: String
    /**
     * These are the counts shown in the tab titles; the listener callbacks write both, and the
     * event collector also lowers the unfinished one.
     */
    var completedTaskNum: Int = 0
    var inCompleteTaskNum: Int = 0

    private lateinit var pagerAdapter: TabPagerAdapter


    override fun initBundle(bundle: Bundle?): Boolean {
        if (bundle != null) {
            // A missing key gives null, which toString turns into the text "null" instead of
            // failing.
            startTime = bundle.getString("START_TIME").toString()
            endTime = bundle.getString("END_TIME").toString()
        }

        return super.initBundle(bundle)
    }

    /**
     * This stores the count and notifies the adapter so the mediator redraws both titles;
     * pagerAdapter must already be assigned, which holds once initWidget has run.
     */
    override fun completed(num: Int) {
        completedTaskNum = num
        pagerAdapter.notifyDataSetChanged()
    }

    override fun inComplete(num: Int) {
        inCompleteTaskNum = num
        pagerAdapter.notifyDataSetChanged()
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)


        // This collects for as long as the activity's lifecycle scope lives. Each
        // TaskCompletedEvent lowers the unfinished count by one, so 3 becomes 2; the finished
        // count changes only through completed().
        lifecycleScope.launch {
            BroadcastEventBus.events.collect { event ->
                when (event) {
                    is TaskCompletedEvent -> {
                        inCompleteTaskNum -= 1
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleLine.visibility = View.GONE
        titleBar.apply {
            visibility = View.VISIBLE
            setTitle("打卡列表")
            addLeftAction(0, R.drawable.ic_left_back_black) { onBackClick(it) }
        }

        val themeColor = AppThemeInstance.getInstance().getThemeColor()
        binding.apply {
            tvTip.text =
                context.getString(R.string.punch_the_clock_tip, startTime, endTime)

            tabLayout.apply {
                setTabTextColors(
                    ContextCompat.getColor(context, R.color.black),
                    themeColor
                )
                setSelectedTabIndicatorColor(themeColor)
            }

            viewPager.apply {
                pagerAdapter = TabPagerAdapter(this@PunchTheClockActivity)
                setAdapter(pagerAdapter)
                // With just two pages, this keeps both fragments created, so each can report its
                // count before the user swipes to it.
                offscreenPageLimit = 2
            }

            // The selected tab shows its name in bold and the unselected one in plain text, with
            // the count in small text after it, e.g. 未完成（3件）.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.setText(
                        if (tab.position == 0) {
                            val text = "<b><font>未完成</font></b><small><font>（${inCompleteTaskNum}件）</font></small>"
                            Html.fromHtml(text)
                        } else {
                            val text = "<b><font>已完成</font></b><small><font>（${completedTaskNum}件）</font></small>"
                            Html.fromHtml(text)
                        }
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.setText(
                        if (tab.position == 0) {
                            val text = "<font>未完成</font><small><font>（${inCompleteTaskNum}件）</font></small>"
                            Html.fromHtml(text)
                        } else {
                            val text = "<font>已完成</font><small><font>（${completedTaskNum}件）</font></small>"
                            Html.fromHtml(text)
                        }
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })

            // The first titles come from setTabTitle and are never bold; the mediator calls it
            // again whenever the adapter is notified.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                this@PunchTheClockActivity.setTabTitle(tab, position)
            }.attach()

        }

    }

    private fun onBackClick(view: View) {
        finish()
    }


    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0){
            val text = "<font>未完成</font><small><font>（${inCompleteTaskNum}件）</font></small>"
            Html.fromHtml(text)
        } else {
            val text = "<font>已完成</font><small><font>（${completedTaskNum}件）</font></small>"
            Html.fromHtml(text)
        })

    }


    class TabPagerAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // The cast ties this adapter to PunchTheClockActivity. Each page receives its
            // position, the time range and the activity as its listener, so counts flow back into
            // completed and inComplete.
            return PunchTheClockFragment().setParams(position, (activity as PunchTheClockActivity).startTime, activity.endTime)
                .also { it.setListener(activity) }
        }


    }


}
