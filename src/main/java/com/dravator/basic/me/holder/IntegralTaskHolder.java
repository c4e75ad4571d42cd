/*
 * Binds one IntegralTaskBean (a point task) into a row of IntegralMultiTypeAdapter: the task's
 * name, the points it gives and whether it is done.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;

import app.me.adapter.IntegralMultiTypeAdapter;
import itemholder.BaseItemHolder;

public class IntegralTaskHolder<T> extends BaseItemHolder<IntegralMultiTypeAdapter, XYBaseViewHolder, T> {

    public IntegralTaskHolder(IntegralMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        IntegralTaskBean bean = (IntegralTaskBean) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setTextOrHide(R.id.tv_score, "+" + bean.getIntegral());
        holder.setTextOrHide(R.id.tv_status, bean.isFinished() ? "已完成" : "未完成");
    }
}
