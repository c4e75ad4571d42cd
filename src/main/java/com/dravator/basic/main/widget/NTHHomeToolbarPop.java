/*
 * Drop-down of the right button in the title bar of a themed home page (MainNTHFragment): a small
 * white card under the button with quick entries, search and the service list. Tapping an entry
 * opens that page and closes the popup. The home page sets back-press dismissal, the background
 * and a dismiss listener (which turns its icon back) on it, and shows it anchored to the icon.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.NavigationHelper;
import razerdp.basepopup.BasePopupWindow;

public class NTHHomeToolbarPop extends BasePopupWindow {

    public NTHHomeToolbarPop(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(buildContent(context));
        setPopupGravity(Gravity.BOTTOM | Gravity.END);
        setOutSideDismiss(true);
    }

    private View buildContent(Context context) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(buildEntry(context, "搜索", pad, v -> NavigationHelper.openSearch(context)));
        root.addView(buildEntry(context, "服务", pad, v -> NavigationHelper.navigate(NavigationHelper.ROUTE_SERVICE_LIST)));
        return root;
    }

    private TextView buildEntry(Context context, String text, int pad, View.OnClickListener action) {
        TextView entry = new TextView(context);
        entry.setText(text);
        entry.setTextSize(15);
        entry.setTextColor(Color.DKGRAY);
        entry.setPadding(0, pad / 2, 0, pad / 2);
        entry.setOnClickListener(v -> {
            action.onClick(v);
            dismiss();
        });
        return entry;
    }
}
