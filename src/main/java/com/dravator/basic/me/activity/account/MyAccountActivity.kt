/*
 * Account overview showing the coin balance. When displayBottom is set, it also shows media income
 * and withdrawable figures with entries for withdrawing, history lists and settings. On every
 * onResume, refreshAccount asks the presenter for data, and the handle callbacks store
 * paySetResponse, accountDetail and goldBalance and fill the views. Withdraw taps must pass
 * checkWithdrawable before routing to the type chooser with drawType 0 for coins or 1 for cash.
 * Recharge runs as a chain: recharge dialog, then showPayDialog, then submitRecharge, then
 * PlayerMonitor, whose callback toasts the result.
 */
package com.dravator.basic.me.activity.account

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import util.ClickUtils
import util.StringUtils
import util.ToastHelper

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.gift.fragment.AlLivePayDialogFragment
import com.dravator.basic.core.gift.fragment.AlLiveRechargeDialogFragment
import com.dravator.basic.dao.model.params.user.LiveTopUpParams
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.response.allive.RechargePresetBean
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.presenter.user.MyAccountPresenter
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import com.dravator.basic.me.widget.ConfirmPopView

import app.support.NavigationHelper

import app.user.UserManager

import helper.PlayerMonitor

import callback.PayCallback

import java.text.DecimalFormat
import java.text.NumberFormat

@Route(path = "/me/activity/account/MyAccountActivity")
class MyAccountActivity() : BaseActivity<MyAccountPresenter>(), MyAccountWrapper.View {
    @BindView(R2.id.group_bottom)
    @JvmField
    var groupBottom: Group? = null

    @BindView(R2.id.right_tv)
    @JvmField
    var right_tv: TextView? = null

    @BindView(R2.id.left_btn)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.tv_gold_income)
    @JvmField
    var tvGoldIncome: TextView? = null

    @BindView(R2.id.tv_cash_draw)
    @JvmField
    var tvCashDraw: TextView? = null

    @BindView(R2.id.tv_cash_income)
    @JvmField
    var tvCashIncome: TextView? = null

    @BindView(R2.id.tv_gold_draw)
    @JvmField
    var tvGoldDraw: TextView? = null

    @BindView(R2.id.tv_gold_count)
    @JvmField
    var tvGoldCount: TextView? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    /**
     * Filled by ARouter in initView2; controls the bottom group and settings button, and whether
     * refreshAccount fetches media figures and pay settings.
     */
    @Autowired(name = "displayBottom")
    @JvmField
    var displayBottom: Boolean = false

    /**
     * Latest coin balance from handleQueryMyAccount; stays 0 until the first response arrives.
     */
    var goldBalance = 0

    /**
     * Created on the first showPayDialog call and reused afterwards, so its pay callback is
     * attached only once.
     */
    var payDialog: AlLivePayDialogFragment? = null

    lateinit var rechargeDialog: AlLiveRechargeDialogFragment

    lateinit var rechargeHandler: PlayerMonitor

    /**
     * Null until handleMediaPaySet runs. When displayBottom is false, getMediaPaySet is never
     * requested, so checkWithdrawable takes its first branch.
     */
    var paySetResponse: PaySetResponse? = null

    /**
     * Forwarded as "userAccount" to the list screens, and is still null if tapped before
     * handleMediaAccount has run.
     */
    var accountDetail: AccountDetailResponse? = null

    lateinit var confirmPopView: ConfirmPopView

    override fun getContentView(): Int {
        return R.layout.activity_account
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.my_account)
        right_tv!!.setText(R.string.account_setting)
        right_tv!!.visibility = if (displayBottom) View.VISIBLE else View.GONE
        groupBottom!!.visibility = if (displayBottom) View.VISIBLE else View.GONE
        // Builds rechargeHandler once per activity; submitRecharge relies on it existing.
        initRechargeHandler()
    }

    /**
     * Checks run in order: missing config, then no payment password (hasPwd 0), then neither
     * Alipay nor WeChat bound. The first failing check shows its message and returns false, and
     * both popups lead to account settings.
     */
    fun checkWithdrawable(): Boolean {
        if (paySetResponse == null) {
            ToastHelper.show("提现配置异常，请稍后再试~")
            return false
        }
        if (paySetResponse!!.hasPwd == 0) {
            confirmPopView = ConfirmPopView(this, "请在【账户设置】中设置支付密码后提现", "去设置") { openSettingsForPassword() }
            confirmPopView.show()
            return false
        }
        if (paySetResponse!!.aliStatus == 0 && paySetResponse!!.wechatStatus == 0) {
            confirmPopView = ConfirmPopView(this, "请在【账户设置】中绑定微信或支付宝", "去设置") { openSettingsForBinding() }
            confirmPopView.show()
            return false
        }
        return true
    }

    private fun openSettingsForPassword() {
        confirmPopView.dismiss()
        NavigationHelper.navigate("/me/activity/account/AccountSettingActivity")
    }

    private fun openSettingsForBinding() {
        confirmPopView.dismiss()
        NavigationHelper.navigate("/me/activity/account/AccountSettingActivity")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun handleMediaPaySet(paySetResponse: PaySetResponse) {
        this.paySetResponse = paySetResponse
    }

    override fun handleMediaAccount(response: AccountDetailResponse) {
        accountDetail = response
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 5 becomes "5.00"
        // and 0.5 becomes "0.50".
        val df: NumberFormat = DecimalFormat("#0.00")
        tvGoldIncome!!.text = String.format("%d金币", response.coin)
        tvCashDraw!!.text = String.format("¥%s", df.format(response.balance))
        tvCashIncome!!.text = String.format("¥%s", df.format(response.money))
        tvGoldDraw!!.text = String.format("%d金币", response.balanceCoin)
    }

    override fun handleQueryMyAccount(response: MyAccountResponse) {
        goldBalance = response.balance
        // showRechargeDialog later reads this text to decide whether goldBalance is meaningful
        // yet.
        tvGoldCount!!.text = StringUtils.format(response.balance.toString())
    }

    override fun handleError(isStatusError: Boolean, logicName: String, code: Int, message: String) {
        ToastHelper.show(message)
    }

    override fun setPresenter(presenter: MyAccountWrapper.Presenter) {
        this.presenter = presenter as MyAccountPresenter
    }

    /**
     * Refreshing here updates the figures after the user returns from the withdrawal or settings
     * screens.
     */
    override fun onResume() {
        super.onResume()
        refreshAccount()
    }

    fun refreshAccount() {
        val params = MyAccountParams()
        params.setMediaId(UserManager.getInstance().ownerMediaId)
        // Client type is fixed at 2 for all three queries that share these params.
        params.setClientType(2)
        // Media figures and pay settings are requested only when the bottom section is shown; the
        // coin balance is always requested.
        if (displayBottom) {
            presenter.queryMediaAccount(params)
            presenter.getMediaPaySet(params)
        }
        presenter.queryMyAccount(params)
    }

    fun initRechargeHandler() {
        rechargeHandler = PlayerMonitor(this, object : PlayerMonitor.Callback {
            override fun onSuccess(response: CommonResponse?, isWechat: Boolean) {
                ToastHelper.show("充值成功")
            }

            override fun onFailure(msg: String?, isWechat: Boolean) {
                ToastHelper.show(msg)
            }
        }, true)
    }

    fun showRechargeDialog() {
        // Passes 0 while the balance text is still empty, which is the state before
        // handleQueryMyAccount fills it.
        rechargeDialog = AlLiveRechargeDialogFragment(true, if (TextUtils.isEmpty(tvGoldCount!!.text.toString())) 0 else goldBalance)
        supportFragmentManager.beginTransaction().add(rechargeDialog, rechargeDialog.javaClass.getSimpleName()).commitAllowingStateLoss()
        // Choosing a preset in the recharge dialog hands it to showPayDialog.
        rechargeDialog.setOnPay(::showPayDialog)
    }

    fun submitRecharge(payType: String?, preset: RechargePresetBean) {
        val params = LiveTopUpParams()
        params.setChannel(payType)
        params.setUserName(UserManager.getInstance().userInfo.username)
        params.setPhone(UserManager.getInstance().userInfo.phone)
        params.setRechargeSetId(preset.id)
        // Only "wx" selects WeChat app pay; every other channel, including "zfb" and null, maps to
        // Alipay app pay.
        if (TextUtils.equals(payType, "wx")) {
            params.setPayType("WXPAY_APP")
        } else {
            params.setPayType("ALIPAY_APP")
        }
        rechargeHandler.submit(params, preset)
    }

    @OnClick(R2.id.tv_gold_count, R2.id.tv_arrow_gold_draw, R2.id.tv_arrow_cash_draw, R2.id.tv_cash_expend, R2.id.right_tv, R2.id.left_btn, R2.id.layer_gold_income, R2.id.layer_cash_income, R2.id.layer_draw_gold, R2.id.layer_draw_cash, R2.id.card_charge)
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.left_btn -> finish()
            R.id.tv_gold_count -> NavigationHelper.navigateFull("/me/activity/account/GoldDetailListActivity")
            // Coin withdrawal uses drawType 0 and cash uses 1, the same values DrawTypeActivity
            // forwards and DrawSuccessActivity reads.
            R.id.tv_arrow_gold_draw -> if (checkWithdrawable()) {
                ARouter.getInstance().build("/me/activity/account/DrawTypeActivity").withParcelable("payConfig", paySetResponse).withInt("drawType", 0).navigation(context)
            }
            R.id.tv_arrow_cash_draw -> if (checkWithdrawable()) {
                ARouter.getInstance().build("/me/activity/account/DrawTypeActivity").withParcelable("payConfig", paySetResponse).withInt("drawType", 1).navigation(context)
            }
            R.id.tv_cash_expend -> NavigationHelper.navigateFull("/me/activity/account/CashExpendListActivity")
            R.id.layer_gold_income -> ARouter.getInstance().build("/me/activity/account/RewardGoldListActivity").withParcelable("userAccount", accountDetail).navigation(context)
            R.id.layer_cash_income -> ARouter.getInstance().build("/me/activity/account/RewardCashListActivity").withParcelable("userAccount", accountDetail).navigation(context)
            R.id.layer_draw_gold -> ARouter.getInstance().build("/me/activity/account/DrawListActivity").withInt("drawType", 0).withParcelable("userAccount", accountDetail).withParcelable("payConfig", paySetResponse).navigation(context)
            R.id.layer_draw_cash -> ARouter.getInstance().build("/me/activity/account/DrawListActivity").withInt("drawType", 1).withParcelable("userAccount", accountDetail).withParcelable("payConfig", paySetResponse).navigation(context)
            R.id.card_charge -> {
                // Ignores rapid repeat taps so only one recharge dialog is added.
                if (ClickUtils.isFastClick()) return
                // Recharge needs a bound phone; otherwise the phone-binding route opens with
                // BIND_PHONE set to false.
                if (UserManager.getInstance().isPhoneBound) {
                    showRechargeDialog()//显示充值界面
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("BIND_PHONE", false)
                    NavigationHelper.navigate("/me/bindPhone", bundle)
                }
            }
            R.id.right_tv -> NavigationHelper.navigate("/me/activity/account/AccountSettingActivity")
        }
    }

    fun showPayDialog(preset: RechargePresetBean) {
        // The callback set here forwards the chosen preset to submitRecharge with "wx" or "zfb".
        if (payDialog == null) {
            payDialog = AlLivePayDialogFragment(true)
            payDialog!!.setPayCallback(object : PayCallback {
                override fun onWechatPay(preset: RechargePresetBean?) {
                    submitRecharge("wx", preset!!)
                }

                override fun onAlipayPay(preset: RechargePresetBean?) {
                    submitRecharge("zfb", preset!!)
                }

            })
        }
        // The preset is replaced on every call, even when the dialog is reused.
        payDialog!!.setPreset(preset)
        // commitAllowingStateLoss lets the add proceed even after the activity state is saved,
        // though the add is then not kept across restoration.
        supportFragmentManager.beginTransaction().add(payDialog!!, payDialog!!.javaClass.getSimpleName()).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun forwardRecharge(activity: MyAccountActivity, payType: String, preset: RechargePresetBean) {
            activity.submitRecharge(payType, preset)
        }
    }
}
