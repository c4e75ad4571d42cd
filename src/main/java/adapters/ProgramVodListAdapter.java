/*
 * The episodes of a radio/TV programme on demand: each row shows the episode's title and date, the
 * episode being played in the theme colour (red on radio, blue on TV). setRtfType tells radio (2)
 * from TV; setFromNewRft keeps the rows compact for the new radio/TV pages. Rows are built in
 * code.
 */
package adapters;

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
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import news.reporter.BaseAdapter2;

/**
 * Rows are made by onCreateViewHolder and filled by bindData. bindData finds the row's children by
 * index, so the two methods must agree on the row's shape.
 */
public class ProgramVodListAdapter extends BaseAdapter2<VodProgramBean, XYBaseViewHolder> {

    /**
     * Only the value 2 picks the radio theme colour in bindData; 1 and any other value pick the
     * other colour.
     */
    private int rtfType = 1;
    /**
     * This is false by default, which gives each row 12dp of vertical padding; true gives 8dp.
     */
    private boolean fromNewRft;

    public ProgramVodListAdapter(Context context) {
        super(context);
    }

    /**
     * Neither setter refreshes the list. Rows already bound keep their look until they are
     * rebound, so set both before the data arrives or notify the adapter afterwards.
     */
    public void setRtfType(int rtfType) {
        this.rtfType = rtfType;
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    @Override
    public int getItemType(int position) {
        // There is a single view type, so every row comes from the same layout built in
        // onCreateViewHolder.
        return 0;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // The title must stay child 0 and the date child 1, because those are the indexes bindData
        // reads.
        row.addView(title);
        TextView date = new TextView(parent.getContext());
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        date.setTextColor(Color.parseColor("#999999"));
        row.addView(date);
        return new XYBaseViewHolder(row);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, VodProgramBean item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        float density = row.getResources().getDisplayMetrics().density;
        // Padding is converted from dp at bind time, so a later setFromNewRft still applies on
        // rebind. At density 2.75, 8dp becomes 22px and 12dp becomes 33px.
        int vertical = Math.round((fromNewRft ? 8 : 12) * density);
        int horizontal = Math.round(12 * density);
        row.setPadding(horizontal, vertical, horizontal, vertical);
        TextView title = (TextView) row.getChildAt(0);
        TextView date = (TextView) row.getChildAt(1);
        // A null item binds as unselected, with an empty title and date.
        boolean selected = item != null && item.isSelect();
        int themeColor = rtfType == 2 ? Color.parseColor("#E02717") : Color.parseColor("#4385F4");
        title.setText(item == null ? "" : item.getTitle());
        title.setTextColor(selected ? themeColor : Color.parseColor("#333333"));
        date.setText(item == null ? "" : item.getCreatetime());
    }
}
