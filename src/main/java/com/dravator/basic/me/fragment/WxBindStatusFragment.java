/*
 * Shows a payment-authorization status screen with two actions. An underlined text launches the
 * app with package com.tencent.mm, and a button reports back to the host through
 * AuthorizationCallback. The host must implement that interface, because both onAttach overloads
 * throw otherwise, so attaching to any other host fails at once. Views are bound with ButterKnife
 * in onCreateView before they are styled.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import ui.popup.AuthorizationCallback;

import app.permission.BaseFragment2;

/**
 * 微信支付授权状态fragment
 */
public class WxBindStatusFragment extends BaseFragment2 {
    @BindView(R.id.pay_wx_from_status)
    public TextView pay_wx_from_status;
    @BindView(R.id.pay_bind_tv)
    public TextView pay_bind_tv;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    public Unbinder unbinder;
    /**
     * Taken from the host during attachment; onViewClicked still checks it for null before use.
     */
    public AuthorizationCallback callback;

    public static WxBindStatusFragment newInstance() {
        return new WxBindStatusFragment();
    }


    @Override
    public void onAttach(Context context) {
        // The host context must implement AuthorizationCallback; any other host makes attachment
        // throw.
        if (context instanceof AuthorizationCallback) {
            callback = (AuthorizationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_bind_status, container, false);
        // Binding has to happen before the field accesses below, which would otherwise reach
        // unbound views.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // Underlines the status text so it reads as a link.
        pay_wx_from_status.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Theme style 0 picks one button background drawable; every other style picks the other.
        if (AppThemeInstance.getInstance().getThemeStyle() == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.pay_wx_from_status, R.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pay_wx_from_status) {
            // Only the component of the package's launch intent is reused. A fresh MAIN/LAUNCHER
            // intent with FLAG_ACTIVITY_NEW_TASK starts that app in its own task.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // 未安装微信时没有启动入口
            if (intent == null) {
                return;
            }
            Intent wxIntent = new Intent(Intent.ACTION_MAIN);
            wxIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            wxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wxIntent.setComponent(intent.getComponent());
            startActivity(wxIntent);
        } else if (id == R.id.pay_bind_tv) {
            if (callback != null) {
                // The bind button only notifies the host; the host's onAuthorizationStatusCallback
                // decides what happens next.
                callback.onAuthorizationStatusCallback();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below Android M the host check runs here as well. From M onward only the Context
        // overload performs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof AuthorizationCallback) {
                callback = (AuthorizationCallback) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
        }
    }
}
