/*
 * Single-column rows of the new live lists (the on-air list and the live search results): each
 * LiveNewBean shows its title rendered from HTML (search results may carry highlight markup), a
 * relative time, its cover sharp in front and blurred behind, and a state icon for upcoming, live
 * or ended. Continuous lives (isContinuous 1) take the time from the publish time, all others from
 * the start time. The row reuses the on-air row layout item_live_on_list.
 */
package app.news.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import tools.TimeFormatUtils;

public class LiveNewListAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        String title = item.getTitle();
        holder.setText(R.id.tv_title, TextUtils.isEmpty(title) ? "" : Html.fromHtml(title));
        String time = item.getIsContinuous() == 1 ? item.getPublishTime() : item.getStartTime();
        holder.setText(R.id.tv_time, TextUtils.isEmpty(time) ? "" : TimeFormatUtils.formatRelativeTime(time));
        LiveNewAdapter.bindCover(holder, item.getCoverImg(), R.id.iv_image, R.id.iv_background);
        LiveNewAdapter.bindState(holder.getView(R.id.iv_state), item.getLiveState());
    }
}
