/*
 * Binds live preview rows with a title and a relative time label.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.List;

import recycler.BaseItemAdapter;
import recycler.BaseViewHolder2;

import tools.TimeFormatUtils;

public class LivePreviewAdapter extends BaseItemAdapter<LiveNewBean> {

    public LivePreviewAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_preview, data);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder2 holder, LiveNewBean item) {
        TextView       mTvTitle  = holder.itemView.findViewById(R.id.tv_live_title);
        // An empty or null title clears the label.
        if (!TextUtils.isEmpty(item.getTitle())) {
            mTvTitle.setText(item.getTitle());
        } else {
            mTvTitle.setText("");
        }
        TextView       mTvTime   = holder.itemView.findViewById(R.id.tv_time);
        // A getIsContinuous() value of 1 takes the time from the publish time; any other value,
        // including 0, uses the start time.
        if (item.getIsContinuous() == 1) {
            mTvTime.setText(TimeFormatUtils.formatRelativeTime(item.getPublishTime()));
        } else {
            mTvTime.setText(TimeFormatUtils.formatRelativeTime(item.getStartTime()));
        }
    }
}
