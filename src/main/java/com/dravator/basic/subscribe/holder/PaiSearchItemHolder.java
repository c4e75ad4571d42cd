/*
 * Binds one search-history entry, numbering it from 1 and wiring its delete icon to the adapter's
 * item click listener.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;

import subscribeadapter.PaiSearchAdapter;

import itemholder.BaseItemHolder;

/**
 * 搜索条目显示类
 */
public class PaiSearchItemHolder extends BaseItemHolder<PaiSearchAdapter, XYBaseViewHolder, String> {

    public PaiSearchItemHolder(PaiSearchAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, String item, int position) {

        // The position is zero-based, so the entry "abc" at position 2 shows as "3.abc".
        viewHolder.setTextOrHide(R.id.tv_item_name, (position + 1) + "." + item);
        // Each bind installs a new listener that replaces the old one and reports the position
        // captured at bind time. A click does nothing when the adapter has no listener.
        viewHolder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });
    }
}
