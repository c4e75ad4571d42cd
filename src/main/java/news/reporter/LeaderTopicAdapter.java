/*
 * Rows of pinned news in a leaders' header: each row shows the news title; a tap goes to the
 * item click listener, which opens the news. setData swaps in a new list.
 */
package news.reporter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class LeaderTopicAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LeaderTopicAdapter(List<NewsItemBean> data) {
        super(R.layout.item_leader_topic, data == null ? new ArrayList<>() : new ArrayList<>(data));
    }

    public void setData(List<NewsItemBean> data) {
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
