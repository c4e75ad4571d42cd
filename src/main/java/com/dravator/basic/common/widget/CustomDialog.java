/*
 * Small confirm dialog built from a layout: the Builder sets the layout, texts of its TextViews
 * and click listeners of its views by id; build gives the dialog, shown with show(manager).
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The whole Builder, with its layout, texts and listeners, is kept on the fragment, so a dialog
 * that the system restores after recreating its screen has none of it. onCreate then dismisses it
 * and onCreateView returns no view. Otherwise onCreateView inflates the layout, sets the texts and
 * then the click listeners, each matched to a view by id.
 */
public class CustomDialog extends DialogFragment {

    public static class Builder {
        private final Context context;
        private int layoutId;
        /**
         * Both arrays are keyed by view id, so a second setText or setOnClickListener for the same
         * id replaces the first.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog();
            // The fragment holds on to this Builder itself; the settings are not copied into a
            // Bundle.
            dialog.builder = this;
            return dialog;
        }
    }

    public Builder builder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Restored without its settings after its screen was recreated.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pairs with the dismiss in onCreate: a restored dialog has no layout to inflate.
        if (builder == null) {
            return null;
        }
        View root = inflater.inflate(builder.layoutId, container, false);
        for (int i = 0; i < builder.texts.size(); i++) {
            View view = root.findViewById(builder.texts.keyAt(i));
            // An id missing from the layout, or naming a view that is not a TextView, is skipped;
            // a Button is a TextView and takes the text.
            if (view instanceof TextView) {
                ((TextView) view).setText(builder.texts.valueAt(i));
            }
        }
        for (int i = 0; i < builder.listeners.size(); i++) {
            View view = root.findViewById(builder.listeners.keyAt(i));
            // Listeners for ids missing from the layout are ignored.
            if (view != null) {
                view.setOnClickListener(builder.listeners.valueAt(i));
            }
        }
        return root;
    }

    public void show(FragmentManager manager) {
        // The isAdded guard keeps the same instance from being added twice; it is tagged with the
        // simple class name.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName());
        }
    }
}
