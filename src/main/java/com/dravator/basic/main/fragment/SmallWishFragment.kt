/*
 * Shows one tappable image for a channel tab and, on tap, opens a mini program through
 * MiniProgramLauncher. The channel comes from the "channel" argument, which the matching Autowired
 * injector copies into mChannel. onCreateView inflates and binds the views, and onViewCreated then
 * sets the image and click handler, so binding has to come first. The BaseFragment2 lifecycle
 * hooks send paired enter and exit page reports to StatisticsManager, and both are skipped while
 * mChannel is null.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import fi.MiniProgramLauncher
import app.permission.BaseFragment2
import statistics.StatisticsManager

@Route(path = "/main/SmallWishFragment")
class SmallWishFragment : BaseFragment2() {

    /**
     * ButterKnife.bind in onCreateView fills this field, and because it is lateinit, reading it
     * before that throws.
     */
    @BindView(com.dravator.basic.main.R2.id.im_pic)
    lateinit var imageView: ImageView

    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    /**
     * Opens the mini program by a fixed id only; neither the clicked view nor mChannel affects the
     * launch.
     */
    private fun onWishButtonClick(v: View){
        MiniProgramLauncher.getInstance().openMiniProgram(context,"YOUR_WISH_UNIAPP_ID")//小微心愿小程序
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun reportPageExit() {
        if (mChannel != null) {
            StatisticsManager.getInstance().trackChannelPage(false, mChannel?.name)
        }
    }

    /**
     * onLazyLoadResume and onResumeLoaded both report entry and onPauseLoaded reports exit, so
     * every exit record follows an entry record under the same channel name.
     */
    fun reportPageEnter() {
        if (mChannel != null) {
            StatisticsManager.getInstance().trackChannelPage(true, mChannel?.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.layout_wish_splash, container, false)

        ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageExit()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_wish_button)
        imageView.setOnClickListener(::onWishButtonClick)
    }
}
