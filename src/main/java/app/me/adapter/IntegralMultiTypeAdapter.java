/*
 * Shows two kinds of points entries in one list: IntegralDetailResponse rows and IntegralTaskBean
 * rows. The constructor registers each kind with its own layout and holder class. getDataType then
 * picks the registered type from the item's runtime class, so one list of mixed T can be bound.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralHolder;
import com.dravator.basic.me.holder.IntegralTaskHolder;

import news.reporter.BaseEntryAdapter;

public class IntegralMultiTypeAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_TASK = 1;

    public IntegralMultiTypeAdapter(Context context) {
        super(context);

        addItemType(TYPE_DETAIL, R.layout.item_integral_detail, IntegralHolder.class);
        addItemType(TYPE_TASK, R.layout.item_integral_task, IntegralTaskHolder.class);

    }

    @Override
    public int getDataType(T data) {
        if (data instanceof IntegralDetailResponse) {
            return TYPE_DETAIL;
        } else if (data instanceof IntegralTaskBean) {
            return TYPE_TASK;
        }
        // Any other class falls back to the detail type, since TYPE_DETAIL is also 0.
        return 0;
    }

    @Override
    public String getDataId(T data) {
        // Every item gets the same empty id, so ids never tell entries apart in this adapter.
        return "";
    }


}
