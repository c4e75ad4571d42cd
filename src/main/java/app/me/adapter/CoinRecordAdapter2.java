/*
 * Shows coin records grouped by month, one row per record, through `MonthGroupedAdapter`. An
 * `objValue` of 1 marks a reward payment and any other value a coin recharge; this choice sets the
 * row text, the sign of the coin count and its colour. Tapping a row opens the consumption detail
 * screen with the record. One constructor starts with an empty group list, the other uses a list
 * the caller supplies.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import app.support.DateUtils;

public class CoinRecordAdapter2 extends MonthGroupedAdapter<CoinRecordBean> {
 
 public CoinRecordAdapter2(Context context) {
     super(context);
     // Makes `monthGroups` non-null from the start, so the superclass sees an empty list rather
     // than null before data arrives.
     this.monthGroups = new ArrayList<>();
 }

 @Override
 public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
     CoinRecordBean item = monthGroups.get(groupPosition).getList().get(childPosition);

     holder.get(R.id.ll_root)
         .setOnClickListener(v -> openDetail(item, v));

     // A reward shows its description, as in "打赏-xxx". A recharge shows the paid money with two
     // decimals, as in "虚拟币充值（¥6.00）".
     holder.setText(R.id.tv_description,
             item.getObjValue() == 1?
                     String.format("打赏-%s", item.getDes()):
                     String.format("虚拟币充值（¥%.2f）", item.getMoney())
         );
     holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(item.getCreateTime(), "yyyy-MM-dd HH:mm")));
     // The conditional mixes an int and a String, so both results are boxed to Object before
     // `String.valueOf`. A reward of 5 coins shows "-5" and a recharge of 5 shows "+5".
     holder.setText(R.id.tv_coin_count, String.valueOf(item.getObjValue() == 1? -item.getCoinNumber(): String.format("+%d", item.getCoinNumber())));
     // Rewards use the title colour and recharges the orange accent.
     holder.setTextColor(R.id.tv_coin_count, item.getObjValue() == 1? mContext.getResources().getColor(R.color.color_tit_33_dd): mContext.getResources().getColor(R.color.color_FE771C));
 }

 private void openDetail(CoinRecordBean item, View ignored) {
     com.alibaba.android.arouter.launcher.ARouter.getInstance()
             .build("/me/activity/account/ConsumptionDetailActivity")
             .withParcelable("detailBean", item)
             .navigation(mContext);
 }

 public CoinRecordAdapter2(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> list) {
     super(context);
     // Keeps the caller's list reference rather than a copy, so later changes to that list are
     // what the adapter reads.
     this.monthGroups = list;
 }
}
