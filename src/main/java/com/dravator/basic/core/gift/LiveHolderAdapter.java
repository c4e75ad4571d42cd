/*
 * A list of a show-live's rows (shop products, fans rank, gift records): each row is inflated from
 * the layout given and bound by the core/gift holder given.
 */
package com.dravator.basic.core.gift;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import itemholder.BaseItemHolder;
import sh.LiveHolderConfig;

/**
 * Every row uses the same layout and the same item holder, so the adapter has a single view type;
 * the adapter keeps its own list of rows rather than holding the caller's list.
 */
public class LiveHolderAdapter<T> extends RecyclerView.Adapter<XYBaseViewHolder> {

    public final int layout;
    public final BaseItemHolder<LiveHolderConfig, XYBaseViewHolder, T> holder;
    public final List<T> rows = new ArrayList<>();

    public LiveHolderAdapter(int layout, BaseItemHolder<LiveHolderConfig, XYBaseViewHolder, T> holder) {
        this.layout = layout;
        this.holder = holder;
    }

    /**
     * The whole list is replaced and every row is redrawn with no per-item animation; a null
     * argument empties the list. Because the rows are copied in, later changes to the caller's
     * list show only after another setRows call.
     */
    public void setRows(List<T> rows) {
        this.rows.clear();
        if (rows != null) {
            this.rows.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's root gets its layout params, while attachToRoot is
        // false because RecyclerView adds the view itself.
        return new XYBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder viewHolder, int position) {
        // The position indexes rows directly, so rows must change only through setRows, which
        // notifies, or the shown rows and the list fall out of step.
        holder.bindData(viewHolder, rows.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
