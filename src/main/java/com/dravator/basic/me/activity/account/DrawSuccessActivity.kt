/*
 * Shows the outcome of a withdrawal. ARouter first copies the route extras into the fields, then
 * initView2 writes the target account, the amount and, for coin withdrawals, the cash equivalent
 * into the bound views. drawTarget 1 means WeChat and any other value means Alipay. drawType 1
 * means cash and 0 means coins, and radio converts the coin count into cash. Both the back key and
 * the header button route to the account overview screen.
 */
package com.dravator.basic.me.activity.account

import android.view.View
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

import helper.AccountFormatter

@Route(path = "/me/activity/account/DrawSuccessActivity")
class DrawSuccessActivity() : BaseActivity<Nothing>() {
    /**
     * Supplies the account name to display; initView2 dereferences it with !!, so the caller must
     * pass it.
     */
    @Autowired(name = "payConfig")
    @JvmField
    var payConfig: PaySetResponse? = null

    @Autowired(name = "drawTarget")
    @JvmField
    var drawTarget: Int = 0

    @Autowired(name = "drawCount")
    @JvmField
    var drawCount: Double = 0.0

    @Autowired(name = "drawType")
    @JvmField
    var drawType: Int = 0

    /**
     * Coins per currency unit, read from the "drawRadio" extra rather than a key matching the
     * field name.
     */
    @Autowired(name = "drawRadio")
    @JvmField
    var radio: Int = 0

    @BindView(R2.id.tv_pay_type)
    @JvmField
    var tvPayType: TextView? = null

    @BindView(R2.id.tv_pay_account)
    @JvmField
    var tvPayAccount: TextView? = null

    @BindView(R2.id.tv_pay_cash)
    @JvmField
    var tvPayCash: TextView? = null

    @BindView(R2.id.tv_pay_count)
    @JvmField
    var tvPayCount: TextView? = null

    @BindView(R2.id.tv_tx_count)
    @JvmField
    var tvTxCount: TextView? = null

    @BindView(R2.id.right_tv)
    @JvmField
    var rightButton: TextView? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    override fun getContentView(): Int {
        return R.layout.activity_draw_success
    }

    override fun initView2() {
        // Must run before any field is read; otherwise every value shown would be the field
        // default.
        ARouter.getInstance().inject(this)
        rightButton!!.visibility = View.VISIBLE
        rightButton!!.text = "完成"
        titleTv!!.text = "提现详情"
        tvPayType!!.text = if (drawTarget == 1) "微信账户" else "支付宝账户"
        tvPayAccount!!.text = AccountFormatter.format(if (drawTarget == 1) payConfig!!.wechatName else payConfig!!.aliAccount)
        // Cash (drawType 1) prints two decimals plus the currency suffix, and anything else prints
        // a whole number via toInt, which truncates. For example, 12.5 cash gives "12.50元" and
        // 150.0 coins gives "150".
        tvPayCount!!.text = String.format(if (drawType == 1) "%.2f元" else "%d", if (drawType == 1) drawCount else drawCount.toInt())
        if (drawType == 0) {
            // Only for coins: 150 coins with radio 100 gives "(1.50元)". A drawType other than 0 or
            // 1 takes neither branch and keeps the cash-style count with no cash line.
            tvPayCash!!.text = String.format("(%.2f元)", drawCount / radio)
            tvPayCash!!.visibility = View.VISIBLE
            tvTxCount!!.text = "提现金币"
        }
    }

    /**
     * Routes to the account screen without calling super, so back does not finish this activity
     * itself.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation()
    }

    /**
     * Only right_tv is bound here, so the when below has a single case.
     */
    @OnClick(R2.id.right_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.right_tv -> {
                ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation()
            }
        }
    }
}
