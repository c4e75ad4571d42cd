/*
 * Binds one row of a shot list for BurstShotAdapter. setTextOrHide shows the title and the
 * formatted creation time, and the status label takes its text, color and background from the
 * shot's state. The row's final look depends on the item and also on the adapter's editable flag,
 * which bindData reads at the end.
 */
package com.dravator.basic.me.shot;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;

import app.me.adapter.BurstShotAdapter;

import itemholder.BaseItemHolder;

import app.support.DateUtils;

public class MyShotHolder<T> extends BaseItemHolder<BurstShotAdapter, XYBaseViewHolder, T> {

    public MyShotHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        // Every item given to this holder must be a ShotBean, whatever T is declared as; any other
        // type makes this unchecked cast throw ClassCastException.
        ShotBean shotBean = (ShotBean) item;
        holder.setTextOrHide(R.id.tv_title, shotBean.getTitle());
        holder.setTextOrHide(R.id.tv_date_area, DateUtils.formatTime(shotBean.getCreatetime(), false));
        TextView tvStatus = holder.getTextView(R.id.tv_status);
        // state: 1 pending, 2 approved, 3 rejected, anything else handled
        switch (shotBean.getState()) {
            case 1:
                tvStatus.setText("待处理");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_e34d4d));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));
                break;
            case 2:
                tvStatus.setText("已通过");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_52b83a));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
                break;
            case 3:
                tvStatus.setText("未通过");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_99));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_notpass));
                break;
            default:
                tvStatus.setText("已处理");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_52b83a));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
                break;
        }
        // This runs after the switch, so under a custom theme with the adapter in edit mode this
        // color replaces whichever state color was just set. The text and background chosen by the
        // switch stay as they are.
        if(AppThemeInstance.getInstance().isCustomTheme() && getAdapter().isEditable()){
            tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_34));
        }
    }
}
