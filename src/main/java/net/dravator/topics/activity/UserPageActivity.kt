/*
 * A person's page in the community circle (KEY_USER_ID): name and avatar from getUserPage, a
 * follow button and the person's posts (UserPostListFragment). The button, hidden on the user's
 * own page, reads the local attention table; a tap (after the login check) follows or unfollows
 * through PostViewModel and shows the new state. On the user's own page a second button shows or
 * hides the user's posts from others (setShowStatus), as the page's isShow says.
 */
package net.dravator.topics.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.api3.ResultState
import app.support.NavigationHelper
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import net.dravator.topics.R
import net.dravator.topics.fragment.UserPostListFragment
import viewmodel.PostViewModel

@Route(path = "/topics/UserPageActivity")
class UserPageActivity : BaseActivity<Nothing>() {

    private val viewModel by lazy { ViewModelProvider(this).get(PostViewModel::class.java) }
    private val userId by lazy { intent.getStringExtra("KEY_USER_ID") ?: "" }

    override fun getContentView(): Int = R.layout.sc_activity_user_page

    override fun initView2() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setLeftBtn(0, R.drawable.ic_back_black) { finish() }
        val follow = findViewById<TextView>(R.id.sc_tv_follow)
        follow.visibility = if (userId == UserManager.getInstance().userId) View.GONE else View.VISIBLE
        updateFollowButton(follow)
        follow.setOnClickListener {
            if (!UserManager.getInstance().hasUserId()) {
                NavigationHelper.navigate("/me/loginByPhone")
                return@setOnClickListener
            }
            val isFollow = AppDataBase.getInstance(this).attentionDao.findByTypeAndId(1, userId) == null
            viewModel.followUser(userId, isFollow).observe(this) { result ->
                if (result is ApiResult.Success) updateFollowButton(follow)
            }
        }
        val show = findViewById<TextView>(R.id.sc_tv_show)
        show.visibility = if (userId == UserManager.getInstance().userId) View.VISIBLE else View.GONE
        viewModel.requestFlow(showLoading = false) { getUserPage(userId) }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) {
                updateShowButton(show, result.data.isShow)
                titleBar.setTitle(result.data.username)
                findViewById<TextView>(R.id.sc_tv_name).text = result.data.username
                Glide.with(this).load(result.data.headimg).placeholder(R.drawable.ic_user_default)
                    .into(findViewById<ImageView>(R.id.sc_iv_avatar))
            }
        }
        val posts = UserPostListFragment()
        posts.arguments = intent.extras
        showFragment(R.id.sc_fragment_container, posts)
    }

    /** My posts shown to others (isShow 1) or hidden (0): the button offers the other; a tap sets it. */
    private fun updateShowButton(show: TextView, isShow: Int) {
        show.setText(if (isShow == 1) R.string.sc_hide_my_posts else R.string.sc_show_my_posts)
        show.setOnClickListener {
            viewModel.requestFlow(showLoading = false) { setShowStatus(1 - isShow) }.asLiveData().observe(this) { result ->
                if (result is ResultState.Success) updateShowButton(show, 1 - isShow)
            }
        }
    }

    /** The button's text and background for whether the attention table holds this person. */
    private fun updateFollowButton(follow: TextView) {
        val followed = AppDataBase.getInstance(this).attentionDao.findByTypeAndId(1, userId) != null
        follow.setText(if (followed) R.string.followed else R.string.follow)
        follow.setBackgroundResource(if (followed) R.drawable.sc_shape_followed else R.drawable.sc_shape_follow)
    }
}
