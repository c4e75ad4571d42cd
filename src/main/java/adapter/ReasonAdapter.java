/*
 * The report reasons as tickable chips: each row shows its reason, highlighted (theme colour
 * outline and text) while ticked. getSelectedReasons gives the ticked reasons joined by commas,
 * in list order, or the empty string when none is ticked.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import entity.ReportReasonItem;

/**
 * Rows are built in code by createView and filled by bind; the adapter only reads each item's
 * isSelected and never changes it.
 */
public class ReasonAdapter extends BaseAdapter<ReportReasonItem> {

    /**
     * The same red marks both the text and the outline of a ticked row.
     */
    private static final int SELECTED = Color.parseColor("#E02717");
    private static final int NORMAL = Color.parseColor("#666666");

    public ReasonAdapter(Context context, List<ReportReasonItem> data) {
        super(context, data);
    }

    public String getSelectedReasons() {
        List<String> reasons = new ArrayList<>();
        for (ReportReasonItem item : data) {
            // Null items and empty reasons are skipped. For example, ticked "Spam", a null row,
            // and ticked "Ads" give "Spam,Ads".
            if (item != null && item.isSelected() && !TextUtils.isEmpty(item.getReason())) {
                reasons.add(item.getReason());
            }
        }
        return TextUtils.join(",", reasons);
    }

    @Override
    protected View createView(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 8dp of padding inside each chip and a 5dp margin around it.
        int pad = Math.round(8 * density);
        text.setPadding(pad, pad, pad, pad);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Math.round(5 * density);
        params.setMargins(margin, margin, margin, margin);
        text.setLayoutParams(params);
        return text;
    }

    @Override
    protected void bind(View view, int position, ReportReasonItem item) {
        TextView text = (TextView) view;
        boolean selected = item != null && item.isSelected();
        text.setText(item == null ? "" : item.getReason());
        text.setTextColor(selected ? SELECTED : NORMAL);
        // A new drawable on each bind means no two rows share one background object.
        GradientDrawable background = new GradientDrawable();
        float density = view.getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        // The outline is about 1dp wide and never thinner than 1px; it is red when ticked and
        // light grey otherwise.
        background.setStroke(Math.max(1, Math.round(density)), selected ? SELECTED : Color.parseColor("#DDDDDD"));
        text.setBackground(background);
    }
}
