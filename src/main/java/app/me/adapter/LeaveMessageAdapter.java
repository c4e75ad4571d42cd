/*
 * Lists LeaveMessageBean entries with one item type, bound through LeaveMessageHolder and
 * item_leave_message. Each item is keyed by its own id.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

import news.reporter.BaseEntryAdapter;

public class LeaveMessageAdapter extends BaseEntryAdapter<LeaveMessageBean, XYBaseViewHolder> {
    public static final int TYPE_LEAVE_MESSAGE = 0;

    public LeaveMessageAdapter(Context context) {
        super(context);
        addItemType(TYPE_LEAVE_MESSAGE, R.layout.item_leave_message, LeaveMessageHolder.class);
    }

    @Override
    public int getDataType(LeaveMessageBean data) {
        return TYPE_LEAVE_MESSAGE;
    }

    @Override
    public String getDataId(LeaveMessageBean data) {
        // Assumes data is non-null; a null entry would throw a NullPointerException here.
        return data.getId();
    }
}
