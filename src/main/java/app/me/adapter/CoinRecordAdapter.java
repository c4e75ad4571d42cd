/*
 * Shows virtual-coin transactions grouped by month on top of MonthGroupedAdapter, starting either
 * empty or from prebuilt month groups. Each child row is drawn as a reward spend or a recharge
 * depending on objValue, which decides its text, sign and color.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import app.support.DateUtils;

/**
 * 虚拟币充值交易Adapter
 */
public class CoinRecordAdapter extends MonthGroupedAdapter<CoinRecordBean> {
    public CoinRecordAdapter(Context context) {
        super(context);
        // Replaces the inherited monthGroups with a new empty list for the no-data constructor.
        monthGroups = new ArrayList<>();
    }

    public CoinRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> monthGroups) {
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
        CoinRecordBean data = monthGroups.get(groupPosition).getList().get(childPosition);
        // objValue 1 marks a reward spend shown with its description; any other value is a
        // recharge showing its money, e.g. 6.0 gives ¥6.00.
        holder.setText(R.id.tv_description, data.getObjValue() == 1 ? String.format("打赏-%s", data.getDes()) : String.format("虚拟币充值（¥%.2f）", data.getMoney()));
        holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(data.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Spends show the negated coin count, e.g. 30 becomes -30, while other records get an
        // explicit plus, e.g. +30.
        holder.setText(R.id.tv_coin_count, String.valueOf(data.getObjValue() == 1 ? -data.getCoinNumber() : String.format("+%d", data.getCoinNumber())));
        // Spends use the title color and recharges the orange accent, matching the sign chosen
        // above.
        holder.setTextColor(R.id.tv_coin_count, data.getObjValue() == 1 ? mContext.getResources().getColor(R.color.color_tit_33_dd) : mContext.getResources().getColor(R.color.color_FE771C));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int childPosition) {

    }
}
