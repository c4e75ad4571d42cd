/*
 * Shows one action's details by hosting a fragment obtained through ARouter, under a title bar
 * with back and share buttons. initView2 injects actionId from the launching intent and sets up
 * the title bar. It then sets the empty layout to error type 2, builds the fragment with that id
 * and places it in fl_content. The share button delegates to the fragment, and activity results
 * are forwarded to UMShareAPI.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.ActionDetailFragment
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import utils.AppContext

@Route(path = "/civilization/actionDetailActivity")
class ActionDetailsActivity : BaseActivity<Nothing>() {
    companion object {
        const val ACTION_ID = "action_id"
    }

    /**
     * Set by ARouter inject from the action_id extra; if the extra is absent it stays null and is
     * passed to the fragment as null.
     */
    @Autowired(name = ACTION_ID)
    @JvmField
    var actionId: String? = null

    var detailFragment: ActionDetailFragment? = null

    @BindView(11120)
    lateinit var mEmptyLayout: EmptyLayout

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    override fun initView2() {
        // Must come first: actionId is only populated here, and the fragment built below reads it.
        ARouter.getInstance().inject(this)
        setupTitleBar()
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        // The nullable cast turns a missing route into null, which leaves detailFragment null and
        // makes the share button do nothing.
        detailFragment =
            ARouter.getInstance().build("/civilization/ActionDetailFragment").withString(ACTION_ID, actionId).navigation() as ActionDetailFragment?
        showFragment(R.id.fl_content, detailFragment)
    }

    fun setupTitleBar() {
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = AppContext.getString(R.string.action_detail)
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
    }

    override fun getContentView() = R.layout.activity_action_details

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
