/*
 * All radio/TV channels in the channel picker: each cell shows the channel's cover and name, the
 * channel being played framed and named in the theme blue. The selected channel is set and read
 * by the picker. Cells are built in code.
 */
package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Layout id 0 is passed because onCreateDefViewHolder builds each cell in code instead of
 * inflating one.
 */
public class AllChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    private static final int SELECTED = Color.parseColor("#4385F4");

    /**
     * Cells are matched to this channel by id in convert, not by object identity.
     */
    private RTFLiveBean selectedChannel;

    public AllChannelAdapter() {
        super(0);
    }

    public RTFLiveBean getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(RTFLiveBean channel) {
        this.selectedChannel = channel;
        // A full redraw is needed because both the previously selected cell and the new one
        // change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = Math.round(4 * density);
        cell.setPadding(pad, pad, pad, pad);
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover fills the cell's width and is 60dp high; convert finds it as child 0 and the
        // name as child 1.
        cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(60 * density)));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        float density = cell.getResources().getDisplayMetrics().density;
        // TextUtils.equals also treats two null ids as equal, so a channel with no id matches a
        // selected channel with no id.
        boolean selected = selectedChannel != null && item != null
                && TextUtils.equals(selectedChannel.getId(), item.getId());
        ImageView cover = (ImageView) cell.getChildAt(0);
        // Glide is bound to the cover view, so the load follows that view's lifetime.
        Glide.with(cover).load(item == null ? null : item.getCoverImg()).into(cover);
        TextView name = (TextView) cell.getChildAt(1);
        name.setText(item == null ? "" : item.getChannelName());
        name.setTextColor(selected ? SELECTED : Color.parseColor("#333333"));
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(4 * density);
        // Unselected cells get a transparent stroke, so only the playing channel shows a blue
        // frame about 2dp wide.
        frame.setStroke(Math.max(1, Math.round(2 * density)), selected ? SELECTED : Color.TRANSPARENT);
        cell.setBackground(frame);
    }
}
