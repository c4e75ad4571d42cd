/*
 * Binds one ExamBean of the barrier (level-by-level) exam tab into a row of ExamTypeAdapter: its
 * title.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.me.R;

import app.me.adapter.ExamTypeAdapter;
import itemholder.BaseItemHolder;

public class ExamBarrierListHolder<T> extends BaseItemHolder<ExamTypeAdapter, XYBaseViewHolder, T> {

    public ExamBarrierListHolder(ExamTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        ExamBean bean = (ExamBean) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
    }
}
