/*
 * Lets a signed-in user change their password using three masked fields: the old password, the new
 * one and a confirmation. The activity registers itself as the text watcher for all three fields,
 * and its afterTextChanged turns the submit button on or off from the lengths of the new and
 * confirm fields. submitModifyPwd then checks the fields, transforms both passwords and hands them
 * to the presenter. The presenter reports back through handleModifyPwdResult or handleError. A
 * successful change shows a toast, posts a ModifyPwdEvent on the default EventBus and closes the
 * screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.SignUtils;
import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.presenter.user.ModifyPwdPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyPwdWrappper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import lj.AppFlavorConfig;

import org.greenrobot.eventbus.EventBus;

import crypto.CryptoUtils;

/**
 * 功    能：修改密码
 */
@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdWrappper.View, TextWatcher {
    /**
     * Old-password field. initView2 limits it to 14 characters and masks it. It is also the only
     * field read by submitSetPwd.
     */
    @BindView(11262)
    public ClearableEditText etUserPwd;

    @BindView(R2.id.btn_regist)
    public Button btnRegister;
    @BindView(R2.id.iv_old_pass_control)
    public ImageView iv_old_pass_control;
    @BindView(R2.id.iv_pass_control)
    public ImageView iv_pass_control;
    @BindView(R2.id.iv_pass_control_again)
    public ImageView iv_pass_control_again;
    @BindView(R2.id.tv_title)
    public TextView tv_title;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.new_pwd)
    public ClearableEditText newPwd;
    @BindView(R2.id.confirm_new_pwd)
    public ClearableEditText confirmNewPwd;
    /**
     * Characters accepted by the DigitsKeyListener that togglePasswordVisibility installs. After a
     * field's first toggle, it accepts only ASCII letters and digits.
     */
    public static final String digits = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ModifyPwdActivity.class));
    }

    @OnClick({R2.id.right_btn, R2.id.btn_regist, R2.id.iv_old_pass_control, R2.id.iv_pass_control, R2.id.iv_pass_control_again})
    public void onViewClicked(View view) {
        // Close and submit return at once. Each eye icon toggles only its own field, so at most
        // one of the last three branches matches.
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
            return;
        }
        if (id == R.id.btn_regist) {
            submitModifyPwd();
            return;
        }


        if (id == R.id.iv_old_pass_control) {
            togglePasswordVisibility(iv_old_pass_control, etUserPwd);
        }

        if (id == R.id.iv_pass_control) {
            togglePasswordVisibility(iv_pass_control, newPwd);
        }

        if (id == R.id.iv_pass_control_again) {
            togglePasswordVisibility(iv_pass_control_again, confirmNewPwd);
        }
    }

    /**
     * 提交修改密码
     */
    public final void submitModifyPwd() {
        // The checks run in a fixed order and the first failure shows a toast and stops: old
        // password empty, then either new field empty, then a mismatch, then the password rule.
        // Only input that passes all four reaches the presenter. For example, new "abc123" with
        // confirm "abc124" only shows the mismatch toast.
        if (TextUtils.isEmpty(etUserPwd.getText())) {
            ToastHelper.show(getResources().getString(R.string.string_input_old_pass));
            return;
        }
        if (TextUtils.isEmpty(newPwd.getText()) || TextUtils.isEmpty(confirmNewPwd.getText())) {
            ToastHelper.show(getResources().getString(R.string.string_input_new_pass));
        } else if (!TextUtils.equals(newPwd.getText(), confirmNewPwd.getText()))
            ToastHelper.show(getResources().getString(R.string.string_pwd_no_equals));
        else {
            // The rule is checked on the confirm text, which at this point equals the new text.
            if (!StringUtils.isValidPassword(confirmNewPwd.getText().toString())) {
                ToastHelper.show(getString(R.string.me_pass_contain_num_ch));
                return;
            }
            ModifyPwdParams modifyPwdParams = new ModifyPwdParams();
            // Both passwords are trimmed before the transform, so leading and trailing spaces are
            // dropped. The same flavor flag picks the transform for both, so old and new always
            // reach the server in the same form: encrypted with CryptoUtils or signed with
            // SignUtils.
            modifyPwdParams.setNewPass(AppFlavorConfig.isEncryptionEnabled() ? CryptoUtils.encrypt(newPwd.getText().toString().trim(), "REPLACE_WITH_KEY") : SignUtils.sign(newPwd.getText().toString().trim()));
            modifyPwdParams.setOldPass(AppFlavorConfig.isEncryptionEnabled() ? CryptoUtils.encrypt(etUserPwd.getText().toString().trim(), "REPLACE_WITH_KEY") : SignUtils.sign(etUserPwd.getText().toString().trim()));

            presenter.modifyPwd(modifyPwdParams);
        }
    }


    /**
     * 提交设置密码
     */
    public final void submitSetPwd() {
        // Sends the old-password field, trimmed and untransformed, to the presenter's setPwd. The
        // reply arrives in handleSetPwd.
        SetPwdParams modifyPwdParams = new SetPwdParams();
        modifyPwdParams.setPass(etUserPwd.getText().toString().trim());
        presenter.setPwd(modifyPwdParams);
    }

    /**
     * The icon's selected state records whether the field is currently shown in plain text. An
     * unselected icon reveals the text and becomes selected; a selected icon masks the text again
     * and clears its state.
     */
    public final void togglePasswordVisibility(ImageView imageView, ClearableEditText editText) {
        if (!imageView.isSelected()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示密码
            imageView.setImageResource(R.mipmap.ic_eye_open);
            imageView.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
            imageView.setImageResource(R.mipmap.ic_eye_close);
            imageView.setSelected(false);
        }
        // The key listener is reapplied after every toggle, which limits the field to the digits
        // characters. The cursor is then moved to the end so typing continues after the existing
        // text.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        editText.setSelection(editText.getText().length()); // 将光标移动到最后面
    }


    @Override
    public void initView2() {
        tv_title.setText(getString(R.string.me_modify_password));
        // The 14-character limit is set here only for the old-password field. The new-password
        // limits are enforced only through the button rule in afterTextChanged.
        etUserPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The button starts disabled with the unselected color. Only afterTextChanged enables it,
        // so a new password of at least 6 characters is needed before submitting.
        btnRegister.setEnabled(false);
        ((GradientDrawable) btnRegister.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        ARouter.getInstance().inject(this);
        // Attaches the text watchers. It relies on the bound views, so it must run after the views
        // are bound.
        initToolbar();
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
    }


    @Override
    public void handleModifyPwdResult(CommonResponse commonResponse) {
        // Other screens subscribed to ModifyPwdEvent on the default EventBus get notified before
        // this activity finishes.
        ToastHelper.show(getString(R.string.string_modify));
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    @Override
    public void handleSetPwd(CommonResponse response) {
        // Unlike a password change, the toast here shows the server's own message.
        ToastHelper.show(response.msg);
        finish();
    }

    @Override
    public void setPresenter(ModifyPwdWrappper.Presenter presenter) {
        this.presenter = (ModifyPwdPresenter) presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    public final void initToolbar() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        // All three fields share one watcher. afterTextChanged ignores which field changed and
        // re-reads only the new and confirm fields, so edits to the old password do not affect the
        // button.
        etUserPwd.addTextChangedListener(this);
        newPwd.addTextChangedListener(this);
        confirmNewPwd.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled when the trimmed new password has 6 to 14 characters and the
        // trimmed confirm has 6 to 20. Equality is left to submitModifyPwd. For example, "abc12"
        // (5 characters) keeps it disabled, while "abc123" in both fields enables it.
        String password = newPwd.getText().toString().trim();
        String confirm = confirmNewPwd.getText().toString().trim();

        if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 14
                && !TextUtils.isEmpty(confirm) && confirm.length() >= 6
                && confirm.length() <= 20) {
            // The button background is cast to GradientDrawable, so the layout must give the
            // button a shape drawable. Enabled buttons take the app theme color; disabled ones
            // take the unselected color.
            btnRegister.setEnabled(true);
            ((GradientDrawable) btnRegister.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColor());
            return;
        }
        btnRegister.setEnabled(false);
        ((GradientDrawable) btnRegister.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
    }
}
