/*
 * Hosts a ShotDetailsFragment, built from the routed SHOT_ID, in fl_content, with back and share
 * buttons in the title bar. The share button calls the fragment's setShare, and activity results
 * are forwarded to UMShareAPI so shares can complete. The shared video player follows the
 * lifecycle: it pauses in onPause, resumes in onResume and is released in onDestroy, and a back
 * press first tries to leave fullscreen. showEmptyView and showShareBtn let other code change the
 * empty layout and the share button.
 */
package com.dravator.basic.me.shot

import android.content.Intent
import android.view.View
import android.widget.ImageButton

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.me.R

import ui.VideoPlayerManager
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/me/ShotDetailActivity")
class ShotDetailsActivity : BaseActivity<Nothing>() {
    private var fragment: ShotDetailsFragment?=null

    @BindView(R.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R.id.right_btn)
    lateinit var rightBtn: ImageButton

    /**
     * Filled by the route injector from the intent extra "SHOT_ID". It stays null when the extra
     * is absent and is passed unchecked to newInstance.
     */
    @JvmField
    @Autowired(name= "SHOT_ID")
    var shotId:String?=null

    @BindView(R.id.empty_layout)
    lateinit var mEmptyLayout: EmptyLayout


    override fun getContentView(): Int {
        return R.layout.activity_shot_detail
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        // Both buttons start visible. showShareBtn can hide the share button later.
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
        mEmptyLayout.errorType = EmptyLayout.NETWORK_LOADING
        // Kept in a field so the share click can reach the fragment.
        fragment = ShotDetailsFragment.newInstance(shotId)
        showFragment(R.id.fl_content, fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When the player uses the press to leave fullscreen, the activity stays open.
        if (VideoPlayerManager.backFromFullScreen(this)) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.resumeVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.releaseAllVideos()
    }

    fun showEmptyView(errorType:Int) {
        mEmptyLayout.errorType=errorType
    }

    @OnClick(R.id.left_btn, R.id.right_btn)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.left_btn) {
            finish()
        } else if (id == R.id.right_btn) {
            // The fragment is null only before initView2 has run.
            if (fragment != null) {
                fragment!!.setShare()
            }
        }
    }

    fun showShareBtn(show: Boolean) {
        rightBtn.visibility = if (show) View.VISIBLE else View.GONE
    }

}
