/*
 * Shows coin rewards grouped by month, overriding addItems so grouping uses each reward's start
 * time. addItems files every item into the month group with the same date label, creating groups
 * as needed, then refreshes once. Binding reads back from the same monthGroups list, and tapping a
 * row opens the present list for that reward.
 */
package app.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import app.support.DateUtils;

/**
 * 虚拟币打赏Adapter
 */
public class CoinRewardAdapter extends MonthGroupedAdapter<CoinRewardBean> {

    public CoinRewardAdapter(Context context) {
        super(context);
        // Replaces the inherited monthGroups with a new empty list for the no-data constructor.
        monthGroups = new ArrayList<>();
    }

    public CoinRewardAdapter(Context context, ArrayList<GoldListMonthBean<CoinRewardBean>> monthGroups) {
        super(context);
        // The caller's list is kept by reference, so the caller and the adapter share the same
        // groups.
        this.monthGroups = monthGroups;
    }

    @Override
    public void addItems(List<CoinRewardBean> items) {
        // With headers on and no groups yet, a group with no date is added first, ahead of every
        // dated group.
        if (showHeader && monthGroups.size() == 0) {
            monthGroups.add(new GoldListMonthBean<CoinRewardBean>());
        }
        for (CoinRewardBean consumptionList : items) {
            // The month label comes from the reward's start time through the inherited
            // formatYearMonth.
            String date = formatYearMonth(consumptionList.getStartTime());
            boolean isExist = false;
            // The scan runs from the last group back to the first and does not stop on a match, so
            // if two groups share a date the item is added to both.
            for (int i = monthGroups.size() - 1; i >= 0; i--) {
                GoldListMonthBean<CoinRewardBean> goldListMonthBean = monthGroups.get(i);
                if (TextUtils.equals(goldListMonthBean.getDate(), date)) {
                    goldListMonthBean.getList().add(consumptionList);
                    isExist = true;
                }
            }
            // Example: items starting in March, March, then April give a March group with two
            // items and an April group with one, in the order first seen.
            if (!isExist) {
                GoldListMonthBean<CoinRewardBean> goldListMonthBean = new GoldListMonthBean<>();
                goldListMonthBean.setDate(date);
                goldListMonthBean.getList().add(consumptionList);
                monthGroups.add(goldListMonthBean);
            }
        }
        // One refresh after the whole batch rather than one per item.
        notifyDataChanged();
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CoinRewardBean data = monthGroups.get(groupPosition).getList().get(childPosition);
        // The reward captured for this row is what the click sends on.
        holder.get(R.id.ll_root).setOnClickListener(v -> navigateToPresentList(data,v));
        holder.setText(R.id.tv_description, data.getTitle());
        // The date column shows the span from start time to end time.
        holder.setText(R.id.tv_date, String.format("%s - %s", DateUtils.formatTime(DateUtils.parseTime(data.getStartTime(), "yyyy-MM-dd HH:mm")), DateUtils.formatTime(DateUtils.parseTime(data.getEndTime(), "yyyy-MM-dd HH:mm"))));
        // The present price is shown as a whole number with a plus sign.
        holder.setText(R.id.tv_coin_count, String.format("+%d", data.getPresentPrice()));
        holder.setTextColor(R.id.tv_coin_count, mContext.getResources().getColor(R.color.color_FE771C));
    }

    /**
     * 导航到回赠列表
     *
     * @param data 数据
     */
    private void navigateToPresentList(CoinRewardBean data,View view) {
        // The reward travels under the key detailBean to the PresentListActivity route.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/PresentListActivity")
                .withParcelable("detailBean", data)
                .navigation(mContext);
    }
}
