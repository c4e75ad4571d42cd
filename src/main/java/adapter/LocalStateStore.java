/*
 * The service grid of the first news page: each cell is a service (a NewsItemBean carrying a
 * ServiceBean) drawn as its icon over its name; the extra cell of content type 102 is the "more"
 * entry. Cells are built in code; the page sets the click listener and the span lookup.
 */
package adapter;

import android.graphics.Color;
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
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.List;

/**
 * Builds every cell in code as a vertical LinearLayout with an icon above a single-line name, then
 * fills it in convert by reading the two children back by index. An item of content type 102 gets
 * a fixed label and a platform icon. Any other item takes its name and icon from its ServiceBean,
 * or from its own title and small cover image when it has none.
 */
public class LocalStateStore extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LocalStateStore(List<NewsItemBean> data) {
        // Layout id 0 is passed because onCreateDefViewHolder builds the cells instead of
        // inflating a layout.
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, Math.round(8 * density), 0, Math.round(8 * density));
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The icon is a 40dp square, 80 px at density 2, cropped to fill it.
        int size = Math.round(40 * density);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setTextColor(Color.parseColor("#333333"));
        name.setSingleLine(true);
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = Math.round(6 * density);
        cell.addView(name, nameParams);
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        // Indexes 0 and 1 follow the order in which onCreateDefViewHolder adds the icon and the
        // name; changing that order breaks these casts.
        ImageView icon = (ImageView) cell.getChildAt(0);
        TextView name = (TextView) cell.getChildAt(1);
        if (item.getContentType() == 102) {
            name.setText("更多");
            // Any pending Glide load into this recycled icon is cancelled first, so it cannot
            // replace the fixed icon set next.
            Glide.with(icon).clear(icon);
            icon.setImageResource(android.R.drawable.ic_menu_more);
            return;
        }
        ServiceBean service = item.getServiceBean();
        // Without a ServiceBean, the item's own title and small cover image are used.
        name.setText(service != null ? service.getServicename() : item.getTitle());
        String iconUrl = service != null ? service.getIcon() : item.getMCoverImg_s();
        Glide.with(icon).load(iconUrl).into(icon);
    }
}
