/*
 * Confirm dialog of the "mine" pages: a message (DialogBuilder.setContent) with cancel and
 * confirm buttons; confirm calls the OnConfirmListener (which closes the dialog when done), cancel
 * closes it.
 */
package com.dravator.basic.core.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class MineCommonDialogFragment extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static class DialogBuilder {
        private String content;

        public static DialogBuilder create() {
            return new DialogBuilder();
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }

    /**
     * The listener is not kept in the arguments, so a dialog rebuilt by the system has none, and
     * confirm then only closes it.
     */
    public OnConfirmListener onConfirmListener;

    /**
     * The content goes into the arguments so it survives a system rebuild. onCreateDialog requires
     * arguments, so an instance not made here fails when shown.
     */
    public static MineCommonDialogFragment newInstance(DialogBuilder builder) {
        MineCommonDialogFragment fragment = new MineCommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", builder.content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("content"))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissAllowingStateLoss())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    } else {
                        dismissAllowingStateLoss();
                    }
                })
                .create();
    }

    public void showDialog(FragmentManager manager) {
        // The isAdded check stops this same instance from being added again while it is in the
        // manager. The tag is the class's simple name.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName());
        }
    }
}
