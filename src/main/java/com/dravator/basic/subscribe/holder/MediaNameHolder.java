/*
 * Binds a raw-typed row by casting the item to MediaIdListBean and writing its name into the
 * media-name view; an item of any other type throws ClassCastException at the cast.
 */
package com.dravator.basic.subscribe.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import itemholder.BaseItemHolder;

public class MediaNameHolder extends BaseItemHolder {

    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object data, int position) {
        MediaIdListBean item = (MediaIdListBean) data;
        holder.setTextOrHide(R.id.tv_media_name, item.getName());
    }
}
