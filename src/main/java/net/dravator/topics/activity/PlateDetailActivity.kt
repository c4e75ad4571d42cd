/*
 * The posts of one plate of the community circle (PLATE_CODE, opened from a plate of the plate
 * strip; shown by SideFragment) or of one topic (TOPIC_ID, opened from a topic of the circle; its
 * two lists paged by TopicPagerAdapter), under a title bar with the name (TOPIC_TITLE) and a back
 * button; a topic's title bar offers follow/unfollow, showing the follow state the server keeps.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import app.api3.ResultState
import app.support.NavigationHelper
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import net.dravator.topics.R
import net.dravator.topics.fragment.SideFragment
import topic.adapter.TopicPagerAdapter
import viewmodel.PostViewModel

@Route(path = "/topics/PlateDetailActivity")
class PlateDetailActivity : BaseActivity<Nothing>() {

    private val viewModel by lazy { ViewModelProvider(this).get(PostViewModel::class.java) }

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
            showTopicFollow(titleBar, topicId)
        } else {
            val plate = SideFragment()
            plate.arguments = Bundle().apply { putString("PLATE_CODE", intent.getStringExtra("PLATE_CODE")) }
            showFragment(R.id.sc_fragment_container, plate)
        }
    }

    /** The topic's follow state as the server keeps it; a tap (after the login check) changes it. */
    private fun showTopicFollow(titleBar: TitleBar, topicId: String) {
        viewModel.requestFlow(showLoading = false) { getTopicDetail(topicId) }.asLiveData().observe(this) { result ->
            if (result !is ResultState.Success) return@observe
            val followed = result.data.isFollow == 1
            titleBar.setRightBtn(if (followed) R.string.followed else R.string.follow, 0) {
                if (!UserManager.getInstance().hasUserId()) {
                    NavigationHelper.navigate("/me/loginByPhone")
                    return@setRightBtn
                }
                viewModel.requestFlow(showLoading = false) { if (followed) unfollowTopic(topicId) else followTopic(topicId) }
                    .asLiveData().observe(this) { if (it is ResultState.Success) showTopicFollow(titleBar, topicId) }
            }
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
