/*
 * The areas (channels) of the area picker, one name per row. Rows are built in code.
 */
package area;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Shows each ChannelBean's name in a plain TextView row built in code. convert only sets the row's
 * text, and a null item gets an empty string.
 */
public class AreaAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public AreaAdapter() {
        // Layout id 0 is passed because onCreateDefViewHolder builds each row itself and nothing
        // is inflated.
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView row = new TextView(parent.getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.parseColor("#333333"));
        row.setBackgroundColor(Color.WHITE);
        // These are dp converted to pixels: 15dp on the sides and 13dp above and below. At density
        // 3 that gives 45px and 39px.
        int h = Math.round(15 * density);
        int v = Math.round(13 * density);
        row.setPadding(h, v, h, v);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        ((TextView) holder.itemView).setText(item == null ? "" : item.getName());
    }
}
