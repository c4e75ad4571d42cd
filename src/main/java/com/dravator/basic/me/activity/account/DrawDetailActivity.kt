/*
 * The withdrawal form (/me/activity/account/DrawDetailActivity, opened from DrawTypeActivity with
 * payConfig, drawType 0 for coins or 1 for cash and drawTarget 0 for Alipay or 1 for WeChat): the
 * account paid to, the amount and the payment password. The account setting is read for the coin
 * rate (radio). The withdrawal is a payment through UserApiClient.drawOut: on success the result
 * page opens with what DrawSuccessActivity shows; a refusal is shown as a toast and nothing moves.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.user.AccountSettingParams
import com.dravator.basic.dao.model.params.user.DrawOutParams
import com.dravator.basic.dao.model.response.user.AccountSettingResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse
import com.dravator.basic.dao.presenter.user.AccountSettingPresenter
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper
import com.dravator.basic.me.R
import helper.AccountFormatter
import app.user.UserManager

/**
 * Inputs are gathered here and sent through the presenter; the answers come back through the
 * AccountSettingWrapper.View methods below, and only handleDrawOut leaves the screen.
 */
@Route(path = "/me/activity/account/DrawDetailActivity")
class DrawDetailActivity : BaseActivity<AccountSettingPresenter>(), AccountSettingWrapper.View {
    /**
     * Null until initView2 reads the extra; the account line dereferences it with !!, so an intent
     * without payConfig ends in a NullPointerException, and the same object goes on unchanged to
     * the result page.
     */
    var payConfig: PaySetResponse? = null
    /**
     * Both default to 0 when the extra is missing; only the value 1 picks cash (drawType) or
     * WeChat (drawTarget), so any other number is treated as coins or Alipay.
     */
    var drawType = 0
    var drawTarget = 0
    /**
     * Rate from the account setting; it stays 0 until handleAccountSetting runs, and that 0 is
     * what the result page receives if the withdrawal succeeds first.
     */
    var radio = 0
    /**
     * The amount last sent, kept so handleDrawOut forwards what was requested even if the field is
     * edited meanwhile.
     */
    var drawCount = 0.0
    lateinit var etCount: EditText
    lateinit var etPassword: EditText

    override fun getContentView() = R.layout.activity_draw_detail

    override fun initView2() {
        payConfig = intent.getParcelableExtra("payConfig")
        drawType = intent.getIntExtra("drawType", 0)
        drawTarget = intent.getIntExtra("drawTarget", 0)
        findViewById<View>(R.id.left_btn).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.title_tv).text = if (drawType == 1) "现金提现" else "金币提现"
        findViewById<TextView>(R.id.tv_account).text = if (drawTarget == 1) "提现至微信 " + payConfig!!.wechatName
            else "提现至支付宝 " + AccountFormatter.format(payConfig!!.aliAccount)
        etCount = findViewById(R.id.et_count)
        etCount.hint = if (drawType == 1) "提现金额（元）" else "提现金币"
        etPassword = findViewById(R.id.et_password)
        findViewById<View>(R.id.btn_draw).setOnClickListener { draw() }
        // Asked once per creation, not on resume, so the rate is the one read when the form
        // opened.
        presenter.getAccountSetting(AccountSettingParams().apply { mediaId = UserManager.getInstance().mediaId2 })
    }

    fun draw() {
        // Blank or unparsable text becomes 0.0: "12.5" gives 12.5, while "abc" gives 0.0 and is
        // refused just below.
        drawCount = etCount.text.toString().toDoubleOrNull() ?: 0.0
        // Zero and negatives such as "-3" stop here, with the field's hint as the toast, so the
        // message names money or coins as drawType set it.
        if (drawCount <= 0) {
            ToastHelper.show(etCount.hint)
            return
        }
        presenter.drawOut(DrawOutParams().apply {
            // The label is needed: inside apply a bare drawType means the params' own field, and
            // the assignment would copy that field onto itself.
            drawType = this@DrawDetailActivity.drawType
            count = drawCount
            payChannel = if (drawTarget == 1) "wx" else "alipay"
            // The password goes out as typed with no local check, so an empty field is sent as an
            // empty string.
            payPassword = etPassword.text.toString()
        })
    }

    override fun handleAccountSetting(response: AccountSettingResponse) {
        radio = response.radio
    }

    override fun handlePayPassword(response: PaySettingPasswordResponse) {
    }

    override fun handleDrawOut(response: CommonResponse) {
        ARouter.getInstance().build("/me/activity/account/DrawSuccessActivity").withParcelable("payConfig", payConfig)
            .withInt("drawTarget", drawTarget).withDouble("drawCount", drawCount).withInt("drawType", drawType)
            .withInt("drawRadio", radio).navigation(this)
        // Finishing here means going back from the result page skips the form.
        finish()
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        ToastHelper.show(message)
    }

    override fun setPresenter(presenter: AccountSettingWrapper.Presenter) {
        this.presenter = presenter as AccountSettingPresenter
    }
}
