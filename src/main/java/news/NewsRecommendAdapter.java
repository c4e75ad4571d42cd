/*
 * Video search results of the recommendation channel: each cell shows the video's cover (with a
 * play mark) over its title. setChannel names the channel the videos belong to (opened items take
 * it as their channel). Cells are built in code.
 */
package news;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsRecommendAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * The channel is only stored and returned by this adapter; binding does not read it.
     */
    private ChannelBean channel;

    public NewsRecommendAdapter(Context context) {
        // Layout id 0 means no row layout is inflated; the cells come from onCreateDefViewHolder
        // instead.
        super(0);
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(5 * density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The cover frame is the cell's first child, and the cover is the frame's first child.
        // convert finds the views by these positions, so the order of the addView calls must stay
        // as it is.
        FrameLayout coverFrame = new FrameLayout(parent.getContext());
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverFrame.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(110 * density)));
        TextView play = new TextView(parent.getContext());
        // The play mark is a text glyph centred over the cover, with no image resource.
        play.setText("▶");
        play.setTextColor(Color.WHITE);
        play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        coverFrame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cell.addView(coverFrame);
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.parseColor("#333333"));
        // Titles longer than two lines end with an ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(title);
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView cover = (ImageView) ((FrameLayout) cell.getChildAt(0)).getChildAt(0);
        // A null item still goes through Glide with a null model, so the recycled cover's earlier
        // load is replaced.
        Glide.with(cover).load(item == null ? null : item.getMCoverImg_s()).centerCrop().into(cover);
        // Titles are read as HTML, so their tags become text styling. A missing title sets empty
        // text, so a recycled cell drops the old title.
        String title = item == null ? null : item.getTitle();
        ((TextView) cell.getChildAt(1)).setText(title == null ? "" : Html.fromHtml(title));
    }
}
