/*
 * Account settings of the wallet (/me/activity/account/AccountSettingActivity, opened from the
 * account screen and the withdrawal screens): the Alipay and WeChat accounts withdrawals are paid
 * to, and the payment password. On every resume it reads the setting (UserApiClient
 * getAccountSetting); a bound WeChat shows WxBindStatusFragment, an unbound one WxPromptFragment
 * with the authorisation QR code, which the status fragment's button brings back to bind again.
 * The password field sets or changes the payment password (updatePaySettingPassword).
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.user.AccountSettingParams
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams
import com.dravator.basic.dao.model.response.user.AccountSettingResponse
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse
import com.dravator.basic.dao.presenter.user.AccountSettingPresenter
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.fragment.WxBindStatusFragment
import com.dravator.basic.me.fragment.WxPromptFragment
import app.user.UserManager
import helper.AccountFormatter
import ui.popup.AuthorizationCallback

@Route(path = "/me/activity/account/AccountSettingActivity")
class AccountSettingActivity : BaseActivity<AccountSettingPresenter>(), AccountSettingWrapper.View, AuthorizationCallback {
    lateinit var etPassword: EditText

    override fun getContentView() = R.layout.activity_account_setting

    override fun initView2() {
        findViewById<View>(R.id.left_btn).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.title_tv).setText(R.string.account_setting)
        etPassword = findViewById(R.id.et_password)
        findViewById<View>(R.id.btn_save).setOnClickListener { savePayPassword() }
    }

    override fun onResume() {
        super.onResume()
        presenter.getAccountSetting(AccountSettingParams().apply { mediaId = UserManager.getInstance().mediaId2 })
    }

    fun savePayPassword() {
        if (etPassword.text.isEmpty()) {
            ToastHelper.show(etPassword.hint)
            return
        }
        presenter.updatePayPassword(PaySettingPasswordParams().apply { payPassword = etPassword.text.toString() })
    }

    override fun handleAccountSetting(response: AccountSettingResponse) {
        findViewById<TextView>(R.id.tv_alipay).text =
            if (response.aliStatus != 0) AccountFormatter.format(response.aliAccount) else "未绑定"
        findViewById<TextView>(R.id.tv_wechat).text = if (response.wechatStatus != 0) response.wechatName else "未绑定"
        etPassword.hint = if (response.hasPwd != 0) "修改支付密码" else "设置支付密码"
        showWechat(response.wechatStatus != 0)
    }

    fun showWechat(bound: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_wx, if (bound) WxBindStatusFragment.newInstance() else WxPromptFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun handlePayPassword(response: PaySettingPasswordResponse) {
        ToastHelper.show("支付密码已设置")
        etPassword.setText("")
        etPassword.hint = "修改支付密码"
    }

    override fun handleDrawOut(response: CommonResponse) {
    }

    /** The status fragment's button: authorise (another) WeChat account with the QR code. */
    override fun onAuthorizationStatusCallback() {
        showWechat(false)
    }

    /** The user goes on to WeChat to authorise; the setting is read again on return. */
    override fun onAuthorizationCallback() {
    }

    override fun onPromptCallback() {
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        ToastHelper.show(message)
    }

    override fun setPresenter(presenter: AccountSettingWrapper.Presenter) {
        this.presenter = presenter as AccountSettingPresenter
    }
}
