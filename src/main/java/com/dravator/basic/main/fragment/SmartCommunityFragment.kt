/*
 * Shows one tappable image for a channel tab and, on tap, opens a page of a mini program chosen
 * from the channel's alias. The "channel" argument is copied into mChannel by the matching
 * Autowired injector before the tap can happen. Views are inflated and bound in onCreateView, and
 * the image and click handler are set in onViewCreated. The BaseFragment2 lifecycle hooks send
 * paired enter and exit page reports to StatisticsManager, and both are skipped while mChannel is
 * null.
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

@Route(path = "/main/SmartCommunityFragment")
class SmartCommunityFragment : BaseFragment2() {

    @BindView(com.dravator.basic.main.R2.id.im_pic)
    lateinit var imageView: ImageView

    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    private fun onCommunityButtonClick(v: View){
        // substring(30) drops the first 30 characters of the channel's alias and passes the rest
        // as the last argument: for a 36-character alias, only its final 6 characters are passed,
        // and a shorter alias throws. Hosted without a channel (as a tab page), the program opens
        // at its home page.
        MiniProgramLauncher.getInstance().openMiniProgramPage(context,"YOUR_COMMUNITY_UNIAPP_ID",null,mChannel?.alias?.substring(30))//智慧社区小程序
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun reportPageExit() {
        if (mChannel != null) {
            StatisticsManager.getInstance().trackChannelPage(false, mChannel?.name)
        }
    }

    fun reportPageEnter() {
        if (mChannel != null) {
            StatisticsManager.getInstance().trackChannelPage(true, mChannel?.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.layout_community_splash, container, false)

        // Binding here fills the lateinit imageView before onViewCreated sets its image and
        // listener.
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
        imageView.setImageResource(R.drawable.bg_community_button)
        imageView.setOnClickListener(::onCommunityButtonClick)
    }
}
