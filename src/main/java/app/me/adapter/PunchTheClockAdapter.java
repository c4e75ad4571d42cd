/*
 * Rows of the check-in task lists: each shows the task's title, and an unfinished task a check-in
 * button (tv_punch, registered for child clicks) that a finished one hides.
 */
package app.me.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PunchTheClockTaskResponse;
import com.dravator.basic.me.R;

public class PunchTheClockAdapter extends BaseQuickAdapter<PunchTheClockTaskResponse, BaseViewHolder> {

    public PunchTheClockAdapter() {
        super(R.layout.item_punch_the_clock);
        addChildClickViewIds(R.id.tv_punch);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PunchTheClockTaskResponse item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setGone(R.id.tv_punch, item.getState() == 1);
    }
}
