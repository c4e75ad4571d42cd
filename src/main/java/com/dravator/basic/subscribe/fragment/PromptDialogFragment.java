/*
 * Shows a modal prompt with an optional title, scrollable content and a close button that
 * dismisses it. A caller fills a DialogBuilder and passes it to newInstance, which parcels it into
 * the arguments, and then calls showDialog. onCreateView inflates the layout, reads the builder
 * back and hands off to setupViews. When there is content, the window is sized once, just before
 * the first draw, from the laid-out line count. With no content it gets a fixed 400 by 200 dp size
 * at once, and in both cases its background is made transparent.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bh.CommentDialogHelper;

import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

/**
 * 提示框
 */
public class PromptDialogFragment extends DialogFragment {

    public View rootView;
    /**
     * Bundle key under which newInstance stores the builder and onCreateView reads it back, so
     * both sides must use this same key.
     */
    public static final String ARG_BUILDER = "PromptDialogFragment";
    public DialogBuilder builder;
    public TextView contentView;
    public TextView titleView;

    /**
     * Static accessor that the anonymous pre-draw listener uses to reach the content view of the
     * given fragment.
     */
    public static TextView getContentTextView(PromptDialogFragment fragment) {
        return fragment.contentView;
    }

    /**
     * Uses the class name as the fragment tag, so every instance of this dialog is shown under the
     * same tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_prompt_dialog, container, false);
        if (getArguments() != null) {
            builder = getArguments().getParcelable(ARG_BUILDER);
        }
        setupViews();
        return rootView;
    }

    /**
     * Expects rootView to be inflated and builder to be set, since both are read without checks.
     * onCreateView calls it only after reading the arguments.
     */
    public final void setupViews() {
        contentView = rootView.findViewById(R.id.tv_content);
        titleView = rootView.findViewById(R.id.tv_title);
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            titleView.setText(builder.getTitle());
        }
        if (!TextUtils.isEmpty(builder.getContent())) {
            contentView.setText(builder.getContent());
            // Lets long content scroll inside the text view instead of stretching the dialog past
            // its fixed height.
            contentView.setMovementMethod(new ScrollingMovementMethod());
            // The line count is only known after layout, so sizing waits for the first pre-draw
            // pass of the content view.
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = getContentTextView(PromptDialogFragment.this).getLineCount();
                    Window window = getDialog().getWindow();
                    DisplayMetrics dm = new DisplayMetrics();
                    window.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Integer division comes first: on a 1080 px wide screen, 1080 / 5 = 216, and
                    // 216 * 4 = 864 px, about four fifths of the width.
                    params.width = CommentDialogHelper.getScreenWidth(getDialog().getContext()) / 5 * 4;
                    int height = 200;
                    // Three lines or fewer keep 200 dp, while four or more get 250 dp. The chosen
                    // value is converted to pixels for the window.
                    if (lineCount > 3) {
                        height = 250;
                    }
                    params.height = ScreenUtils.dip2px(getDialog().getContext(), height);
                    window.setAttributes(params);
                    window.setBackgroundDrawableResource(R.color.transparent);
                    // Removed after the first call, so the window is sized only once. Returning
                    // false skips this frame, so the next frame draws at the new size.
                    getContentTextView(PromptDialogFragment.this).getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        } else {
            // With no content to measure, the fixed size is applied immediately while the view is
            // being created.
            Window window = getDialog().getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.dip2px(getDialog().getContext(), 400);
            params.height = ScreenUtils.dip2px(getDialog().getContext(), 200);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
        }

        rootView.findViewById(R.id.iv_pai_prompt_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static PromptDialogFragment newInstance(DialogBuilder builder) {
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BUILDER, builder);
        fragment.setArguments(args);
        return fragment;
    }

    public static class DialogBuilder implements Parcelable {

        private String title;
        private String content;

        public static DialogBuilder create() {
            return new DialogBuilder();
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        public DialogBuilder(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

        /**
         * Lets the Parcelable machinery rebuild a builder from the Bundle, for example when the
         * fragment's arguments are restored.
         */
        public static final Creator<DialogBuilder> CREATOR = new Creator<DialogBuilder>() {
            @Override
            public DialogBuilder createFromParcel(Parcel source) {
                return new DialogBuilder(source);
            }

            @Override
            public DialogBuilder[] newArray(int size) {
                return new DialogBuilder[size];
            }
        };
    }
}
