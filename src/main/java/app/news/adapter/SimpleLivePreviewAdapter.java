/*
 * Binds the same preview row layout as LivePreviewAdapter, but always takes the relative time from
 * the start time.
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

public class SimpleLivePreviewAdapter extends BaseItemAdapter<LiveNewBean> {

    public SimpleLivePreviewAdapter(List<LiveNewBean> data) {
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
        // There is no continuous check here, so the publish time is never used even for continuous
        // items.
        mTvTime.setText(TimeFormatUtils.formatRelativeTime(item.getStartTime()));
    }
}
