/*
 * News items as cards: the cover on the left (when the item has one) and the title over the
 * source and publish time. Rows are built in code.
 */
package cards;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsCardAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Layout id 0 is passed because no layout resource is inflated; onCreateDefViewHolder builds
     * each row in code instead.
     */
    public NewsCardAdapter() {
        super(0);
    }

    /**
     * convert relies on the child order set here: row child 0 is the cover and child 1 the text
     * column, whose children are the title and then the info line.
     */
    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every size is a dp value times density, e.g. at density 3 the cover is 336 by 225 pixels
        // and the side padding is 45 pixels.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = Math.round(15 * density);
        row.setPadding(pad, Math.round(12 * density), pad, Math.round(12 * density));
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(Math.round(112 * density),
                Math.round(75 * density));
        coverParams.rightMargin = Math.round(10 * density);
        row.addView(cover, coverParams);
        LinearLayout text = new LinearLayout(parent.getContext());
        text.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        text.addView(title);
        TextView info = new TextView(parent.getContext());
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        info.setTextColor(Color.parseColor("#999999"));
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = Math.round(6 * density);
        text.addView(info, infoParams);
        // Width 0 with weight 1 gives the text column whatever width the cover and its margin
        // leave; when the cover is GONE, the column spans the whole row.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        // These casts and child indices have to change together with the view tree built in
        // onCreateDefViewHolder, or the casts fail.
        LinearLayout row = (LinearLayout) holder.itemView;
        ImageView cover = (ImageView) row.getChildAt(0);
        LinearLayout text = (LinearLayout) row.getChildAt(1);
        // A null item or an empty cover URL hides the cover. VISIBLE is set again on the other
        // branch because a recycled row may still be GONE from an earlier item.
        String coverUrl = item == null ? null : item.getMCoverImg_s();
        if (TextUtils.isEmpty(coverUrl)) {
            cover.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
            Glide.with(cover).load(coverUrl).centerCrop().into(cover);
        }
        ((TextView) text.getChildAt(0)).setText(item == null || item.getTitle() == null ? "" : Html.fromHtml(item.getTitle()));
        // Source and time are joined by two spaces only when both are non-empty, e.g. source S
        // with time T gives "S  T". Either one alone shows by itself, and with neither the line is
        // left blank.
        String source = item == null ? null : item.getSourceName();
        String time = item == null ? null : item.getPublishTime();
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(source)) info.append(source);
        if (!TextUtils.isEmpty(time)) {
            if (info.length() > 0) info.append("  ");
            info.append(time);
        }
        ((TextView) text.getChildAt(1)).setText(info);
    }
}
