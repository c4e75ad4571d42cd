/*
 * The user's recent search words as chips (rounded grey boxes) for a flow layout. Rows are built
 * in code.
 */
package uj;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Shows each string item as one single-line chip: onCreateDefViewHolder builds and styles the
 * view, and convert puts the item's text into it.
 */
public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchRecordAdapter() {
        // No layout resource is passed, because the override below creates each item view itself.
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Density turns the dp sizes below into pixels; at density 3, the 160dp cap is 480px and
        // the 12dp side padding is 36px.
        float density = parent.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(parent.getContext());
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setTextColor(Color.parseColor("#666666"));
        chip.setSingleLine(true);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        // Longer words are cut with an ending ellipsis once the chip reaches this width.
        chip.setMaxWidth(Math.round(160 * density));
        int h = Math.round(12 * density);
        int v = Math.round(6 * density);
        chip.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(14 * density);
        chip.setBackground(background);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each side gets 5dp, so neighbouring chips sit 10dp apart.
        int margin = Math.round(5 * density);
        params.setMargins(margin, margin, margin, margin);
        chip.setLayoutParams(params);
        return createBaseViewHolder(chip);
    }

    /**
     * The cast holds because every holder's view is the chip created above.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
