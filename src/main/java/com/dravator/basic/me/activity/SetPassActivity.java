/*
 * Resets the signed-in user's password with a code sent to the phone stored in UserManager. A
 * 60-second countdown starts on the send-code label as soon as the screen opens. The user enters
 * the code and the new password twice. A text watcher enables the submit button only when the
 * lengths are sufficient, and the eye icons switch each password field between masked and plain
 * text. On submit, both passwords must match and pass isValidPassword. A successful reset posts
 * ModifyPwdEvent and closes the screen.
 */
package com.dravator.basic.me.activity;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.SendCodeCountDownTimer;
import util.SignUtils;
import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.SetPassPresenter;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;
import com.dravator.basic.me.R;

import crypto.AesUtils;

import app.user.UserManager;

import lj.AppFlavorConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :修改密码页面
 */

@Route(path = "/me/SetPassActivity")
public class SetPassActivity extends BaseActivity<SetPassPresenter> implements SetPassWrapper.View
        , TextWatcher {

    @BindView(12300)
    public ImageButton rightBtn;

    @BindView(11262)
    public ClearableEditText etCode;

    @BindView(12118)
    public ClearableEditText etUserPwd;

    @BindView(11100)
    public ClearableEditText etUserPwdAgain;

    @BindView(11720)
    public ImageView iv_pass_control;

    @BindView(11721)
    public ImageView iv_pass_control_again;

    @BindView(10993)
    public Button btn_regist;
    @BindView(13043)
    public TextView tv_send_code;
    @BindView(11716)
    public ImageView iv_old_pass_control;
    @BindView(13205)
    public View v_divider;

    /**
     * Replaced by a new instance after each successful send.
     */
    public SendCodeCountDownTimer countDownTimer;

    /**
     * Reuses the register-style layout ids and sets new hints and button text. The code field is
     * limited to numeric input.
     */
    @Override
    public void initView2() {
        startCountDown();

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        etCode.setHint(getString(R.string.me_write_code));
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etUserPwd.setHint(getString(R.string.me_please_write_password2));
        etUserPwdAgain.setHint(getString(R.string.me_input_pass_again));
        btn_regist.setText(getString(R.string.me_commit));

        iv_old_pass_control.setVisibility(View.GONE);
        v_divider.setVisibility(View.VISIBLE);
        tv_send_code.setVisibility(View.VISIBLE);
        etUserPwd.addTextChangedListener(this);
        etUserPwdAgain.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    /**
     * Makes a new 60 000 ms timer with 1 000 ms ticks and starts it. It does not stop an earlier
     * instance itself; handleSendCodeResult cancels the old one before calling this.
     */
    public final void startCountDown() {
        countDownTimer = new SendCodeCountDownTimer(this, tv_send_code,
                60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({13043
            , 11720
            , 11721
            , 10993
            , 12300})
    public void click(View view) {
        if (R.id.tv_send_code == view.getId()) {
            SendCodeParams sendCodeParams = new SendCodeParams();
            // The phone comes from the stored user, because the screen has no phone field; a
            // signed-out user's is the one typed on the log-in screen (extra "phone").
            sendCodeParams.setPhone(UserManager.getInstance().getOrCreateUserInfo().getPhone());
            if (getIntent().hasExtra("phone")) {
                sendCodeParams.setPhone(getIntent().getStringExtra("phone"));
            }
            presenter.sendCode(sendCodeParams);

        } else if (R.id.iv_pass_control == view.getId()) {
            // The icon's selected state records whether the password is visible: selected means
            // plain text, unselected means masked.
            if (!iv_pass_control.isSelected()) {
                //设置EditText文本为可见的
                etUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control.setSelected(true);
                iv_pass_control.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control.setImageResource(R.mipmap.ic_eye_close);
                iv_pass_control.setSelected(false);
            }
            // Puts the cursor back at the end after the transformation method changes.
            etUserPwd.setSelection(etUserPwd.getText().length());
        } else if (R.id.iv_pass_control_again == view.getId()) {
            if (!iv_pass_control_again.isSelected()) {
                //设置EditText文本为可见的
                etUserPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(true);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(false);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_close);
            }
            etUserPwdAgain.setSelection(etUserPwdAgain.getText().length());
        } else if (R.id.btn_regist == view.getId()) {
            // TextUtils.equals compares the contents, so "abc123" against "abc124" stops here with
            // a mismatch toast.
            if (!TextUtils.equals(etUserPwd.getText(), etUserPwdAgain.getText())) {
                ToastHelper.showToast(getString(R.string.string_pwd_no_equals));
                return;
            }

            // There is no length check here. The button only becomes enabled once both passwords
            // have at least 6 characters.
            if (!StringUtils.isValidPassword(etUserPwd.getText().toString())) {
                ToastHelper.showToast(getString(R.string.me_pass_contain_num_ch));
                return;
            }

            RetrievePwdParams retrievePwdParams = new RetrievePwdParams();
            retrievePwdParams.setNonce(etCode.getText().toString());
            // The trimmed password is AES-encrypted or signed, as in registration. The code is
            // sent as typed.
            retrievePwdParams.setPass(AppFlavorConfig.isAesEnabled() ? AesUtils.encrypt(etUserPwd.getText().toString().trim(), "YOUR_AES_KEY_HERE") : SignUtils.sign(etUserPwd.getText().toString().trim()));
            retrievePwdParams.setPhone(UserManager.getInstance().getOrCreateUserInfo().getPhone());
            if (getIntent().hasExtra("phone")) {
                retrievePwdParams.setPhone(getIntent().getStringExtra("phone"));
            }
            presenter.retrievePwd(retrievePwdParams);
        } else if (R.id.right_btn == view.getId()) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        this.presenter = (SetPassPresenter) presenter;
    }

    /**
     * Only shows the message; the countdown is left running.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.showToast(message);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs for edits in any of the three fields. The button is enabled when both passwords have at
     * least 6 characters and the code has at least 4. For example, a 3-digit code keeps it
     * disabled. A new rounded GradientDrawable with the dimen50 radius is set on every change.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        CharSequence pwd = etUserPwd.getText();
        CharSequence userPwd = etUserPwdAgain.getText();
        CharSequence s = etCode.getText();
        if (pwd != null && userPwd != null && s!= null &&
                pwd.length() >= 6 && userPwd.length() >= 6 && s.length() >= 4) {
            btn_regist.setEnabled(true);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(AppThemeInstance.getInstance().getThemeColor());
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);
        } else {
            btn_regist.setEnabled(false);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Shows the success toast for any response that reaches here. The old timer is finished,
     * cancelled and dropped, and then a fresh full 60-second countdown starts.
     */
    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        ToastHelper.showToast(getString(R.string.string_code_send_success));
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountDown();
    }

    /**
     * Posts ModifyPwdEvent before closing.
     */
    @Override
    public void handleRetrievePwd(CommonResponse commonResponse) {
        ToastHelper.showToast(getString(R.string.string_setting_success));
        EventBus.getDefault().post(new ModifyPwdEvent());
        this.finish();
    }
}
