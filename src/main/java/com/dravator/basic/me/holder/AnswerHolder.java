/*
 * Binds one AnswerBean (an answer the user gave to a question put to a media account) into a row
 * of AnswerAdapter: the question's title, the answer text and the formatted answer time.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;

import app.me.adapter.AnswerAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class AnswerHolder extends BaseItemHolder<AnswerAdapter, XYBaseViewHolder, AnswerBean> {

    public AnswerHolder(AnswerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, AnswerBean bean, int position) {
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.setTextOrHide(R.id.tv_date, DateUtils.formatTime(bean.getCreateTime(), false));
    }
}
