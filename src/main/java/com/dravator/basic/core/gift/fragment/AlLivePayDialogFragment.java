/*
 * Bottom sheet that asks how to pay for a chosen recharge preset: WeChat Pay or Alipay. The
 * choice goes to the PayCallback with the preset, which places the order; this dialog takes no
 * payment itself. The constructor's flag says whether back or a tap outside may close it.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import callback.PayCallback;

/**
 * The callback and the preset must be set before the user taps an option; the preset is handed on
 * as it is, so it is null if setPreset was never called.
 */
public class AlLivePayDialogFragment extends DialogFragment {

    public PayCallback payCallback;
    public RechargePresetBean preset;

    /**
     * The framework needs a public no-argument constructor to recreate a fragment; this one
     * defaults to a cancelable dialog.
     */
    public AlLivePayDialogFragment() {
        this(true);
    }

    public AlLivePayDialogFragment(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void setPreset(RechargePresetBean preset) {
        this.preset = preset;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The dialog is dismissed before the callback runs. dismissAllowingStateLoss does not
        // throw if the activity has already saved its state. With no callback set, a tap only
        // closes the sheet.
        root.addView(option(R.string.pay_wechat, v -> {
            dismissAllowingStateLoss();
            if (payCallback != null) {
                payCallback.onWechatPay(preset);
            }
        }));
        root.addView(option(R.string.pay_alipay, v -> {
            dismissAllowingStateLoss();
            if (payCallback != null) {
                payCallback.onAlipayPay(preset);
            }
        }));
        // Cancel always closes the sheet, even when the constructor made back and outside taps
        // unable to close it.
        root.addView(option(android.R.string.cancel, v -> dismissAllowingStateLoss()));
        return root;
    }

    private TextView option(int textRes, View.OnClickListener listener) {
        TextView option = new TextView(requireContext());
        option.setText(textRes);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The 52dp row height is converted to pixels, and the cast drops the fraction: at density
        // 2.625, 52 × 2.625 = 136.5 becomes 136 px.
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        option.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        option.setOnClickListener(listener);
        return option;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog. The window is then made
        // full width and pinned to the bottom, which gives the sheet its shape.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
