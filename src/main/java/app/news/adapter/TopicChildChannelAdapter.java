/*
 * Shows a list of plain strings, each written into the tv_name label of the flow item layout.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicChildChannelAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public TopicChildChannelAdapter() {
        super(R.layout.item_topic_child_channel_2_flow);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
