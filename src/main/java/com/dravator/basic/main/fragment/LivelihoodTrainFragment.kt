/*
 * Shows one tappable image that launches a mini program through MiniProgramLauncher, and reports
 * page entry and exit to StatisticsManager under the channel's name. The base fragment's lazy-load
 * callbacks drive the reporting: onLazyLoadResume and onResumeLoaded report entry, and
 * onPauseLoaded reports exit. LivelihoodTrainFragment$$ARouter$$Autowired fills mChannel from the
 * 'channel' Parcelable argument.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.permission.BaseFragment2
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import fi.MiniProgramLauncher
import statistics.StatisticsManager

@Route(path = "/main/LivelihoodTrainFragment")
class LivelihoodTrainFragment : BaseFragment2() {

    /**
     * Route argument 'channel'. Both statistics calls are skipped while this is null, so a
     * fragment opened without it reports nothing.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null
    @BindView(R2.id.imageView)
    lateinit var imageView: ImageView


    fun reportPageExit() {
        if (null != mChannel) {
            StatisticsManager.instance().reportPage(false, mChannel!!.name)
        }
    }

    fun reportPageEnter() {
        if (null != mChannel) {
            StatisticsManager.instance().reportPage(true, mChannel!!.name)
        }
    }

    public override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.layout_livelihood_splash, container, false)
        // Binds the @BindView fields against the inflated root. imageView is lateinit, so
        // onViewCreated depends on this having run first.
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_livelihood_button)
        imageView.setOnClickListener { v->
            openMiniProgram(v)
        }
    }

    private fun openMiniProgram(view: View) {
        MiniProgramLauncher.instance().launch(context, "YOUR_UNI_APP_ID")
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageEnter()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageExit()
    }
}
