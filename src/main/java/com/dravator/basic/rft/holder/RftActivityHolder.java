/*
 * Binds an activity list row by writing none of the item's fields to views. It only attaches a row
 * click handler, which, when tapped, installs an item-click listener with an empty body on the
 * owning ActivityAdapter.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

import news.reporter.ActivityAdapter;

import itemholder.BaseItemHolder;

public class RftActivityHolder extends BaseItemHolder<ActivityAdapter, XYBaseViewHolder, RftActivityListResult> {

    public RftActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult item, int position) {
        holder.itemView.setOnClickListener(v -> {
            getAdapter().setOnItemClickListener((position1, data, view) -> {

            });
        });

    }
}
