/*
 * One wallet record (/me/activity/account/ConsumptionDetailActivity), opened by a row of the record
 * lists with the record under "detailBean": a reward or present received, a coin record, a cash
 * record or a withdrawal. It shows what the record was, its amount, its time and, for a
 * withdrawal or a refunded payment, its state, in the words of the list it came from.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.TextView
import app.me.adapter.WithdrawRecordAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.user.CashRecordBean
import com.dravator.basic.dao.model.response.user.CashRewardBean
import com.dravator.basic.dao.model.response.user.CoinRecordBean
import com.dravator.basic.dao.model.response.user.CreateTimeBean
import com.dravator.basic.dao.model.response.user.DrawDetailBean
import com.dravator.basic.dao.model.response.user.PresentBean
import com.dravator.basic.me.R

@Route(path = "/me/activity/account/ConsumptionDetailActivity")
class ConsumptionDetailActivity : BaseActivity<Nothing>() {

    override fun getContentView() = R.layout.activity_consumption_detail

    override fun initView2() {
        findViewById<View>(R.id.left_btn).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.title_tv).text = "明细详情"
        val bean = intent.getParcelableExtra<CreateTimeBean>("detailBean")!!
        var status = ""
        val (description, count) = when (bean) {
            is CashRewardBean -> String.format("收到 %s 的 %s", bean.userName, bean.cashTypeStr) to String.format("+%.2f", bean.money)
            is PresentBean -> String.format("收到 %s 的 %s×%d", bean.userName, bean.presentName, bean.presentNum) to
                String.format("+%d", bean.presentPrice * bean.presentNum)
            is CoinRecordBean -> if (bean.objValue == 1) "打赏-" + bean.des to "-" + bean.coinNumber
                else String.format("虚拟币充值（¥%.2f）", bean.money) to "+" + bean.coinNumber
            is CashRecordBean -> {
                if (bean.refundStatus == 1) status = "已退回"
                bean.cashTypeStr + "-" + bean.des to String.format("%.2f", if (bean.cashType != 5) -bean.money else bean.money)
            }
            is DrawDetailBean -> {
                val withdrawals = WithdrawRecordAdapter(this)
                status = withdrawals.getStatusText(bean.examineStatus, bean.status)
                withdrawals.formatPayChannel(bean.payChannel) to String.format("-%.2f", bean.money)
            }
            else -> "" to ""
        }
        findViewById<TextView>(R.id.tv_description).text = description
        findViewById<TextView>(R.id.tv_count).text = count
        findViewById<TextView>(R.id.tv_date).text = bean.createTime
        findViewById<TextView>(R.id.tv_status).text = status
    }
}
