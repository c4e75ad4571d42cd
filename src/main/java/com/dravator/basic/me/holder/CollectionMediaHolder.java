/*
 * Binds one CollectionMediaBean (a piece of media-account content the user collected) into a row of
 * CollectionMediaAdapter: its title and the formatted collection time. In the adapter's edit mode the delete
 * mark shows, and tapping it reports the item and its position to the adapter's listener.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;

import app.me.adapter.CollectionMediaAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class CollectionMediaHolder extends BaseItemHolder<CollectionMediaAdapter, XYBaseViewHolder, CollectionMediaBean> {

    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionMediaBean bean, int position) {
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
