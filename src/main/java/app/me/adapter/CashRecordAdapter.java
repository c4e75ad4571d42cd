/*
 * Fills each child row of the month-grouped list from a CashRecordBean: description, formatted
 * creation time, signed amount and a refund marker. Tapping a row opens a consumption detail
 * screen. Grouping, headers and counts all come from MonthGroupedAdapter.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CashRecordBean;
import com.dravator.basic.me.R;

import app.support.DateUtils;

/**
 * @Description 金币消费明细
 */
public class CashRecordAdapter extends MonthGroupedAdapter<CashRecordBean> {

    public CashRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, final int groupIndex, final int childIndex) {
        CashRecordBean bean = monthGroups.get(groupIndex).getList().get(childIndex);
        // Each bind replaces the listener with one that captures this row's bean.
        holder.get(R.id.ll_root).setOnClickListener(view -> openConsumptionDetail(bean, view));
        holder.setText(R.id.tv_description, String.format("%s-%s", bean.getCashTypeStr(), bean.getDes()));
        holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Cash type 5 shows the money unchanged; every other type is negated. Both use two
        // decimals, so 3.5 shows as -3.50 for type 2.
        holder.setText(R.id.tv_coin_count, String.format("%.2f", bean.getCashType() != 5 ? -bean.getMoney() : bean.getMoney()));
        // The colour follows the same cash-type-5 rule as the sign.
        holder.setTextColor(R.id.tv_coin_count,
                bean.getCashType() != 5 ? mContext.getResources().getColor(R.color.color_tit_33_dd) : mContext.getResources().getColor(R.color.color_FE771C));
        // The back marker shows only when refundStatus is 1.
        holder.setVisible(R.id.tv_back, bean.getRefundStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    private void openConsumptionDetail(CashRecordBean detailBean, View view) {
        // The whole bean is passed as a Parcelable extra named detailBean.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", detailBean)
                .navigation(mContext);
    }
}
