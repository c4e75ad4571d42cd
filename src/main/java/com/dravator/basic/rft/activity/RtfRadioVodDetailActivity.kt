/*
 * Detail screen for a radio on-demand program. initWidget reads a ProgramBean from the "KEY_DATA"
 * extra, builds a ViewPager2 with RadioVodPagerAdapter and tabs, and restyles the title bar for
 * each page. initData requests program info, and ProgramInfoCallback writes the name and share URL
 * back into that same ProgramBean, which onShareClick later reads. The player tagged
 * "RadioDetailPlayer" is paused shortly after onPause and resumed in onResume through the
 * isPlaying flag. All GSY videos are released on destroy.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.support.ShareManager
import app.support.StatusBarUtils
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import util.ClickUtils
import utils.DensityUtils
import app.api2.ChatApiService
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding
import com.dravator.xinhuasdk.base.UserManager
import pager.RadioVodPagerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import lifecycle.LifecycleBinder
import network.HttpClientManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/rft/RftRadioVodDetailActivity")
class RtfRadioVodDetailActivity :
    BaseTitleActivity<ActivityRftRadioVodDetailBinding>() {
    /**
     * Updated by onEvent from each ChangeVodProgramEvent.
     */
    @JvmField
    var vodProgram: VodProgramBean? = null

    /**
     * Taken from the "KEY_DATA" extra in initWidget. Its name and share URL are overwritten in
     * place when the info request succeeds.
     */
    @JvmField
    var program: ProgramBean? = null
    var userManager: UserManager? = null
    /**
     * True only after pauseRadioPlayback paused the tagged player. onResume consumes it, so it
     * only resumes what this screen paused.
     */
    var isPlaying = false
    private val pauseRunnable = Runnable { pauseRadioPlayback() }

    override fun isFullScreen(): Boolean {
        return true
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onShareClick(view: View?) {
        // Repeated taps within the fast-click window are dropped.
        if (ClickUtils.isFastClick()) {
            return
        }
        val programBean = program
        // Shares whatever name and URL the program holds at tap time, which reflect the info
        // response only if it has already arrived and succeeded.
        if (programBean != null) {
            val id = programBean.id
            val programName = programBean.programName
            val shareUrl = programBean.shareUrl
            shareProgram(id, programName, shareUrl)
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Does nothing when program is null, either because there was no "KEY_DATA" extra or
        // because it has not been read yet.
        program?.let { programBean ->
            val apiService = HttpClientManager.getInstance()
                .createService(
                    ChatApiService::class.java
                )
            val programInfoParams = RTFProgramInfoParams()
            programInfoParams.setProgramId(programBean.id)
            // The request runs on the io scheduler and delivers on the main thread. It is bound to
            // this screen's lifecycle through LifecycleBinder.
            apiService.requestProgramInfo(programInfoParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(context))
                .subscribe(ProgramInfoCallback(programBean))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created here for pauseRadioPlayback, which pauses only when this manager reports
        // enabled.
        userManager = UserManager.getInstance(BaseApplication.instance())
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.visibility = View.GONE
        val data = intent
        // A missing extra leaves program null. The adapter then receives null, and sharing and the
        // info request both do nothing.
        program = data?.getParcelableExtra("KEY_DATA")

        with(binding) {
            ivBack.setOnClickListener { v -> onBackClick(v) }
            ivShare.setOnClickListener { v -> onShareClick(v) }
            val layoutParams = llTitleBar.layoutParams
            val params = layoutParams as RelativeLayout.LayoutParams
            // The screen is full screen, so the title bar is pushed down by the status bar height
            // to sit below it.
            params.topMargin = DensityUtils.getStatusBarHeight(this@RtfRadioVodDetailActivity)

            val viewPager2 = viewPager
            viewPager2.adapter = RadioVodPagerAdapter(
                this@RtfRadioVodDetailActivity,
                program
            )
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // On page 0, icons and tabs turn white, the pager aligns to the parent top,
                    // and the status bar goes dark mode. Other pages use black, place the pager
                    // below ll_title_bar, and switch the status bar to light mode.
                    if (position == 0) {
                        val white = ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.white)
                        ivBack.setColorFilter(white)
                        ivShare.setColorFilter(white)

                        tlTabs.setTabTextColors(
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.white_p40
                            ), white
                        )
                        tlTabs.setSelectedTabIndicatorColor(white)
                        val params1 =
                            viewPager.layoutParams as RelativeLayout.LayoutParams
                        // The opposite rule is removed first so BELOW and ALIGN_PARENT_TOP are
                        // never both applied.
                        params1.removeRule(RelativeLayout.BELOW)
                        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP)

                        StatusBarUtils.setDarkMode(this@RtfRadioVodDetailActivity)
                    } else {
                        val mainColor = ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.black)
                        ivBack.setColorFilter(mainColor)
                        ivShare.setColorFilter(mainColor)

                        tlTabs.setTabTextColors(
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.alpha_60_black
                            ), mainColor
                        )
                        tlTabs.setSelectedTabIndicatorColor(mainColor)
                        val params1 =
                            viewPager.layoutParams as RelativeLayout.LayoutParams
                        params1.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                        params1.addRule(RelativeLayout.BELOW, R.id.ll_title_bar)
                        StatusBarUtils.setLightMode(this@RtfRadioVodDetailActivity)
                    }
                }
            })

            // The adapter is set above before attach, because TabLayoutMediator.attach throws if
            // the ViewPager2 has no adapter.
            TabLayoutMediator(tlTabs, viewPager2) { tab, position ->
                bindTabTitle(viewPager2, tab, position)
            }.attach()
        }
    }

    private fun bindTabTitle(
        viewPager2: ViewPager2,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Position indexes rtf_on_demand_detail_channels, so the array needs at least as many
        // entries as the adapter has pages.
        val resources = viewPager2.resources
        tab.setText(
            resources.getStringArray(R.array.rtf_on_demand_detail_channels)[position]
        )
    }

    private fun pauseRadioPlayback() {
        if (userManager != null && userManager!!.isEnabled()) {
            // Pauses only when the playing player carries the "RadioDetailPlayer" tag, and records
            // that with isPlaying.
            val currentPlayer = GSYVideoManager.instance().getPlayTag()
            if (GSYVideoManager.instance().isPlaying
                && TextUtils.equals(currentPlayer, "RadioDetailPlayer")
            ) {
                isPlaying = true
                GSYVideoManager.onPause()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeVodProgramEvent) {
        vodProgram = event.getVodProgramBean()
    }

    override fun onPause() {
        super.onPause()
        // The pause runs 600 ms later, through ivBack's message queue, rather than inside onPause.
        binding.ivBack.postDelayed(pauseRunnable, 600L)
    }

    override fun onResume() {
        super.onResume()
        binding.ivBack.removeCallbacks(pauseRunnable)
        // 若暂停便继续播放
        val currentPlayer = GSYVideoManager.instance().getPlayTag()
        // Resumes only if this screen did the pausing and the tagged player is still the current
        // one.
        if (isPlaying && TextUtils.equals(currentPlayer, "RadioDetailPlayer")) {
            isPlaying = false
            GSYVideoManager.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY video, not only the one this screen played.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Builds a ShareInfo of type 23 from the given fields and hands it to ShareManager.
     * shareSummary defaults to null.
     */
    fun shareProgram(id: String, programName: String, shareUrl: String, shareSummary: String? = null) {
        val shareInfo = ShareInfo()
        shareInfo.id = id
        shareInfo.setShareUrl(shareUrl)
        shareInfo.setShareTitle(programName)
        shareInfo.setShareSummary(shareSummary)
        shareInfo.type = 23
        ShareManager.getInstance().share(activity, shareInfo, false)
    }
}
