/*
 * Snippets (clips) of a radio/TV programme: each cell shows the clip's cover and title, the clip
 * being played titled in the theme blue. Cells are built in code.
 */
package adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

/**
 * Cells are built in onCreateDefViewHolder and filled in convert, which finds the cover and title
 * by child index 0 and 1.
 */
public class VodSnippetAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public VodSnippetAdapter() {
        // The layout id 0 is never inflated, because onCreateDefViewHolder builds the cell in
        // code.
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        // Each cell has a fixed width of 140dp, for example 420px at density 3.
        int width = Math.round(140 * density);
        cell.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = Math.round(4 * density);
        cell.setPadding(pad, pad, pad, pad);
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover height keeps a 16:9 box using integer arithmetic: 420 * 9 / 16 gives 236px,
        // with the fraction dropped.
        cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(title);
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView cover = (ImageView) cell.getChildAt(0);
        // Glide ties the load to the cover view, and into() cancels any earlier load on this
        // recycled view, so an old picture does not land late.
        Glide.with(cover).load(item == null ? null : item.getCoverImg()).centerCrop().into(cover);
        TextView title = (TextView) cell.getChildAt(1);
        title.setText(item == null ? "" : item.getTitle());
        // A null item shows an empty, unselected title.
        title.setTextColor(item != null && item.isSelect() ? Color.parseColor("#4385F4") : Color.parseColor("#333333"));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item, @NonNull java.util.List<?> payloads) {
        // Partial updates ignore their payloads and rebind the whole cell, so a selection change
        // notified with a payload still recolours the title.
        convert(holder, item);
    }
}
