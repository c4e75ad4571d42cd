/*
 * Registers a new account by phone number. The user enters a phone number, a verification code and
 * a password, ticks the agreement box, and submits. Tapping send-code first asks the presenter
 * whether the phone is already registered. Only an "unregistered" answer leads to the real code
 * request, and a countdown on the label limits how often the user can tap. Text watchers and the
 * agreement toggle keep the register button's colours in line with the input, while submitRegister
 * checks everything again before sending. The presenter callbacks close the loading dialog, end
 * the countdown, or store the new user and move on to profile setup.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import utils.BackgroundDrawables;
import util.FastClickUtils;
import util.SendCodeCountDownTimer;
import util.SignUtils;
import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.RegisterByPhonePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;

import app.user.UserManager;

import lj.AppFlavorConfig;

import org.greenrobot.eventbus.EventBus;

import crypto.AesUtils;

/**
 * description : 手机号注册
 */

@Route(path = "/me/RegisterByPhoneActivity")
public class RegisterByPhoneActivity extends BaseActivity<RegisterByPhonePresenter> implements RegisterByPhoneWrapper.View
        , TextWatcher {

    public static final String TAG = "RegisterByPhoneActivity";
    @BindView(11841)
    public ImageButton leftBtn;
    @BindView(11843)
    public TextView leftTv;
    @BindView(12671)
    public TextView titleTv;
    @BindView(12300)
    public ImageButton rightBtn;
    @BindView(12305)
    public TextView rightTv;
    @BindView(11261)
    public ClearableEditText etUserPhone;
    @BindView(11260)
    public ClearableEditText etUserCode;
    @BindView(11262)
    public ClearableEditText etUserPwd;
    @BindView(10993)
    public Button btnRegister;
    @BindView(13043)
    public TextView tvSendCode;
    @BindView(13042)
    public TextView mTvSelected;
    @BindView(13096)
    public TextView tvTitle;
    @BindView(13140)
    public TextView mTvTerm;
    @BindView(12998)
    public TextView mTvPrivacy;
    @BindView(13022)
    public TextView mTvRegisterAgree;
    @BindView(12724)
    public TextView mTvAnd;

    /**
     * Created on the first valid send-code tap, then reused and restarted on each later tap. It is
     * cancelled in onDestroy.
     */
    public SendCodeCountDownTimer countDownTimer;
    /**
     * Read from the "isAnimation" extra. When it is true, finish() plays the close animation.
     */
    public boolean finishWithAnimation;

    /**
     * Starts the register button in its inactive colours before anything is typed, and
     * updateRegisterButton switches them later. The cast assumes the button's background is a
     * GradientDrawable.
     */
    @Override
    public void initView2() {
        btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        GradientDrawable drawable = (GradientDrawable) btnRegister.getBackground();
        drawable.setColor(getResources().getColor(R.color.login_btn_unselect));

        // ARouter injection runs before initToolbar, which reads the intent extras.
        ARouter.getInstance().inject(this);
        initToolbar();
    }

    /**
     * Turns the right toolbar button into a close icon, which onViewClicked handles by finishing.
     * It also attaches the text watchers, so every edit in the three fields re-evaluates the
     * button.
     */
    public final void initToolbar() {
        finishWithAnimation = getIntent().getBooleanExtra("isAnimation", false);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);

        bindTextWatchers();
        mTvTerm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvRegisterAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvAnd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    /**
     * All three fields share this activity as their watcher, so every edit ends in
     * afterTextChanged.
     */
    public final void bindTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    /**
     * First step of sending a code: asks the server whether the phone is already registered. The
     * answer arrives in handlePhoneRegisterResult, which decides whether requestSendCode runs.
     */
    public final void requestPhoneRegister(String phone) {
        PhoneRegisterParams phoneRegisterParams = new PhoneRegisterParams();
        phoneRegisterParams.setPhone(phone);
        presenter.phoneRegister(phoneRegisterParams);
    }

    /**
     * Checks the input in a fixed order and stops at the first failure with a hint. The order is:
     * empty phone, phone length not 11, empty code, empty password, password under 6 characters,
     * password failing isValidPassword, and agreement not ticked. Only when all checks pass is a
     * request built and the loading dialog shown.
     */
    public final void submitRegister() {
        String password = etUserPwd.getText().toString();
        String phone = etUserPhone.getText().toString();
        String nonce = etUserCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showHint(getString(R.string.phone_can_not_null));
            return;
        }
        if (etUserPhone.length() != 11) {
            ToastHelper.showHint(getString(R.string.input_right_phone));
            return;
        }
        if (TextUtils.isEmpty(nonce)) {
            ToastHelper.showHint(getString(R.string.me_write_validate_code));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showHint(getString(R.string.string_input_phone));
            return;
        }
        if (password.length() < 6) {
            ToastHelper.showHint(getString(R.string.pwd_length_not_right));
            return;
        }
        if (!StringUtils.isValidPassword(password)) {
            ToastHelper.showHint(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        if (!mTvSelected.isSelected()) {
            ToastHelper.showHint(getResources().getString(R.string.register_msg));
            return;
        }

        RegisterParams registerParams = new RegisterParams();
        registerParams.setPhone(phone);
        registerParams.setNonce(nonce);
        // The trimmed password is never sent as typed. It is AES-encrypted when the flavour
        // enables AES, and otherwise passed through SignUtils.sign.
        registerParams.setPassword(AppFlavorConfig.isAesEnabled() ? AesUtils.encrypt(password.trim(), "YOUR_AES_KEY_HERE") : SignUtils.sign(password.trim()));
        presenter.register(registerParams);
        // The dialog opens after the request is dispatched. It is closed by handleRegister,
        // handleError or onDestroy, whichever comes first.
        LoadingDialogUtils.show(RegisterByPhoneActivity.this, "正在注册...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * The FastClickUtils guard drops the request if it comes too soon after an earlier one. The
     * only caller is handlePhoneRegisterResult.
     */
    public final void requestSendCode(String phone) {
        if (FastClickUtils.isFastClick()) return;
        SendCodeParams sendCodeParams = new SendCodeParams();
        sendCodeParams.setPhone(phone);
        presenter.sendCode(sendCodeParams);
    }

    @OnClick({13043
            , 10993
            , 12300
            , 13140
            , 12998
            , 13042})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_send_code) {
            toggleInputMethod(false);
            // The trimmed phone must be exactly 11 characters. Otherwise a toast is shown, and
            // neither the registration check nor the countdown starts.
            String phone = etUserPhone.getText().toString().trim();
            if (phone.length() != 11) {
                ToastHelper.showToastRes(R.string.string_incorrect_phone);
                return;
            }
            requestPhoneRegister(phone);
            // The timer runs for 60 000 ms in 1 000 ms ticks, which is 60 ticks. It starts at
            // once, before the server answers. If the send-code call fails, handleError ends it
            // early.
            if (countDownTimer == null) {
                countDownTimer = new SendCodeCountDownTimer(this, tvSendCode,
                        60 * 1000, 1000);
            }
            countDownTimer.start();

        } else if (i == R.id.btn_regist) {
            submitRegister();
        } else if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.tv_user_terms) {
            // Opens the user-terms address in the web route with the open transition. The privacy
            // branch below does the same with the privacy address.
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getUserTermsUrl())).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
        } else if (i == R.id.tv_privacy_agreement) {
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getPrivacyUrl())).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
        } else if (i == R.id.tv_selected) {
            // The button state depends on this selection, so it is recomputed right after the
            // toggle.
            mTvSelected.setSelected(!mTvSelected.isSelected());
            updateRegisterButton();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    /**
     * Every failure shows its message and closes the loading dialog. When the failure came from
     * SendCodeLogic, the countdown is ended so the user can ask for a code again.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.showToast(message);
        LoadingDialogUtils.dismiss();
        if (logicName.equalsIgnoreCase(SendCodeLogic.class.getName())) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        }
    }

    /**
     * An isRegister of 0 means the phone is free, and a code is then requested for the current
     * trimmed phone. Any other value only shows the "already registered" toast. The countdown
     * started in onViewClicked keeps running in both cases.
     */
    @Override
    public void handlePhoneRegisterResult(PhoneRegisterResult phoneRegisterResult) {
        int isRegister = phoneRegisterResult.getIsRegister();
        if (isRegister == 0) {//未注册
            //发送验证码
            requestSendCode(etUserPhone.getText().toString().trim());

        } else {//已注册
            ToastHelper.showToastRes(R.string.me_string_registered);
        }
    }

    /**
     * Only status 200 goes further; any other status just closes the dialog. On success the result
     * is converted to a UserInfoBean and stored in UserManager. The bean is passed as "user_info"
     * to the profile-setup screen, the result and an AddIntegralEvent for the new id are posted
     * through EventBus, and the screen closes.
     */
    @Override
    public void handleRegister(RegisterResult registerResult) {
        LoadingDialogUtils.dismiss();
        if (registerResult.status == 200) {
            UserInfoBean userInfo = registerResult.convert2UserInfo();
            UserManager.getInstance().updateUserInfo(userInfo);
            ToastHelper.showToastRes(R.string.me_string_register_suc);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_info", userInfo);
            NavigationHelper.navigate("/me/activity/SettingUserInfoActivity", bundle);
            EventBus.getDefault().post(registerResult);
            EventBus.getDefault().post(new AddIntegralEvent(registerResult.getId(), 0, 11));
            finish();
        }
    }

    /**
     * The success toast appears only for status 200. Failures reach handleError instead.
     */
    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        if (commonResponse.status == 200) {
            ToastHelper.showToast(getString(R.string.string_code_send_success));
        }
    }

    @Override
    public void setPresenter(RegisterByPhoneWrapper.Presenter presenter) {
        this.presenter = (RegisterByPhonePresenter) presenter;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Runs after each edit in any of the three watched fields.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updateRegisterButton();
    }

    /**
     * super.finish() comes first, then the transition is overridden. The 0 enter animation leaves
     * the screen underneath still while this one plays activity_close.
     */
    @Override
    public void finish() {
        super.finish();
        if (finishWithAnimation) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    /**
     * The active look needs a trimmed password of 6 to 14 characters, a non-empty trimmed code and
     * a ticked agreement; the phone is not checked here. For example, password "abc123" with code
     * "1" and the box ticked gets the theme login colour and white text, while a 15-character
     * password falls back to grey. Only the colours change here, and submitRegister does the
     * actual checks.
     */
    public final void updateRegisterButton() {
        String pwdInput = etUserPwd.getText().toString().trim();
        String codeInput = etUserCode.getText().toString().trim();
        if (!TextUtils.isEmpty(pwdInput) && (pwdInput.length() >= 6 && pwdInput.length() <= 14)
                && !TextUtils.isEmpty(codeInput) && codeInput.length() >= 1 && mTvSelected.isSelected()) {
            GradientDrawable drawable = (GradientDrawable) btnRegister.getBackground();
            drawable.setColor(BackgroundDrawables.parseColor(AppThemeInstance.getInstance().getThemeConfig().getStyle().getPersonal().getLoginBtn()));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            GradientDrawable drawable = (GradientDrawable) btnRegister.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        }

    }


    @Override
    public String getStatusBarColor() {
        return null;
    }

    /**
     * Closes the dialog and cancels the timer so neither outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDialogUtils.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
