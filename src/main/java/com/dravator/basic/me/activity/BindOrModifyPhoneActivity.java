/*
 * Binds a phone number to the signed-in account, or changes it, using an SMS code. The BIND_PHONE
 * extra picks the mode: false binds, true changes. In bind mode the confirm button first asks the
 * presenter whether the number is already registered, and handleIsNeedMergeResult decides whether
 * to submit, warn or confirm through a dialog. In change mode it submits at once. Presenter
 * results come back through the BindOrModifyPhoneWrapper.View callbacks, which update the stored
 * user, hand an event to EventBus and close the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.BackgroundDrawables;
import util.ClickUtils;
import utils.CodeCountDownTimer;
import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.ConfirmDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.BindOrModifyPhonePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.jxlogin.JxAuthActivity;

import lj.AppFlavorConfig;

import org.greenrobot.eventbus.EventBus;

import app.user.UserManager;

/**
 * 绑定或修改手机号
 */
@Route(path = "/me/bindPhone")
public class BindOrModifyPhoneActivity extends
        BaseActivity<BindOrModifyPhonePresenter> implements BindOrModifyPhoneWrapper.View, TextWatcher {

    @BindView(11261)
    public ClearableEditText etUserPhone;
    @BindView(11260)
    public ClearableEditText etUserCode;
    @BindView(10993)
    public Button btnRegist;

    /**
     * Created on the first code request, reused for later ones, and cancelled in onDestroy.
     */
    public CodeCountDownTimer countDownTimer;
    @BindView(12964)
    public TextView tv_passport;
    @BindView(13096)
    public TextView tvTitle;
    @BindView(13043)
    public TextView tvSendCode;
    /**
     * Despite its name, true means change mode and false means bind mode. It is read from the
     * BIND_PHONE extra.
     */
    public boolean isBindPhone;
    /**
     * Read from IS_JX_AUTH. When set, a successful bind continues to JxAuthActivity instead of
     * only closing.
     */
    public boolean isJxAuth;
    @BindView(11941)
    public LinearLayout llPhone;


    @BindView(12300)
    public ImageButton rightBtn;
    public ConfirmDialog dialog;

    /**
     * The isBindPhone argument is stored as the BIND_PHONE extra, so passing false opens bind
     * mode.
     */
    public static void startAction(Context context, boolean isBindPhone) {
        Intent intent = new Intent(context, BindOrModifyPhoneActivity.class);
        intent.putExtra("BIND_PHONE", isBindPhone);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        initToolbar();
        isBindPhone = getIntent().getBooleanExtra("BIND_PHONE", false);
        isJxAuth = getIntent().getBooleanExtra("IS_JX_AUTH", false);
        // The button starts disabled with the unselected color; only afterTextChanged enables it
        // later.
        btnRegist.setEnabled(false);
        ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        btnRegist.setText(R.string.me_binding);
        if (!isBindPhone) {
            tvTitle.setText(R.string.me_binding_phone);
        } else {
            tvTitle.setText(R.string.me_chang_phone);
        }
        if (AppFlavorConfig.isPassportEnabled()) {
            tv_passport.setVisibility(View.VISIBLE);
        }
        // Both fields share this activity as their watcher, so an edit in either one reevaluates
        // the button state.
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
    }

    public final void submitBinding() {
        // Both paths send the trimmed code as nonce and the trimmed phone; they differ only in the
        // params type and presenter call.
        if (!isBindPhone) {
            BindPhoneParams bindPhoneParams = new BindPhoneParams();

            bindPhoneParams.setNonce(etUserCode.getText().toString().trim());
            bindPhoneParams.setPhone(etUserPhone.getText().toString().trim());
            presenter.bindPhone(bindPhoneParams);
        } else {
            ChangePhoneParams changePhoneParams = new ChangePhoneParams();

            changePhoneParams.setNonce(etUserCode.getText().toString().trim());
            changePhoneParams.setPhone(etUserPhone.getText().toString().trim());

            presenter.modifyPhone(changePhoneParams);
        }
    }

    public final void checkMergeAndBind() {
        IsNeedMergeParams isNeedMergeParams = new IsNeedMergeParams();
        isNeedMergeParams.setPhone(StringUtils.getText(etUserPhone));

        presenter.isNeedMerge(isNeedMergeParams);
    }

    public final void sendCode(String phoneNum) {
        // Rapid repeat taps are dropped before any request is sent or the timer starts.
        if (ClickUtils.isFastClick()) {
            return;
        }
        SendCodeParams sendCodeParams = new SendCodeParams();

        sendCodeParams.setPhone(phoneNum);
        presenter.sendCode(sendCodeParams);

        if (countDownTimer == null) {
            // Runs for 60 000 ms in 1 000 ms ticks, bound to tvSendCode. It starts as soon as the
            // request is issued, not when handleSendCodeResult arrives.
            countDownTimer = new CodeCountDownTimer(this, tvSendCode, 60 * 1000, 1000);
        }
        countDownTimer.start();
    }

    public final void jumpToJxAuth() {
        Intent intent = new Intent(this, JxAuthActivity.class);
        // All incoming extras are forwarded, IS_JX_AUTH and BIND_PHONE included. This screen then
        // finishes, so back does not return to it.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult result) {
        // Success needs status 200 and a non-null user. The user object gets the typed phone and
        // the result's us value before it goes to UserManager.updateUserInfo; any other result
        // only shows the server message.
        if (result.status == 200 && result.getUserInfo() != null) {
            result.getUserInfo().setPhone(StringUtils.getText(etUserPhone));
            UserInfoBean userInfoBean = result.getUserInfo();
            userInfoBean.setUs(result.getUs());
            UserManager.getInstance().updateUserInfo(userInfoBean);
            ToastHelper.show(result.msg);
            // A BindPhoneEvent carrying the entered number goes to EventBus.getDefault().post before
            // the screen leaves.
            EventBus.getDefault().post(
                    new BindPhoneEvent(StringUtils.getText(etUserPhone)));
            if (isJxAuth) {
                jumpToJxAuth();
            } else {
                finish();
            }
        } else {
            ToastHelper.show(result.msg);
        }
    }

    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult isNeedMergeResult) {
        if (isNeedMergeResult.status == 200) {
            // A status other than 200, or an isReg other than 0 or 1, falls through with no
            // message, leaving the button available to tap again.
            if (isNeedMergeResult.getIsReg() == 0) {
                // 注册
                submitBinding();
            } else if (isNeedMergeResult.getIsReg() == 1) {
                // 已注册
                if (AppFlavorConfig.isStandalone()) {
                    ToastHelper.showMessage("该号码已注册过，可用此号码登录");
                } else {
                    dialog = new ConfirmDialog(this).init();
                    // The regex masks the middle four digits of an 11-digit number, so 12345678901
                    // becomes 123****8901. Only the confirm button leads to submitBinding.
                    dialog.setMessage(String.format(getResources().getString(R.string.me_phone_binded_msg),
                            etUserPhone.getText().toString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")))
                            .setPositiveButton("是", this::onDialogConfirmClick)
                            .setNegativeButton("否", BindOrModifyPhoneActivity::onDialogCancelClick).setCancelable(true);
                    dialog.show();
                }
            }
        }
    }

    public static void onDialogCancelClick(View view, String editStr) {

    }

    private void onDialogConfirmClick(View view) {
        submitBinding();
    }

    @Override
    public void handleModifyPhoneResult(CommonResponse response) {
        // The toast, the ModifyPhoneEvent and finish happen whatever status the response carries.
        ToastHelper.show(response.msg);
        EventBus.getDefault().post(
                new ModifyPhoneEvent(StringUtils.getText(etUserPhone)));
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        ToastHelper.show(getString(R.string.string_code_send_success));
    }

    @Override
    public void handleError(boolean isStatusError, String logicName,
                            int code, String message) {
        // Only the message is shown; the flag, logic name and code are not used.
        ToastHelper.show(message);
    }

    @OnClick({12300, 13043, 10993})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.tv_send_code) {
            // An invalid number shows a toast and returns before any request or countdown.
            if (!StringUtils.isPhoneNumber(etUserPhone.getText())) {
                ToastHelper.show(getString(R.string.me_input_right_phone));
                return;
            }
            sendCode(StringUtils.getText(etUserPhone));
        } else if (i == R.id.btn_regist) {
            if (!isBindPhone) {
                checkMergeAndBind();
            } else {
                submitBinding();
            }
        }
    }

    public final void initToolbar() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String mobile = StringUtils.getText(etUserPhone);
        String codeStr = StringUtils.getText(etUserCode);
        // The button is enabled only when the phone field has exactly 11 characters and the code
        // field has at least one; a 10-digit number keeps it disabled. The enabled color comes
        // from the theme's login button style.
        if (mobile.length() == 11 && (codeStr != null && codeStr.length() >= 1)) {
            btnRegist.setEnabled(true);
            ((GradientDrawable) btnRegist.getBackground()).setColor(BackgroundDrawables.parseColor(AppThemeInstance.getInstance().getAppConfig().getStyle().getPersonal().getLoginBtn()));
        } else {
            btnRegist.setEnabled(false);
            ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    @Override
    public void onDestroy() {
        // Drawables inflated from one resource can share state unless mutated, so the background
        // is set back to the unselected color before the screen goes.
        if (null != btnRegist) {
            ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        }
        super.onDestroy();
        // The countdown is cancelled here so it does not keep running after the screen is
        // destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
