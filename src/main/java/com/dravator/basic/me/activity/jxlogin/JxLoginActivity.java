/*
 * Runs a phone login screen with two modes: a 4–6 digit SMS code, or a password. The button
 * toggles between them and rebuilds the screen through initView2. The activity is the presenter's
 * view. A successful login reply starts a user-info fetch and may open a lottery dialog. Whichever
 * finishes last, the user-info callback or the dialog's dismissal, calls navigateAfterLogin, which
 * goes either to phone binding or to JxAuthActivity with this activity's extras. WeChat, QQ and
 * Weibo logins enter the same flow through handleThirdLoginResult, and a 60-second timer gates
 * resending the code.
 */
package com.dravator.basic.me.activity.jxlogin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import util.SignUtils;
import util.ClickUtils;
import util.TypefaceUtils;
import util.ToastHelper;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;

import app.support.SearchKeywordRecorder;
import app.support.ThirdLoginUtils;

import java.util.List;
import java.util.Map;

import filter.ShortVideoStats;

import ui.popup.LotteryDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import handler.LoginResultHandler;

import rn.PlayerDialog;

import app.user.UserManager;

import lj.AppFlavorConfig;

import crypto.AesUtils;

import navigation.LoginNavCallback;

/**
 * Jx 登陆界面
 */
@Route(path = "/me/loginByPhone")
public class JxLoginActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View, TextWatcher, View.OnClickListener {

    /**
     * Decides which field initView2 focuses last; onNewIntent saves the phone field's focus here
     * before rebuilding, so a new intent keeps the user's place.
     */
    public boolean phoneFocused = true;

    public View registerDivider;
    public ImageView wechatIcon, qqIcon, weiboIcon;
    public ImageButton closeButton;
    public Button loginButton;
    public ClearableEditText phoneEditText;
    public ClearableEditText passwordEditText;
    public TextView registerTextView, oneLoginTextView;
    public TextView titleTextView;
    public TextView findPwdTextView;
    public boolean shouldBindPhone; //是否是需要绑定手机
    public RelativeLayout containerLayout;
    public LotteryDialog dialogFragment; // 登录成功后跳转抽奖控件;
    public boolean showOneLogin;
    /**
     * Written on every timer tick whatever the mode, so switching back to code mode lets
     * refreshLoginMode redraw the running countdown instead of a clickable send link.
     */
    public long remainingMillis = 0; // 剩余的毫秒秒数
    public boolean isCodeLogin = true; // 默认验证码登录
    /**
     * Set only by handleUserInfo; the lottery dialog's dismiss listener checks it so it does not
     * navigate before the user profile has been stored.
     */
    private boolean userInfoLoaded = false;

    /**
     * Created lazily by showLoadingDialog and reused for every later login attempt.
     */
    public Dialog loadingDialog;
    /**
     * Runs for 60 s with 1 s ticks and is started only by handleSendCodeResult; for example, a
     * tick at 42,300 ms left shows the send-code text followed by "(42s)".
     */
    public CountDownTimer myTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (findPwdTextView != null) {
                remainingMillis = millisUntilFinished;
                // During a countdown the link is clickable only in password mode, where it opens
                // password recovery; in code mode this blocks resending until onFinish.
                findPwdTextView.setClickable(!isCodeLogin);
                if(isCodeLogin){
                    findPwdTextView.setText(activity.getString(R.string.pay_send_code) + "("+(millisUntilFinished/1000)+"s)");
                    findPwdTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99));
                    SpannableString sp = new SpannableString(findPwdTextView.getText());
                    sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_b7_99)), 4, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体颜色
                    findPwdTextView.setText(sp);
                }else{
                    findPwdTextView.setText(getString(R.string.me_find_password));
                    findPwdTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99));
                }
            }
        }

        @Override
        public void onFinish() {
            // Resetting to 0 makes refreshLoginMode show the clickable send-code label again after
            // a mode switch.
            remainingMillis = 0;
            if(findPwdTextView == null){
                finish();
                return ;
            }

            findPwdTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99));
            // The label depends on the mode active when the countdown ends, because the user may
            // have toggled modes meanwhile.
            findPwdTextView.setText(isCodeLogin ? getString(R.string.me_send_validate_code) : getString(R.string.me_find_password));
            findPwdTextView.setClickable(true);
        }
    };
    public int themeColor;

    @Override
    public void initView2() {
        // Runs again on every mode toggle and every new intent, so views are looked up again and
        // the whole screen is reset each time.
        initView();

        themeColor = AppThemeInstance.getInstance().getThemeColor();
        // Any code or password typed before a mode switch is dropped, so the button's enabled
        // state always starts from empty input.
        passwordEditText.setText("");
        // The guard is needed because initView2 runs many times; registering the same subscriber
        // twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTextView.setText(getString(R.string.app_name));
        // Starts disabled; afterTextChanged enables it once both fields pass the length checks.
        loginButton.setEnabled(false);
        ((GradientDrawable) loginButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        initToolbar();
        if(isCodeLogin) findPwdTextView.setClickable(true);
        phoneEditText.addTextChangedListener(this);
        passwordEditText.addTextChangedListener(this);

        // Must run after themeColor is read, because it colours the mode links with it.
        refreshLoginMode();

        // refreshLoginMode has already focused the phone field, so this line makes the final
        // choice.
        if (phoneFocused)
            phoneEditText.requestFocus();
        else
            passwordEditText.requestFocus();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_jx_login;
    }

    public final void initToolbar() {
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setImageResource(R.drawable.ic_close_black);
    }

    public final void initView() {
        closeButton = findViewById(R.id.right_btn);
        phoneEditText = findViewById(R.id.et_user_phone);
        passwordEditText = findViewById(R.id.et_user_pwd);
        loginButton = findViewById(R.id.btn_login);
        registerTextView = findViewById(R.id.tv_register);
        oneLoginTextView = findViewById(R.id.tv_one_login);
        findPwdTextView = findViewById(R.id.find_pwd);
        titleTextView = findViewById(R.id.tv_title);
        registerDivider = findViewById(R.id.v_register_divider);
        wechatIcon = findViewById(R.id.iv_login_wechat);
        qqIcon = findViewById(R.id.iv_login_qq);
        weiboIcon = findViewById(R.id.iv_login_weibo);
        containerLayout = findViewById(R.id.rl_container);

        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerTextView.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        findPwdTextView.setOnClickListener(this);
        oneLoginTextView.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {// 当两个EditText都有数据的时候，可以点击按钮
        String phoneNum = phoneEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // The phone must be exactly 11 characters. In code mode the second field needs 4 to 6
        // characters, and in password mode at least 6. For example, "1234" enables the button in
        // code mode but not in password mode.
        if (phoneNum != null && phoneNum.length() == 11 && password != null && ((6 >= password.length() && isCodeLogin && password.length() >= 4) || (!isCodeLogin && password.length() >= 6))) {
            loginButton.setEnabled(true);
            ((GradientDrawable) loginButton.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColor());
        } else {
            loginButton.setEnabled(false);
            ((GradientDrawable) loginButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    /**
     * Hides the keyboard and shows the loading dialog first. It then sends a password login or a
     * code login, depending on isCodeLogin. The reply comes back through handleLoginResult, or
     * through handleError on failure.
     */
    public final void submitLogin() {
        toggleInputMethod(false);
        showLoadingDialog();
        if (!isCodeLogin) {
            LoginParams mLoginParams = new LoginParams();
            // The trimmed password is never sent as typed: the flavor flag chooses between AES
            // encryption and SignUtils encoding.
            mLoginParams.setPassword(AppFlavorConfig.useAesPassword() ? AesUtils.encrypt(passwordEditText.getText().toString().trim(), "YOUR_AES_KEY_16B") : SignUtils.encodePassword(passwordEditText.getText().toString().trim()));
            mLoginParams.setPhone(phoneEditText.getText().toString());
            // The push client id goes with both login kinds as the device token.
            mLoginParams.setDeviceToken(PushManager.getInstance().getClientid(context));
            presenter.loginByPhone(mLoginParams);
        } else {
            LoginByCodeParams mLoginParams = new LoginByCodeParams();
            mLoginParams.setAuthCode(passwordEditText.getText().toString());
            mLoginParams.setPhone(phoneEditText.getText().toString());
            mLoginParams.setDeviceToken(PushManager.getInstance().getClientid(context));
            presenter.loginByCode(mLoginParams);
        }
    }

    @Override
    public void handleLoginResult(LoginResult result) {
        // On status 200 the loading dialog stays up; it is dismissed later by navigateAfterLogin.
        // The user-info request and the lottery dialog then run side by side.
        if (result.status == 200) {
            fetchUserInfo(result.getId(), result.getUs());
            showLotteryDialog(result.getLotteryUrl());
        } else {
            dismissLoadingDialog();
            // Re-enabled in case the button was disabled; a failed attempt leaves the current
            // input ready to retry.
            loginButton.setEnabled(true);
            ToastHelper.showToast(result.msg);
        }
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        if (result.status == 200) {
            fetchUserInfo(result.getUser().getId(), result.getUs());
            showLotteryDialog(result.getLotteryUrl());
        } else {
            dismissLoadingDialog();
            ToastHelper.showToast(result.msg);
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean bean) {
        phoneEditText.clearFocus();
        passwordEditText.clearFocus();
        UserManager.getInstance().updateUserInfo(bean);
        SearchKeywordRecorder.refresh();
        EventBus.getDefault().post(new LoginSuccessEvent(bean.getId()));
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
        userInfoLoaded = true;
        // If the lottery dialog is still on screen, navigation waits for its dismiss listener,
        // which sees userInfoLoaded set and navigates then.
        if (dialogFragment == null || dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing()) {
            navigateAfterLogin();
        }

    }

    @Override
    public void handleDraftLib(UserDeptResult result) {
        LoginResultHandler.handleDraftLib(this, result);
    }

    @Override
    public void handleEedsEnterList(List list) {
        LoginResultHandler.handleEedsEnterList(this, list);
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse response) {
        LoginResultHandler.handleIsO2OAdmin(this, response);
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {

    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response) {

    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse response) {
        LoginResultHandler.handlePunchTheClock(this, response);
    }

    @Override
    public void handleO2oToken(O2oTokenResponse response) {
        LoginResultHandler.handleO2oToken(this, response);
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse response) {
        LoginResultHandler.handleO2oUserInfo(this, response);
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse response) {
        LoginResultHandler.handleSignInActivity(this, response);
    }

    @Override
    public void handleUnAuditNum(NumResponse response) {
        LoginResultHandler.handleUnAuditNum(this, response);
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {

    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {

    }


    @Override
    public void handleFindByVerifyPhone(Boolean result) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        ToastHelper.showToast(getString(R.string.string_code_send_success));
        myTimer.start();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        dismissLoadingDialog();
        loginButton.setEnabled(true);
        ToastHelper.showToast(message);
        // Result code -2 is set only when the password or code login request itself failed; other
        // request failures leave the activity result unchanged.
        if (TextUtils.equals(LoginLogic.class.getName(), logicName) || TextUtils.equals(LoginByCodeLogic.class.getName(), logicName)) {
            setResult(-2, getIntent());
        }
    }

    @Override
    public void handleGroupLogin(GroupLoginBean bean) {
        LoginResultHandler.handleGroupLogin(this, bean);
    }

    /**
     * Copies the inserted text character by character and leaves out each one getIsEmoji flags.
     * When a character is dropped, the loop also skips the character after it, so both halves of a
     * surrogate pair go.
     */
    public InputFilter getInputFilterProhibitEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = src.charAt(i);
                    if (!getIsEmoji(codePoint)) {
                        buffer.append(codePoint);
                    } else {
                        i++;
                    }
                }

                // Spans are copied only for styled input, so for plain text the filtered buffer
                // itself replaces the inserted text.
                if (src instanceof Spanned) {
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) src, start, start + buffer.length(), null, sp, 0);
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }

    public InputFilter getInputFilterProhibitSP() {
        return (src, start, end, dest, dstart, dend) -> {
            return filterSpaces(src, start, end, dest, dstart, dend);
        };
    }

    private CharSequence filterSpaces(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < end; i++) {
            char codePoint = source.charAt(i);
            if (!getIsSp(codePoint)) {
                buffer.append(codePoint);
            } else {
                i++;
            }
        }

        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(buffer);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }

    /**
     * True for any general category above Character.LETTER_NUMBER, such as spaces, punctuation,
     * symbols, control and format characters. Letters, marks, decimal digits and letter numbers
     * are kept.
     */
    public boolean getIsSp(char codePoint) {
        int type = Character.getType(codePoint);
        return type > 10;
    }

    /**
     * A char is flagged when it falls outside the listed ranges. That covers control characters
     * other than tab, LF and CR, every surrogate half (0xD800 to 0xDFFF), and 0xFFFE and 0xFFFF.
     * The 0x10000 range can never match a char.
     */
    public boolean getIsEmoji(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /**
     * Returning "" rejects the whole inserted chunk as soon as one character is in a listed block,
     * and null keeps it unchanged. For example, pasting "ab中" inserts nothing.
     */
    public static CharSequence filterChinese(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (isChinese(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    // 判断字符是否属于中文或中文标点所在的 Unicode 区块
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == Character.UnicodeBlock.GENERAL_PUNCTUATION || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog across attempts, so the text and the non-cancelable setting are fixed on
     * first use.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils.createLoadingDialog(this, "正在登录…", false, null);
        }
        loadingDialog.show();
    }

    public final void fetchUserInfo(String userId, String us) {
        UserInfoParams mUserInfoParams = new UserInfoParams();
        mUserInfoParams.userId = userId;
        mUserInfoParams.us = us;
        presenter.getUserInfoDetail(mUserInfoParams);
    }

    /**
     * An empty URL means no dialog, so handleUserInfo navigates directly; otherwise the dialog is
     * kept in dialogFragment for that check.
     */
    public final void showLotteryDialog(String lotteryUrl) {
        if (TextUtils.isEmpty(lotteryUrl)) {
            return;
        }

        dialogFragment = LotteryDialog.newInstance(lotteryUrl);
        dialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // If the user-info reply has not arrived, handleUserInfo will navigate instead
                // because the dialog is no longer showing; otherwise navigation is posted 200 ms
                // later on the login button.
                if (!userInfoLoaded) {
                    return;
                }
                loginButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateAfterLogin();
                    }
                }, 200);

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "LotteryDialog");
    }

    /**
     * Both handleUserInfo and the lottery dismissal can reach this, depending on which comes last.
     * The caller's extras go to either destination, so authorization parameters reach the next
     * screen.
     */
    public final void navigateAfterLogin() {
        dismissLoadingDialog();
        if (shouldBindPhone && !UserManager.getInstance().isPhoneBound()) {
            Bundle bundle = getIntent().getExtras();
            ARouter.getInstance().build("/me/bindPhone").with(bundle).navigation(this, new LoginNavCallback(this));
        } else {
            Intent intent = new Intent(this, JxAuthActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
        }
    }

    public final void saveRegisterInfo(RegisterResult result) {
        PlayerDialog.recordRegister(result.getId(), result.getUsername(), result.getPhone(), result.getSex());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        phoneFocused = phoneEditText.hasFocus();
        initView2();
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onFinish is called directly so the label and remainingMillis reset before cancel.
        // Nulling the field makes the guard safe if this runs again.
        if (myTimer != null) {
            myTimer.onFinish();
            myTimer.cancel();
            myTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRegisterSuccess(RegisterResult registerResult) {
        if (!TextUtils.isEmpty(registerResult.getPhone())) {
            phoneEditText.setText(registerResult.getPhone());
            saveRegisterInfo(registerResult);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.rl_container) {
            toggleInputMethod(false);
        } else if (id == R.id.tv_register) {// 账户登录方式切换
            // The register view works as the mode toggle; initView2 then rebuilds filters, hints
            // and labels for the new mode.
            isCodeLogin = !isCodeLogin;
            initView2();
        } else if (id == R.id.btn_login) {
            // 点击登录
            if (ClickUtils.isFastClick()) {
                return;
            }
            submitLogin();
        } else if (id == R.id.find_pwd) {
            // In code mode this asks for a code for the trimmed phone, and success starts the
            // countdown; in password mode it opens password setup with the phone prefilled.
            if (isCodeLogin) {
                SendCodeParams sendCodeParams = new SendCodeParams();
                sendCodeParams.setPhone(phoneEditText.getText().toString().trim());
                presenter.sendCode(sendCodeParams);
            } else {
                ARouter.getInstance().build("/me/SetPassActivity")
                        .withString("phone", phoneEditText.getText().toString().trim()).navigation(activity);
            }
        } else if (id == R.id.iv_login_wechat) {
            loginByPlatform(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.iv_login_qq) {
            loginByPlatform(SHARE_MEDIA.QQ);
        } else if (id == R.id.iv_login_weibo) {
            loginByPlatform(SHARE_MEDIA.SINA);
        }
    }

    /** Asks the platform for the user's profile and logs in with it. */
    public final void loginByPlatform(SHARE_MEDIA platform) {
        // On success the returned profile map is turned into third-party login parameters. The
        // result then arrives in handleThirdLoginResult, or in handleError on failure. Cancelling
        // does nothing, and errors only show a toast.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                showLoadingDialog();
                presenter.loginByThirdParty(ThirdLoginUtils.buildThirdLoginParams(context, platform, data));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastHelper.showToast(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Puts labels, hints, input type and filters in line with isCodeLogin. initView2 calls it on
     * every rebuild, so it must fully replace the filters set for the other mode.
     */
    public final void refreshLoginMode() {
        phoneEditText.requestFocus();
        registerTextView.setTextColor( themeColor);
        oneLoginTextView.setTextColor( themeColor);
        registerTextView.setText(getString( (isCodeLogin ? R.string.string_login_by_pass : R.string.string_login_by_code)));
        // A countdown with more than a second left stays locked. For example, with 42,300 ms
        // remaining the label shows "(42s)" and the link cannot be clicked.
        if(isCodeLogin && remainingMillis >1000){
            findPwdTextView.setText(activity.getString(isCodeLogin ? R.string.pay_send_code : R.string.me_find_password) +"("+(remainingMillis/1000)+"s)");
            findPwdTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99));
            findPwdTextView.setClickable(false);
        }else{
            findPwdTextView.setClickable(true);
            findPwdTextView.setText(getString( isCodeLogin ? R.string.me_send_validate_code : R.string.me_find_password));
        }

        passwordEditText.setHint(  getString(isCodeLogin ? R.string.me_write_code : R.string.me_password));
        if (isCodeLogin) {
            passwordEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            passwordEditText.setTypeface(TypefaceUtils.getInstance().getTypeface());
            // setFilters replaces all earlier filters, so only the 6-digit limit is in force for
            // codes.
            passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        } else {
            findPwdTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99));
            InputFilter filter = (src, start, end, dest, dstart, dend) -> {
                return filterChinese(src, start, end, dest, dstart, dend);
            };
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Removes the 6-character code limit and adds rejection of Chinese characters and
            // characters flagged as emoji, along with the ShortVideoStats filter.
            passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE), new ShortVideoStats(), filter, getInputFilterProhibitEmoji()});
        }
        // This method only ever shows the one-login link and its divider; it never hides them.
        if (showOneLogin) {
            oneLoginTextView.setVisibility(View.VISIBLE);
            registerDivider.setVisibility(View.VISIBLE);
        }

    }
}
