/*
 * Binds one LeaveMessageBean (a message the user left for a media account) into a row of
 * LeaveMessageAdapter: the media account's name, the message text and the formatted time.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;

import app.me.adapter.LeaveMessageAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class LeaveMessageHolder extends BaseItemHolder<LeaveMessageAdapter, XYBaseViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaveMessageBean bean, int position) {
        holder.setTextOrHide(R.id.tv_title, bean.getMediaName());
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.setTextOrHide(R.id.tv_date, DateUtils.formatTime(bean.getCreateTime(), false));
    }
}
