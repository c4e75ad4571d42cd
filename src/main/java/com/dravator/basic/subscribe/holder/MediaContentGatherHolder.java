/*
 * Binds one item of the small-picture adapter by writing only its media bean's creation time into
 * the time view; every other view keeps what the layout or an earlier bind set.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

import adapters.SmallPicAdapter;

import itemholder.BaseItemHolder;

public class MediaContentGatherHolder extends BaseItemHolder<SmallPicAdapter, XYBaseViewHolder, NewsItemBean> {

    public MediaContentGatherHolder(SmallPicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        // getMediaBean() is used without a null check, so every item given to this holder must
        // carry a media bean.
        holder.setTextOrHide(R.id.tv_time, itemBean.getMediaBean().getCreatetime());
    }
}
