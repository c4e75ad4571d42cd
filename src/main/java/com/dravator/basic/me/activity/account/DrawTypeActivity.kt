/*
 * Lets the user pick Alipay or WeChat as the destination of a withdrawal. initView2 fills each row
 * from payConfig and leaves a row blank when that account's status is 0. Tapping a bound row
 * forwards payConfig and the unchanged drawType to the detail route, with drawTarget 0 for Alipay
 * or 1 for WeChat. Tapping an unbound row shows a ConfirmPopView whose button closes it and opens
 * account settings.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import com.dravator.basic.me.widget.ConfirmPopView

import app.support.NavigationHelper

import helper.AccountFormatter

@Route(path = "/me/activity/account/DrawTypeActivity")
class DrawTypeActivity() : BaseActivity<Nothing>() {
    @Autowired(name = "payConfig")
    @JvmField
    var payConfig: PaySetResponse? = null

    @Autowired(name = "drawType")
    @JvmField
    var drawType: Int = 0

    @BindView(R2.id.tv_count_alipay)
    @JvmField
    var tvCountAlipay: TextView? = null

    @BindView(R2.id.tv_count_wechat)
    @JvmField
    var tvCountWechat: TextView? = null

    @BindView(R2.id.left_btn)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    /**
     * Assigned only when an unbound row is tapped. The two confirm handlers run only from the
     * popup created just before, so the field is set whenever they touch it.
     */
    lateinit var confirmPopView: ConfirmPopView

    override fun getContentView(): Int {
        return R.layout.activity_draw_type
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.draw_type)
        // Status 0 means not bound; any non-zero value is treated as bound.
        if (payConfig!!.aliStatus != 0) {
            // The Alipay account goes through AccountFormatter, while the WeChat name below is
            // shown as stored.
            tvCountAlipay!!.text = AccountFormatter.format(payConfig!!.aliAccount)
        }
        if (payConfig!!.wechatStatus != 0) {
            tvCountWechat!!.text = payConfig!!.wechatName
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun onAlipayUnboundConfirm() {
        confirmPopView.dismiss()
        NavigationHelper.navigate("/me/activity/account/AccountSettingActivity")
    }

    private fun onWechatUnboundConfirm() {
        confirmPopView.dismiss()
        NavigationHelper.navigate("/me/activity/account/AccountSettingActivity")
    }

    @OnClick(R2.id.ll_draw_alipay, R2.id.ll_draw_wechat, R2.id.left_btn)
    fun onViewClicked(v: View) {
        when (v.id) {
            // Uses the same status test as initView2, so exactly the rows left blank open the
            // popup.
            R.id.ll_draw_alipay -> if (payConfig!!.aliStatus == 0) {
                confirmPopView = ConfirmPopView(this, String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_alipay)), getString(R.string.to_setting)) { onAlipayUnboundConfirm() }
                confirmPopView.show()
            } else {
                // drawTarget 0 matches DrawSuccessActivity's rule that any value other than 1
                // displays as Alipay.
                ARouter.getInstance().build("/me/activity/account/DrawDetailActivity").withParcelable("payConfig", payConfig).withInt("drawType", drawType).withInt("drawTarget", 0).navigation(context)
            }
            R.id.ll_draw_wechat -> if (payConfig!!.wechatStatus == 0) {
                confirmPopView = ConfirmPopView(this, String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_wechat)), getString(R.string.to_setting)) { onWechatUnboundConfirm() }
                confirmPopView.show()
            } else {
                ARouter.getInstance().build("/me/activity/account/DrawDetailActivity").withParcelable("payConfig", payConfig).withInt("drawType", drawType).withInt("drawTarget", 1).navigation(context)
            }
            R.id.left_btn -> finish()
        }
    }
}
