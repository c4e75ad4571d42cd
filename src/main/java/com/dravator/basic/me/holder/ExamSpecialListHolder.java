/*
 * Binds one ExamSpecialBean (an exam special) into a row of ExamTypeAdapter's special tab: its
 * title.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamSpecialBean;
import com.dravator.basic.me.R;

import app.me.adapter.ExamTypeAdapter;
import itemholder.BaseItemHolder;

public class ExamSpecialListHolder<T> extends BaseItemHolder<ExamTypeAdapter, XYBaseViewHolder, T> {

    public ExamSpecialListHolder(ExamTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        ExamSpecialBean bean = (ExamSpecialBean) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
    }
}
