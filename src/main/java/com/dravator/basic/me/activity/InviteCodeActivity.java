/*
 * Lets the user enter an invitation code and submit it, or shows the code already on file.
 * initView2 reads the stored user info. If it already holds an invite code, the input and submit
 * views are hidden, and the stored code is shown with a button that opens the promotion screen.
 * Otherwise the submit button stays disabled until the trimmed input has at least two characters.
 * Submitting sends the trimmed text through the presenter. On success, that text is saved into the
 * stored user info and the screen closes.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.SetInviteCodePresenter;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;
import com.dravator.basic.me.R;

import app.user.UserManager;

@Route(path = "/me/activity/InviteCodeActivity")
public class InviteCodeActivity extends BaseActivity<SetInviteCodePresenter>
        implements SetInviteCodeWrapper.View, TextWatcher {

    @BindView(10975)
    public TextView btnCommit;
    @BindView(11252)
    public EditText etInvitationCode;
    @BindView(11841)
    public ImageButton leftBtn;

    /**
     * Starts the screen with a plain intent and no extras, because everything the screen needs
     * comes from the stored user info.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    @BindView(12884)
    public TextView tvInviteCode;
    @BindView(10981)
    public TextView btnInviteRegister;
    @BindView(12794)
    public TextView tvCompleteTips;
    @BindView(13095)
    public TextView tvTips;
    @BindView(11846)
    public View line;

    @Override
    public int getContentView() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        // Disabled up front because afterTextChanged runs only after an edit. Without this, an
        // untouched empty field would keep whatever state the layout gave the button.
        btnCommit.setEnabled(false);
        etInvitationCode.addTextChangedListener(this);
        // 是否已填写
        UserInfoBean userInfoBean = UserManager.getInstance().getOrCreateUserInfo();
        // A null or empty code leaves the entry views in place.
        String code = userInfoBean.getInviteCode();
        if (!TextUtils.isEmpty(code)) {
            showCompletedState();
            tvInviteCode.setText(code);
        }
    }

    @OnClick({11841, 10975, 10981})
    public void onClick(View v) {
        // Dispatches by comparing the view id with R.id constants; a click whose id matches none
        // of them does nothing.
        int i = v.getId();
        if (i == R.id.btn_commit) {
            submitInviteCode();

        } else if (i == R.id.left_btn) {
            finish();

        } else if (i == R.id.btn_invite_to_register) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/PromotionActivity").navigation();
        }
    }

    public final void submitInviteCode() {
        SetInviteCodeParams params = new SetInviteCodeParams();
        // The text is trimmed before sending, so "  AB12 " is sent as "AB12".
        params.setInviteCode(etInvitationCode.getText().toString().trim());
        presenter.setInviteCode(params);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.showToast(message);
    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse response) {
        ToastHelper.showToast(response.msg);
        UserInfoBean userInfoBean = UserManager.getInstance().getOrCreateUserInfo();
        // Saving the code locally means the next opening of this screen finds it in initView2 and
        // shows the completed state.
        userInfoBean.setInviteCode(etInvitationCode.getText().toString().trim());
        UserManager.getInstance().updateUserInfo(userInfoBean);
        finish();
    }

    @Override
    public void setPresenter(SetInviteCodeWrapper.Presenter presenter) {
        this.presenter = (SetInviteCodePresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String inviteCode = etInvitationCode.getText().toString().trim();
        // For example, "a" gives length 1 and keeps the button disabled, "ab" enables it, and "  a
        // " trims to "a" and disables it again.
        btnCommit.setEnabled(inviteCode.length() > 1);
    }

    /**
     * 已填写过邀请码
     */
    public final void showCompletedState() {
        // Hides the tips, submit button, input field and divider, and shows the completion tip,
        // the stored code and the invite-to-register button.
        tvTips.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        tvCompleteTips.setVisibility(View.VISIBLE);
        tvInviteCode.setVisibility(View.VISIBLE);
        etInvitationCode.setVisibility(View.GONE);
        btnInviteRegister.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
    }
}
