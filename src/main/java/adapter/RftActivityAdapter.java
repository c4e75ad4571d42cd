/*
 * The activities of a radio/TV programme (votes, sign-ups, surveys) in its activity panel: each
 * row shows the activity's name and when it ends; a tap goes to the row listener. Rows are built
 * in code.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

import news.reporter.BaseAdapter2;

/**
 * A single view type whose rows are built in code; bindData fills them by child index.
 */
public class RftActivityAdapter extends BaseAdapter2<RftActivityListResult, XYBaseViewHolder> {

    public RftActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // Every row uses view type 0, so any recycled holder fits any position.
        return 0;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 15dp of horizontal and 12dp of vertical padding.
        int h = Math.round(15 * density);
        int v = Math.round(12 * density);
        row.setPadding(h, v, h, v);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.parseColor("#333333"));
        // Long activity names wrap to at most two lines, then end in an ellipsis.
        name.setMaxLines(2);
        name.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(name);
        TextView end = new TextView(parent.getContext());
        end.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        end.setTextColor(Color.parseColor("#999999"));
        row.addView(end);
        // bindData reads the name as child 0 and the end time as child 1, so the order of the
        // addView calls matters.
        return new XYBaseViewHolder(row);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, RftActivityListResult item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(item == null ? "" : item.getActivityName());
        // A null item or an empty end time leaves the second line blank, rather than showing the
        // prefix alone.
        String endTime = item == null ? null : item.getActivityEndTime();
        TextView end = (TextView) row.getChildAt(1);
        end.setText(TextUtils.isEmpty(endTime) ? "" : "截止 " + endTime);
    }
}
