/*
 * A step in media registration where the user picks service permissions before submitting. It
 * reads ApplyMediaParams from the intent, sets up the submit button from the stored authority, and
 * embeds AuthPermissionListFragment with that authority. The fragment reports back through
 * DataObserver: serviceItemSelect updates the working authority string and the button, and
 * loadSuccess or loadDataError shows or hides the controls. Submit trims the string and sends
 * either an apply or a change request. Success opens PermissionDialog after a delay, and its
 * action moves on to RegisterCertificationActivity.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import utils.BackgroundDrawables;
import util.ToastHelper;

import dialogs.PermissionDialog;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.subscribe.RegisterMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;
import com.dravator.certification.fragment.AuthPermissionListFragment;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

@Route(path = "/mc/activity/AuthPermissionListActivity")
public class AuthPermissionListActivity extends BaseActivity<RegisterMediaPresenter>
        implements AuthPermissionListFragment.DataObserver, RegisterMediaWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.tv_submit)
    public TextView tv_submit;
    @BindView(R2.id.tv_top)
    public TextView tv_top;
    /**
     * The intent key under which the caller must put the ApplyMediaParams.
     */
    public static final String APPLY_MEDIA_PARAMS_KEY = "ApplyMediaParams";
    public ApplyMediaParams applyParams;
    /**
     * Working copy of the selected permissions; the fragment overwrites it, and submit trims it
     * and writes it back into applyParams.
     */
    public String serviceAuthority;
    /**
     * One dialog instance serves both the apply and the change success paths; its click runs
     * navigateToRegisterAndFinish.
     */
    public PermissionDialog dialog;

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_permission_list_power));
        dialog = new PermissionDialog(activity, v -> navigateToRegisterAndFinish(v));

        if (getIntent() != null) {
            // Dereferences the parcelable right away, so the caller must always supply
            // APPLY_MEDIA_PARAMS_KEY.
            applyParams = getIntent().getParcelableExtra(APPLY_MEDIA_PARAMS_KEY);
            serviceAuthority = applyParams.getServiceAuthority();
        }
        // The submit button starts enabled with the theme color only when an authority is already
        // stored; otherwise it is disabled and grey.
        if (TextUtils.isEmpty(applyParams.getServiceAuthority())) {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            ((GradientDrawable) tv_submit.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            ((GradientDrawable) tv_submit.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColor());
        }

        final Bundle bundle = new Bundle();
        // The fragment receives the current selection through the "serviceAuthority" bundle key,
        // so it can show it as preselected.
        bundle.putString("serviceAuthority", serviceAuthority);
        final Fragment fragment = (AuthPermissionListFragment) ARouter.getInstance().build("/mc/activity/AuthPermissionListFragment").with(bundle).navigation();
        ((AuthPermissionListFragment) fragment).setDataObserver(this);
        showFragment(R.id.fl_container, fragment);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_permission_list;
    }

    @Override
    public void handleApplyMedia(CommonResponse response) {
        LoadingDialogUtils.dismissLoading();
        // The loading dialog is closed first, and the success dialog appears 500 ms later on the
        // main looper.
        new Handler().postDelayed(() -> showApplySuccessDialog(), 500);
    }

    @Override
    public void handleChangeMedia(CommonResponse response) {
        LoadingDialogUtils.dismissLoading();
        new Handler().postDelayed(() -> showChangeSuccessDialog(), 500);
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int errorCode, String msg) {
        // Only failures from the apply or change logic close the loading dialog and show the
        // message; errors with other tags are ignored.
        if (TextUtils.equals(ApplyMediaLogic.class.getName(), tag)
                || TextUtils.equals(ModifyApplyMediaLogic.class.getName(), tag)) {
            LoadingDialogUtils.dismissLoading();
            ToastHelper.showToastText(msg);
        }
    }

    private void showApplySuccessDialog() {
        dialog.show();
    }

    private void showChangeSuccessDialog() {
        dialog.show();
    }

    @Override
    public void loadDataError() {
        // When the fragment cannot load its list, the header text and submit button are hidden so
        // nothing can be submitted.
        tv_top.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
    }

    @Override
    public void loadSuccess() {
        tv_top.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.left_btn, R2.id.tv_submit})
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_submit == id) {
            if (applyParams == null) {
                return;
            }
            // Values of length 0 or 1 send no request. Longer ones lose their last character, so a
            // 5-character value goes out as its first 4.
            if (!TextUtils.isEmpty(serviceAuthority) && serviceAuthority.length() != 1) {
                LoadingDialogUtils.showLoading(activity);
                // drop the trailing separator before submitting
                String trimmedAuthority = serviceAuthority.substring(0, serviceAuthority.length() - 1);
                applyParams.setServiceAuthority(trimmedAuthority);
                // An empty media id means a new application; a present id turns the request into a
                // change of the existing media.
                if (TextUtils.isEmpty(applyParams.getMediaId())) {
                    presenter.requestApplyMedia(applyParams);
                } else {
                    presenter.requestChangeMedia(applyParams);
                }
            }
        }
    }

    private void navigateToRegisterAndFinish(View view) {
        // Starts the registration screen with FINISH_TAG_SUBMITTED as its finish tag and closes
        // this screen; the dialog is then dismissed so it does not outlive the activity.
        startActivity(new Intent(this, RegisterCertificationActivity.class).putExtra(RegisterCertificationActivity.EXTRA_FINISH_TAG, RegisterCertificationActivity.FINISH_TAG_SUBMITTED));
        finish();
        this.dialog.dismiss();
    }

    @Override
    public void serviceItemSelect(String authority) {
        serviceAuthority = authority;
        // A non-empty selection enables submit with the login-button color from the theme config;
        // an empty one disables it and turns it grey.
        if (!TextUtils.isEmpty(authority)) {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            ((GradientDrawable) tv_submit.getBackground()).setColor(BackgroundDrawables.parseColor(AppThemeInstance.getInstance().getThemeConfig().getStyle().getPersonal().getLoginBtn()));
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            ((GradientDrawable) tv_submit.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    @Override
    public void setPresenter(RegisterMediaWrapper.Presenter presenter) {
        this.presenter = (RegisterMediaPresenter) presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
