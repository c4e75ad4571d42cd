/*
 * Shows an action-show detail by hosting a fragment obtained from ARouter, reusing the
 * activity_action_details layout. initView2 injects actionId from the intent, makes the back and
 * share buttons visible and sets the empty layout to error type 2. It then builds the fragment
 * with actionId and shows it in fl_content. Sharing is delegated to the fragment, and activity
 * results go to UMShareAPI.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity

@Route(path = "/civilization/actionShowDetailActivity")
class ActionShowDetailsActivity : BaseActivity<Nothing>() {
    companion object {
        const val ACTION_ID = "action_id"
    }

    @Autowired(name = ACTION_ID)
    @JvmField
    var actionId: String? = null

    /**
     * Null before initView2 runs or when the route returns nothing; a share click then does
     * nothing because of the safe call.
     */
    var detailFragment: ActionShowDetailsFragment? = null

    @BindView(11120)
    lateinit var mEmptyLayout: EmptyLayout

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton

    override fun initView2() {
        ARouter.getInstance().inject(this)
        setupTitleBar()
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        detailFragment =
            ARouter.getInstance().build("/civilization/ActionShowDetailsFragment").withString(ACTION_ID, actionId).navigation() as ActionShowDetailsFragment?
        showFragment(R.id.fl_content, detailFragment)
    }

    /**
     * Only the share button gets an image here; the back button keeps whatever image its layout
     * gives it, and the title is left untouched.
     */
    fun setupTitleBar() {
        leftBtn.visibility = View.VISIBLE
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
    }

    override fun getContentView(): Int {
        return R.layout.activity_action_details
    }

    /**
     * super runs first so inherited handling still happens before the share SDK sees the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //分享到平台回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @OnClick(R2.id.left_btn, R2.id.right_btn)
    fun onViewClicked(view: View) {
        val id = view.id
        when (id) {
            R.id.left_btn -> {
                finish()
            }
            R.id.right_btn -> {
                detailFragment?.setShare()
            }
        }
    }

    fun showEmptyView(state: Int) {
        mEmptyLayout.setErrorType(state)
    }
}
