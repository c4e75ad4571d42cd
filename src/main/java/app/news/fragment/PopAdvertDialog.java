/*
 * The site's pop-up notice on the first news page: a centred white card with the pop-up's title
 * (PopDataBean.title), a "查看详情" button that opens its page (url) in the app's web
 * screen and closes the card, and a "关闭" button. The button is hidden when there is no page to
 * open. Built in code, so no layout resource is needed. The bean travels in the arguments, so the
 * dialog survives recreation.
 */
package app.news.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.support.NavigationHelper;

/**
 * Builds the pop-up card from the bean stored in its arguments. newInstance packs the bean under
 * KEY_POP_DATA, and onCreateDialog reads it back and passes it to buildContent, which stacks the
 * title and two buttons made by button(). onCreateDialog then sizes and centres the window around
 * that card. A missing bean gives an empty title and no open button.
 */
public class PopAdvertDialog extends DialogFragment {

    /**
     * Argument key shared by newInstance, which writes the bean, and onCreateDialog, which reads
     * it back after recreation.
     */
    private static final String KEY_POP_DATA = "pop_data";

    public static PopAdvertDialog newInstance(PopDataBean popData) {
        PopAdvertDialog dialog = new PopAdvertDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_POP_DATA, popData);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no arguments, for example when the dialog is built without newInstance, popData is
        // null; buildContent then shows an empty title and hides the open button.
        PopDataBean popData = getArguments() == null ? null : getArguments().getParcelable(KEY_POP_DATA);
        dialog.setContentView(buildContent(popData));
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's own background is cleared, so only the white card with its 12dp rounded
            // corners is seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The card takes 80% of the screen width, e.g. 1080 px wide gives Math.round(864.0) =
            // 864 px; the height follows the content.
            int width = Math.round(getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    private View buildContent(@Nullable PopDataBean popData) {
        float density = getResources().getDisplayMetrics().density;
        // 20dp in pixels, e.g. density 3 gives 60 px; it is used both as the card padding and as
        // the gap above the open button.
        int pad = Math.round(20 * density);
        LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        card.setBackground(background);

        TextView title = new TextView(requireContext());
        title.setText(popData == null ? "" : popData.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        card.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String url = popData == null ? null : popData.getUrl();
        TextView open = button("查看详情", Color.WHITE, Color.parseColor("#4385F4"), density);
        // TextUtils.isEmpty treats both null and "" as no page, so the click below only runs with
        // a non-empty url.
        open.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        open.setOnClickListener(v -> {
            NavigationHelper.openWebPage(requireContext(), 4, url, null, true, false);
            // dismissAllowingStateLoss closes the card even if the host's state is already saved,
            // where dismiss() would throw.
            dismissAllowingStateLoss();
        });
        LinearLayout.LayoutParams openParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(40 * density));
        openParams.topMargin = pad;
        card.addView(open, openParams);

        TextView close = button("关闭", Color.parseColor("#666666"), Color.parseColor("#F2F2F2"), density);
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(40 * density));
        // Only 10dp separates the two buttons, half the gap between the title and the first
        // button.
        closeParams.topMargin = Math.round(10 * density);
        card.addView(close, closeParams);
        return card;
    }

    /**
     * Both buttons are 40dp tall, so the 20dp corner radius set here is half their height and
     * rounds their ends fully.
     */
    private TextView button(String text, int textColor, int fillColor, float density) {
        TextView button = new TextView(requireContext());
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(fillColor);
        fill.setCornerRadius(20 * density);
        button.setBackground(fill);
        return button;
    }
}
