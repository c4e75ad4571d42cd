/*
 * Hosts one SubscribeNewsFragment in a frame layout, configured by the routed "type" argument.
 * onCreateView inflates and binds the layout, then injects route arguments and adds the child, so
 * fragmentType is set before the child is built. When the page stops being visible, video playback
 * is released unless a float window is showing.
 */
package com.dravator.basic.subscribe.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.subscribe.R

import app.permission.BaseFragment2

import floatwindow.FloatWindowManager

import ui.VideoPlayerManager

/**
 * 订阅
 *
 */
@Route(path = "/subscribe/subscribeFragment")
class SubscribeFragment : BaseFragment2() {

    /**
     * 路由参数 type
     */
    @Autowired(name = "type")
    @JvmField
    var fragmentType = 0

    @BindView(R.id.news_frameLayout)
    lateinit var news_frameLayout: FrameLayout

    lateinit var unbinder: Unbinder
    private var newsFragment: SubscribeNewsFragment? = null


    /**
     * Types 0 and 1 put the new child in the frame. Any other type builds the child but adds
     * nothing, and the empty transaction still commits. commitAllowingStateLoss also commits after
     * state has been saved.
     */
    fun loadNewsFragment() {
        newsFragment = SubscribeNewsFragment.getNewInstance(fragmentType, "",
            fragmentType + 1,
            true,
            "",
            "",
            "")
        val transaction = childFragmentManager.beginTransaction()
        when (fragmentType) {
            0 -> transaction.replace(R.id.news_frameLayout, newsFragment!!)
            1 -> transaction.replace(R.id.news_frameLayout, newsFragment!!)
        }
        transaction.commitAllowingStateLoss()
    }

    fun loadData() {
        // Must run before loadNewsFragment, which reads fragmentType.
        ARouter.getInstance().inject(this)

        loadNewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_subscribe, container, false)
        unbinder = ButterKnife.bind(this, view)

        loadData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bindings made in onCreateView.
        unbinder.unbind()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every visibility change; only the hidden case with no float window showing
        // releases the player.
        if (!userVisibleHint && FloatWindowManager.isShowing().not()) {
            VideoPlayerManager.release()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
