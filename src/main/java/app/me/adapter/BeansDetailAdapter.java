/*
 * Lists account detail records in one layout, showing time, description and an amount whose sign
 * comes from the flow field.
 */
package app.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.AccountDetailBean;
import com.dravator.basic.me.R;

import java.math.BigDecimal;

import news.reporter.BaseAdapter2;

public class BeansDetailAdapter extends BaseAdapter2<AccountDetailBean, XYBaseViewHolder> {
    public BeansDetailAdapter(Context activity) {
        super(activity);
    }

    @Override
    public int getItemType(int viewType) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.layout_item_beans_detail;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, AccountDetailBean bean) {

        TextView tv_intro = holder.getTextView(R.id.tv_intro);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_count = holder.getTextView(R.id.tv_count);

        tv_time.setText(bean.getCreateTime());
        tv_intro.setText(bean.getInfo());
        // Going through String.valueOf keeps the decimal text. stripTrailingZeros with
        // toPlainString then drops trailing zeros without scientific notation, so 12.50 shows as
        // 12.5 and 100.0 as 100 rather than 1E+2.
        BigDecimal amountBigDecimal = new BigDecimal(String.valueOf(bean.getAmount())).stripTrailingZeros();
        String amount = amountBigDecimal.toPlainString();
        // Flow 1 gets a plus sign; every other flow value, including 0, gets a minus.
        if (bean.getFlow() == 1) {
            tv_count.setText(String.format("+%s", amount));
        } else {
            tv_count.setText(String.format("-%s", amount));
        }

    }
}
