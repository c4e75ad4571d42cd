/*
 * Groups of services: each row shows the group's name (unless titles are switched off) and its
 * services in a grid of four columns, each an icon over its name; tapping a service opens it.
 * Rows are built in code; buildGroupView / bindGroup are shared with the other service lists.
 */
package services;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

import java.util.List;

import app.support.NavigationHelper;
import news.reporter.BaseAdapter2;

/**
 * Every row has the same view type and is a vertical LinearLayout made by buildGroupView, which
 * bindData fills through bindGroup on each bind. bindGroup depends on the layout buildGroupView
 * produces: child 0 must be the title TextView and child 1 the GridLayout, or its casts fail. Each
 * bind clears the grid and adds one new cell per non-null service, so a recycled row never keeps
 * another group's cells. setShowGroupTitle changes a flag that is read at bind time, then rebinds
 * every row.
 */
public class ServiceGroupAdapter extends BaseAdapter2<ServiceGroupBean, XYBaseViewHolder> {

    /**
     * Read on every bind; when false, bindGroup receives a null title and hides the title line.
     */
    private boolean showGroupTitle = true;

    public ServiceGroupAdapter(Context context) {
        super(context);
    }

    public void setShowGroupTitle(boolean show) {
        this.showGroupTitle = show;
        // Rows already on screen only pick up the new title setting when they rebind, so every row
        // is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The column count is fixed at four here; other service lists pass their own count to the
        // same builder.
        return new XYBaseViewHolder(buildGroupView(parent.getContext(), 4));
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, ServiceGroupBean item) {
        // A null item still resets the row: null services leave the grid empty and a null title
        // hides the title line.
        bindGroup((LinearLayout) holder.itemView, item == null ? null : item.getServiceList(),
                showGroupTitle && item != null ? item.getGroupname() : null);
    }

    /** A group view: a title line over a grid with the given number of columns. */
    public static LinearLayout buildGroupView(Context context, int columns) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        // Paddings are in dp converted to pixels; at density 2.0, 15 dp gives 30 px at the sides
        // and 10 dp gives 20 px at top and bottom.
        int pad = Math.round(15 * density);
        group.setPadding(pad, Math.round(10 * density), pad, Math.round(10 * density));
        group.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        // The title must be added before the grid, because bindGroup finds the title at index 0
        // and the grid at index 1.
        group.addView(title);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        group.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return group;
    }

    /** Fills a group view: the title (hidden when null) and one cell per service. */
    public static void bindGroup(LinearLayout group, List<ServiceBean> services, String title) {
        Context context = group.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView titleView = (TextView) group.getChildAt(0);
        titleView.setText(title);
        // An empty string hides the title just as null does.
        titleView.setVisibility(TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
        GridLayout grid = (GridLayout) group.getChildAt(1);
        // Cells are rebuilt on each bind; without this removal, a recycled row would show the
        // previous group's services plus the new ones.
        grid.removeAllViews();
        if (services == null) {
            return;
        }
        for (ServiceBean service : services) {
            // Null entries are skipped, so the grid can hold fewer cells than the list has
            // entries.
            if (service == null) {
                continue;
            }
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = Math.round(8 * density);
            cell.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(context);
            // A 40 dp square icon; at density 3.0 that is 120 by 120 px.
            int size = Math.round(40 * density);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            Glide.with(icon).load(service.getIcon()).into(icon);
            TextView name = new TextView(context);
            name.setText(service.getServicename());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.parseColor("#333333"));
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            cell.addView(name);
            // The lambda captures this loop's service, so each cell opens its own service.
            cell.setOnClickListener(v -> NavigationHelper.openService(v.getContext(), service));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // A width of 0 with a column weight of 1 divides the grid's width evenly. With four
            // columns, each cell gets a quarter of the width, however long its name is.
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(cell, params);
        }
    }
}
