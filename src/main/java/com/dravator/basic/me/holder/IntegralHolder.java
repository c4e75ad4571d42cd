/*
 * Binds one IntegralDetailResponse (a point movement) into a row of IntegralMultiTypeAdapter: what
 * the points were for, the formatted time and the signed number of points.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.me.R;

import app.me.adapter.IntegralMultiTypeAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class IntegralHolder<T> extends BaseItemHolder<IntegralMultiTypeAdapter, XYBaseViewHolder, T> {

    public IntegralHolder(IntegralMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        IntegralDetailResponse bean = (IntegralDetailResponse) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setTextOrHide(R.id.tv_date, DateUtils.formatTime(bean.getCreatetime(), false));
        holder.setTextOrHide(R.id.tv_score, (bean.getIntegral() > 0 ? "+" : "") + bean.getIntegral());
    }
}
