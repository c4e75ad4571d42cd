/*
 * The flash-news panel of the home toolbar: a centred dialog listing the news items handed over
 * in the "contentList" argument (title and publish time); tapping one opens it and closes the
 * panel. The screen can add an OnShowListener to style the window once it shows.
 */
package ji;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import app.support.NavigationHelper;

public class ContentDialog extends DialogFragment {

    private DialogInterface.OnShowListener onShowListener;

    public ContentDialog() {
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, ContentDialog.class.getSimpleName());
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.onShowListener = listener;
        if (getDialog() != null) {
            getDialog().setOnShowListener(listener);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * density);
        list.setPadding(pad, pad, pad, pad);
        List<NewsItemBean> items = getArguments() == null ? null
                : getArguments().<NewsItemBean>getParcelableArrayList("contentList");
        if (items == null) {
            items = new ArrayList<>();
        }
        for (NewsItemBean item : items) {
            if (item != null) {
                list.addView(row(item, density));
            }
        }
        ScrollView scroll = new ScrollView(requireContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        scroll.setBackground(background);
        scroll.addView(list);
        dialog.setContentView(scroll);
        if (onShowListener != null) {
            dialog.setOnShowListener(onShowListener);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(Math.round(getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View row(NewsItemBean item, float density) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(8 * density);
        row.setPadding(0, pad, 0, pad);
        TextView title = new TextView(requireContext());
        title.setText(item.getTitle());
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(title);
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            TextView time = new TextView(requireContext());
            time.setText(item.getPublishTime());
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(time);
        }
        row.setOnClickListener(v -> {
            NavigationHelper.openNewsDetail(requireContext(), item);
            dismissAllowingStateLoss();
        });
        return row;
    }
}
