/*
 * Binds one CollectionBean (a news item the user collected) into a row of
 * CollectionAdapter: its title and the formatted collection time. In the adapter's edit mode the delete
 * mark shows, and tapping it reports the item and its position to the adapter's listener.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;

import app.me.adapter.CollectionAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class CollectionHolder extends BaseItemHolder<CollectionAdapter, XYBaseViewHolder, CollectionBean> {

    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionBean bean, int position) {
        holder.setTextOrHide(R.id.tv_content, bean.getTitle());
        holder.setTextOrHide(R.id.tv_date, DateUtils.formatTime(bean.getCreatetime(), false));
        View delete = holder.getView(R.id.iv_del);
        delete.setVisibility(getAdapter().isEditMode() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (getAdapter().getListener() != null) {
                getAdapter().getListener().onItemClick(bean, position);
            }
        });
    }
}
