/*
 * Hosts a topic's channel list: it receives a NewsTopicBean through ARouter, sets the title bar to
 * the special-topic label with a back button, and places the fragment registered at
 * "/news/topicChannelListFragment" into fl_content, passing the same bean on as a Parcelable. The
 * activity has no presenter and no data handling of its own. Its lifecycle overrides only tie
 * shared video playback to this screen, pausing on pause, resuming on resume, and leaving
 * fullscreen on back.
 */
package com.dravator.basic.news.detail

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.news.R
import floatwindow.FloatWindowManager
import ui.VideoPlayerManager

@Route(path = "/news/topicChannelList")
class TopicChannelListActivity : BaseActivity<Nothing?>() {

    @JvmField
    @BindView(11634)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(12403)
    var titleTv: TextView? = null

    /**
     * Set by ARouter injection from the "topicBean" extra and only forwarded to the fragment; it
     * stays null if the extra is absent.
     */
    @Autowired
    @JvmField
    var topicBean: NewsTopicBean? = null

    override fun initView2() {
        // Injection has to precede the fragment build, or topicBean would still be null when it is
        // forwarded.
        ARouter.getInstance().inject(this)

        titleTv!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.news_special)

        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { v -> onBackClick(v) }


        // The fragment is looked up by route path and receives the topic under the same
        // "topicBean" key.
        val mediaListFragment = ARouter.getInstance().build("/news/topicChannelListFragment")
            .withParcelable("topicBean", topicBean)
            .navigation() as Fragment?

        this.showFragment(R.id.fl_content, mediaListFragment)

    }

    private fun onBackClick(v: View?) {
        finish()
    }

    override fun getContentView(): Int {
        return R.layout.activity_topic_detail
    }


    /**
     * When backFromFullScreen returns true, the press only leaves fullscreen video and the
     * activity is not finished.
     */
    override fun onBackPressed() {
        if (VideoPlayerManager.backFromFullScreen(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing all players is skipped while a float window is showing, so floating playback
        // survives this screen.
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.releaseAll()
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.resume()
    }
}
