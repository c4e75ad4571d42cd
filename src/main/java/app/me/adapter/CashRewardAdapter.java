/*
 * Shows cash reward records grouped by month, reusing the grouping and headers inherited from
 * MonthGroupedAdapter and only binding each child row. Each row states the sender and cash type,
 * the time and the amount, and tapping it opens a detail screen for that record.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CashRewardBean;
import com.dravator.basic.me.R;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import app.support.DateUtils;

/**
 * 现金打赏Adapter
 */
public class CashRewardAdapter extends MonthGroupedAdapter<CashRewardBean> {

    public CashRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Rows are read from the inherited monthGroups, so groupPosition and childPosition must
        // index an existing group and entry.
        CashRewardBean data = monthGroups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> navigateToDetail(data,v));
        holder.setText(R.id.tv_description, String.format("收到 %s 的 %s", data.getUserName(), data.getCashTypeStr()));
        holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(data.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Amounts always show a plus sign and two decimals, e.g. 12.5 becomes +12.50.
        holder.setText(R.id.tv_coin_count, String.format("+%.2f", data.getMoney()));
        holder.setTextColor(R.id.tv_coin_count, mContext.getResources().getColor(R.color.color_FE771C));
        // tv_back is hidden on every row of this list.
        holder.setVisible(R.id.tv_back, View.GONE);
    }

    /**
     * 导航到明细
     *
     * @param data 数据
     */
    private void navigateToDetail(CashRewardBean data,View view) {
        // The clicked record travels under the key detailBean to the ConsumptionDetailActivity
        // route; the view argument is not used.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", data)
                .navigation(mContext);

    }
}
