/*
 * Binds one BurstBean (a breaking-news report the user sent) into a row of BurstShotAdapter: the
 * title, the formatted creation time and the review-state label, whose text, colour and
 * background follow the state (1 pending, 2 approved, 3 rejected, otherwise handled).
 */
package com.dravator.basic.me.holder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.me.R;

import app.me.adapter.BurstShotAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

/**
 * The class is generic in T, but bindData casts every item to BurstBean, so the adapter must pass
 * only BurstBean items here or the cast throws ClassCastException.
 */
public class BurstListHolder<T> extends BaseItemHolder<BurstShotAdapter, XYBaseViewHolder, T> {

    public BurstListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        BurstBean bean = (BurstBean) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        // The creation time goes through DateUtils.formatTime with the same false flag that the
        // other list holders use for their date lines.
        holder.setTextOrHide(R.id.tv_date_area, DateUtils.formatTime(bean.getCreatetime(), false));
        // Every branch below sets the status view's text, colour and background, so a recycled row
        // never keeps an earlier item's look.
        TextView tvStatus = holder.getTextView(R.id.tv_status);
        // For example, state 2 gives the approved label in color_52b83a on the handled shape. A
        // state outside 1 to 3, such as 0 or 4, falls to the default branch, which uses that same
        // colour and shape with a different label.
        switch (bean.getState()) {
            case 1:
                tvStatus.setText("待处理");
                tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_e34d4d));
                tvStatus.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_burst_bean_default));
                break;
            case 2:
                tvStatus.setText("已通过");
                tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_52b83a));
                tvStatus.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_burst_bean_handled));
                break;
            case 3:
                tvStatus.setText("未通过");
                tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
                tvStatus.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_burst_bean_notpass));
                break;
            default:
                tvStatus.setText("已处理");
                tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_52b83a));
                tvStatus.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_burst_bean_handled));
                break;
        }
    }
}
