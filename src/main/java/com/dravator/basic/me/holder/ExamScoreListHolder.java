/*
 * Binds one ExamBean of the user's answers into a row of ExamTypeAdapter's score tab: the exam's
 * title and the score the user got.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.me.R;

import app.me.adapter.ExamTypeAdapter;
import itemholder.BaseItemHolder;

public class ExamScoreListHolder<T> extends BaseItemHolder<ExamTypeAdapter, XYBaseViewHolder, T> {

    public ExamScoreListHolder(ExamTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        ExamBean bean = (ExamBean) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setTextOrHide(R.id.tv_score, bean.getScore());
    }
}
