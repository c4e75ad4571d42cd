/*
 * Shows one splash image that opens a mini program through MiniProgramLauncher when tapped.
 * onCreateView inflates the layout and binds it with ButterKnife, and onViewCreated then sets the
 * image and click handler on the bound view. The injected channel is reported as shown on lazy and
 * normal resume and as hidden on pause.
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

import app.permission.BaseFragment2

import fi.MiniProgramLauncher

import statistics.StatisticsManager

@Route(
    path = "/main/JobFragment"
)
class JobFragment : BaseFragment2() {

    @BindView(R.id.image_view)
    lateinit var imageView: ImageView

    /**
     * Set by the ARouter injector from the "channel" argument. While it is null, the visibility
     * reports are skipped.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportJobShown()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportJobHidden()
    }

    /**
     * Both report helpers send the channel name with a visible flag and do nothing without a
     * channel.
     */
    fun reportJobHidden() {
        if (mChannel == null) {
            return
        }

        StatisticsManager.getInstance()
            .onChannelVisibilityChanged(false, mChannel!!.name)
    }


    fun reportJobShown() {
        if (mChannel == null) {
            return
        }

        StatisticsManager.getInstance()
            .onChannelVisibilityChanged(true, mChannel!!.name)
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportJobShown()
    }

    /**
     * Runs after onCreateView has bound imageView, which the lateinit access here depends on.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_job_button)
        imageView.setOnClickListener { v: View ->
            onImageClick(
                v
            )
        }
    }

    private fun onImageClick(v: View) {
        MiniProgramLauncher.getInstance().openMiniProgram(context, "YOUR_UNI_APP_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View =
            inflater.inflate(R.layout.layout_job_splash, container, false)
        // Binding must happen here, before onViewCreated reads imageView.
        ButterKnife.bind(this, rootView)
        return rootView
    }
}
