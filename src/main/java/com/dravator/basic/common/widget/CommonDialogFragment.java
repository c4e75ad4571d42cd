/*
 * Dialog built from a layout: the Builder takes the layout, where the dialog sits (gravity), its
 * width (full width or wrapping), an enter/exit animation style and whether a tap outside or back
 * closes it; build's callback receives the inflated root view to wire its buttons. show or
 * showDialog puts it on screen through a FragmentManager. A dialog restored by the system after
 * its screen was recreated has lost its callback and closes itself.
 */
package com.dravator.basic.common.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The layout, gravity, width, animation and outside-tap settings travel in the arguments Bundle,
 * so they outlive a recreated screen, while the ViewBinder sits in a plain field and does not.
 * onCreate dismisses an instance that comes back without its binder. onCreateView inflates the
 * layout and hands it to the binder. onCreateDialog applies the outside-tap rule, and onStart
 * applies the window's gravity, width, transparent background and animation.
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * Wires the views of the inflated dialog layout.
     */
    public interface ViewBinder {
        /**
         * Receives the inflated root once per created view, before it is shown.
         */
        void bind(View root);
    }

    public static class Builder {
        private int layoutId;
        /**
         * With no setters called, the dialog is centred, wraps its content, uses the theme's
         * animation and closes on back or an outside tap.
         */
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean fullWidth;
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOutside) {
            return setCancelOutside(cancelOutside);
        }

        public CommonDialogFragment build(ViewBinder binder) {
            CommonDialogFragment dialog = new CommonDialogFragment();
            Bundle args = new Bundle();
            // These keys must match the ones read back in onCreateView, onCreateDialog and
            // onStart.
            args.putInt("layoutId", layoutId);
            args.putInt("gravity", gravity);
            args.putInt("animStyle", animStyle);
            args.putBoolean("fullWidth", fullWidth);
            args.putBoolean("cancelOutside", cancelOutside);
            dialog.setArguments(args);
            // The cancelable flag is not put in the Bundle; it is set on the fragment itself.
            dialog.setCancelable(cancelable);
            // The binder is kept only in this field, so a dialog the system rebuilds after
            // recreating its screen has none.
            dialog.binder = binder;
            return dialog;
        }
    }

    public ViewBinder binder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At this point the fragment may already have saved its state, so the state-loss variant
        // of dismiss is used.
        if (binder == null) {
            // Restored without its callback: its buttons could not be wired.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout must have been set with setLayoutId; the default 0 names no layout resource.
        View root = inflater.inflate(requireArguments().getInt("layoutId"), container, false);
        if (binder != null) {
            binder.bind(root);
        }
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fallback true matches the Builder's default for cancelOutside.
        dialog.setCanceledOnTouchOutside(requireArguments().getBoolean("cancelOutside", true));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        Bundle args = requireArguments();
        // The transparent background lets the layout's own background and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = args.getInt("gravity", Gravity.CENTER);
        // A full-width dialog spans the window; otherwise it wraps its content, and its height
        // always wraps.
        params.width = args.getBoolean("fullWidth") ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int animStyle = args.getInt("animStyle");
        // An animation style of 0 means none was chosen, so the theme's window animation is kept.
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // The isAdded check keeps a second call from adding the same instance again while it is
        // showing; the simple class name is the fragment tag.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName());
        }
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }
}
