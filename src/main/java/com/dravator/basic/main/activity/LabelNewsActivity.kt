/*
 * Full-screen page with a back button that hosts a label news fragment and passes it the label
 * taken from the intent. The activity only wraps the fragment: it fits the status bar to the
 * container, builds the fragment arguments and releases the shared video player on destroy.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import app.support.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter
import ui.VideoPlayerManager

@Route(path = "/main/LabelNewsActivity")
class LabelNewsActivity : BaseActivity<Nothing>() {

    @Autowired(name = "KEY_NEWS_LABEL")
    @JvmField
    var newsLabel: String? = null

    @BindView(11298)
    lateinit var container: LinearLayout

    @BindView(11997)
    lateinit var leftBtn: ImageButton

    override fun getContentView(): Int {
        return R.layout.activity_news
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        StatusBarUtils.initStatusBar(this)
        StatusBarUtils.fitStatusBar(this, container)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener { finish() }
        val arg = Bundle()
        arg.putString("KEY_NEWS_LABEL", newsLabel)
        val channelBean = ChannelBean()
        // The channel id is this class's simple name, "LabelNewsActivity", with channel type 1.
        channelBean.setId(javaClass.simpleName)
        channelBean.setChannelType(1)
        arg.putParcelable("channel", channelBean)
        // The object returned for the fragment path is cast to Fragment; a non-Fragment or null
        // result throws here.
        val fragment = ARouter.getInstance()
            .build("/news/fragment/LabelNewsFragment").with(arg)
            .navigation() as Fragment
        showFragment(R.id.fl_content, fragment)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The video player is released after the base teardown.
        VideoPlayerManager.release()
    }
}
