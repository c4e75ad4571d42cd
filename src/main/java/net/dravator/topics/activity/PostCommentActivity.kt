/*
 * The full comment list of one community post (KEY_POST_ID; KEY_OPEN_COMMENT says whether replies
 * are open), shown by a PostCommentFragment under a title bar with a back button. When the screen
 * closes it returns RESULT_OK with the fragment's praise map (comment id to praise count) under
 * KEY_COMMENT_PRAISE_MAP, so the post detail can update its embedded list.
 */
package net.dravator.topics.activity

import android.content.Intent
import com.dravator.basic.core.base.BaseActivity
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import net.dravator.topics.R
import net.dravator.topics.fragment.PostCommentFragment

class PostCommentActivity : BaseActivity<Nothing>() {

    private var commentFragment: PostCommentFragment? = null

    override fun getContentView(): Int = R.layout.sc_activity_post_comment

    override fun initView2() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setLeftBtn(0, R.drawable.ic_back_black) { finish() }
        titleBar.setTitle(R.string.news_comment)
        val postId = intent.getStringExtra(ScPostDetailActivity.KEY_POST_ID) ?: ""
        val openComment = intent.getBooleanExtra("KEY_OPEN_COMMENT", false)
        commentFragment = PostCommentFragment.newInstance(postId, false, openComment)
        showFragment(R.id.sc_fragment_container, commentFragment)
    }

    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("KEY_COMMENT_PRAISE_MAP", commentFragment?.praiseMap ?: HashMap<String, Long>()))
        super.finish()
    }
}
