/*
 * The posts of one plate of the community circle (PLATE_CODE, opened from a plate of the plate
 * strip; shown by SideFragment) or of one topic (TOPIC_ID, opened from a topic of the circle; its
 * two lists paged by TopicPagerAdapter), under a title bar with the name (TOPIC_TITLE) and a back
 * button.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import net.dravator.topics.R
import net.dravator.topics.fragment.SideFragment
import topic.adapter.TopicPagerAdapter

@Route(path = "/topics/PlateDetailActivity")
class PlateDetailActivity : BaseActivity<Nothing>() {

    override fun getContentView(): Int = R.layout.sc_activity_plate_detail

    override fun initView2() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setLeftBtn(0, R.drawable.ic_back_black) { finish() }
        titleBar.setTitle(intent.getStringExtra("TOPIC_TITLE") ?: "")
        val topicId = intent.getStringExtra("TOPIC_ID")
        if (topicId != null) {
            val pager = findViewById<ViewPager2>(R.id.sc_view_pager)
            pager.visibility = View.VISIBLE
            pager.adapter = TopicPagerAdapter(topicId, this)
        } else {
            val plate = SideFragment()
            plate.arguments = Bundle().apply { putString("PLATE_CODE", intent.getStringExtra("PLATE_CODE")) }
            showFragment(R.id.sc_fragment_container, plate)
        }
    }

    companion object {
        /** Opens the posts of a circle topic. */
        fun openTopic(topic: TopicData) {
            ARouter.getInstance().build("/topics/PlateDetailActivity")
                .withString("TOPIC_TITLE", topic.title)
                .withString("TOPIC_ID", topic.id)
                .navigation()
        }
    }
}
