/*
 * Bottom sheet for topping up the coin wallet: it shows the user's coin balance and the preset
 * recharge amounts, which it loads through ALGiftRechargePresenter. Picking a preset closes the
 * sheet and hands the preset to the OnPayListener (the screen then asks how to pay); this dialog
 * takes no payment itself. The constructor's flag says whether back or a tap outside may close it.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.allive.ALGiftRechargePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

import util.ToastHelper;

/**
 * Acts as the view side of the recharge presenter contract: the presenter is created once the view
 * exists, and its results come back through handleRechargePreset or handleError.
 */
public class AlLiveRechargeDialogFragment extends DialogFragment implements ALGiftRechargeWrapper.View {

    /** Receives the preset the user picked. */
    public interface OnPayListener {
        void onPay(RechargePresetBean preset);
    }

    public OnPayListener onPay;
    /** The coin balance shown at the top. */
    public int balance;
    public ALGiftRechargeWrapper.Presenter presenter;
    /**
     * This is null until onCreateView runs, so handleRechargePreset checks it before adding rows.
     */
    public LinearLayout presetList;

    /**
     * With this default constructor the balance shows as 0.
     */
    public AlLiveRechargeDialogFragment() {
        this(true, 0);
    }

    public AlLiveRechargeDialogFragment(boolean cancelable, int balance) {
        setCancelable(cancelable);
        this.balance = balance;
    }

    public void setOnPay(OnPayListener onPay) {
        this.onPay = onPay;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The balance is read only here, so changing the field after the view is built does not
        // update the text.
        TextView balanceView = row("金币余额：" + balance);
        balanceView.setTextColor(Color.parseColor("#999999"));
        root.addView(balanceView);
        // The preset rows sit between the balance and Cancel. The list starts empty and is filled
        // when the presets arrive.
        presetList = new LinearLayout(requireContext());
        presetList.setOrientation(LinearLayout.VERTICAL);
        root.addView(presetList);
        TextView cancel = row(getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(cancel);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each new view, replacing any presenter set earlier through
        // setPresenter, and it asks for the presets again.
        presenter = new ALGiftRechargePresenter(requireContext(), this);
        presenter.getRechargePreset();
    }

    @Override
    public void handleRechargePreset(RechargePresetResponse response) {
        // A null response or a null list is ignored, and any rows already shown stay as they are.
        if (presetList == null || response == null || response.getList() == null) {
            return;
        }
        // Old rows are removed first, so a repeated response replaces the rows instead of adding
        // duplicates.
        presetList.removeAllViews();
        for (RechargePresetBean preset : response.getList()) {
            // With name "60" and price "6" the row reads "60  ¥6". A null or empty price shows
            // only the name, because TextUtils.isEmpty treats both as empty.
            String text = TextUtils.isEmpty(preset.price) ? preset.name : preset.name + "  ¥" + preset.price;
            TextView option = row(text);
            // Each listener captures its own preset. The sheet closes before the listener is told,
            // and with no listener a tap only closes the sheet.
            option.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (onPay != null) {
                    onPay.onPay(preset);
                }
            });
            presetList.addView(option);
        }
    }

    @Override
    public void setPresenter(ALGiftRechargeWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Only the message is shown; the status flag, logic name and code are not used.
        ToastHelper.show(message);
    }

    private TextView row(CharSequence text) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes away. The instanceof check also skips a
        // null presenter and any other implementation.
        if (presenter instanceof ALGiftRechargePresenter) {
            ((ALGiftRechargePresenter) presenter).detachView();
        }
        super.onDestroyView();
    }
}
