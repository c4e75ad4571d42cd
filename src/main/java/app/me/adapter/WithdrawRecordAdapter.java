/*
 * Shows withdrawal records grouped by month, one row per record, through `MonthGroupedAdapter`;
 * `monthGroups` and the context `mContext` come from that superclass. For each row it shows a
 * payout-channel label, the creation time, a negative amount, and a review/payout status whose
 * text and colour come from the same branching. Tapping a row opens the consumption detail screen
 * and passes the record to it as a parcelable.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.DrawDetailBean;
import com.dravator.basic.me.R;

import app.support.DateUtils;

/**
 * 提现记录
 */
public class WithdrawRecordAdapter extends MonthGroupedAdapter<DrawDetailBean> {

    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getChildLayout(int itemType) {
        return R.layout.item_cash_child;
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        // The group and child indices must be in range for `monthGroups`, which the superclass
        // must already have filled.
        DrawDetailBean detail = monthGroups.get(groupPosition).getList().get(childPosition);

        holder.get(R.id.ll_root)
            .setOnClickListener(v -> openDetail(detail, v));

        holder.setText(R.id.tv_description, formatPayChannel(detail.getPayChannel()));
        holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(detail.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The minus sign is always added and the amount has two decimals, so 12.5 becomes
        // "-12.50".
        holder.setText(R.id.tv_coin_count, String.format("-%.2f", detail.getMoney()));
        holder.setText(R.id.tv_back, getStatusText(detail.getExamineStatus(), detail.getStatus()));
        holder.setTextColor(R.id.tv_back, getStatusColor(detail.getExamineStatus(), detail.getStatus()));
    }

    private void openDetail(DrawDetailBean detail, View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", detail)
                .navigation(mContext);
    }

    /**
     * Switching on a String throws NullPointerException when `payChannel` is null. Alipay and
     * WeChat match in either case spelling. Any other value is appended to the prefix, so "BANK"
     * becomes "提现至BANK". "APPLEPAY" returns only the name, with no prefix.
     */
    public final String formatPayChannel(String payChannel) {
        switch (payChannel) {
        case "alipay":
        case "ALIPAY":
            return "提现至支付宝";

        case "WX":
        case "wx":
            return "提现至微信";

        case "APPLEPAY":
            return "ApplePay";

        default:
            return "提现至" + payChannel;
        }
    }

    // 状态展示
    public final String getStatusText(int examine, int status) {
        // `examine` 1 means pending. `examine` 2 defers to `status`, and any status other than 0
        // to 2 gives the abnormal text, so (2, 5) gives "提现异常". Any other `examine` value, such as
        // 0 or 3, gives the rejected text.
        if(examine == 1) return "待审核";
        if(examine == 2) {
            if(status == 0) return "提现中";
            if(status == 1) return "提现成功";
            if(status == 2) return "提现失败";
            return "提现异常";
        }
        return "不通过";
    }

    // 状态颜色
    public final int getStatusColor(int examine, int status) {
        // Follows the same branches as `getStatusText`: blue for pending and in progress, green
        // for success, red for failure, abnormal or rejected.
        if(examine == 1) return mContext.getResources().getColor(R.color.color_06A5DF);
        if(examine == 2) {
            if(status == 0) return mContext.getResources().getColor(R.color.color_06A5DF);
            if(status == 1) return mContext.getResources().getColor(R.color.color_3AB510);
            if(status == 2) return mContext.getResources().getColor(R.color.color_F54E42);
            return mContext.getResources().getColor(R.color.color_F54E42);
        }
        return mContext.getResources().getColor(R.color.color_F54E42);
    }

}
