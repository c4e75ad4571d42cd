/*
 * Shows received presents grouped by month through MonthGroupedAdapter, starting from an empty
 * list or a caller's prebuilt groups. Each row names the sender, the time and the total coin
 * value, and tapping it opens the consumption detail screen with that present.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.dao.model.response.user.PresentBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import app.support.DateUtils;

/**
 * 虚拟币打赏Adapter
 */
public class PresentAdapter extends MonthGroupedAdapter<PresentBean> {

    public PresentAdapter(Context context) {
        super(context);
        // Replaces the inherited monthGroups with a new empty list for the no-data constructor.
        monthGroups = new ArrayList<>();
    }

    public PresentAdapter(Context context, ArrayList<GoldListMonthBean<PresentBean>> monthGroups) {
        super(context);
        // The caller's list is kept by reference, so the caller and the adapter share the same
        // groups.
        this.monthGroups = monthGroups;
    }

    @Override
    public int getItemLayoutRes(int groupType, int childType) {
        // Every group and child type uses item_empty as its item layout.
        return R.layout.item_empty;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Rows are read from monthGroups by group and child index.
        PresentBean data = monthGroups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> navigateToDetail(data,v));
        holder.setText(R.id.tv_description, String.format("收到 %s 的打赏", data.getUserName()));
        holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(data.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The total is price times count, e.g. a 10-coin present sent 3 times shows +30.
        holder.setText(R.id.tv_coin_count, String.format("+%d", data.getPresentPrice() * data.getPresentNum()));
        holder.setTextColor(R.id.tv_coin_count, mContext.getResources().getColor(R.color.color_FE771C));
    }

    /**
     * 导航到明细
     *
     * @param data 数据
     */
    private void navigateToDetail(PresentBean data,View view) {
        // Same detail route and key as the cash reward list, here carrying a PresentBean.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", data)
                .navigation(mContext);

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int childPosition) {

    }
}
