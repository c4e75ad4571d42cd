/*
 * The rows of a channel's news list as a quick adapter (so the list can carry header views and be
 * paged with setList/addData): each row is drawn by the news item holders of a NewsListAdapter,
 * which picks the row type from the item and binds it; both adapters share the same items. The
 * leaders card item (content type 6000) has no holder among the news rows: its leaders carry no
 * fields a row could show, so it takes an empty row.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import news.reporter.NewsListAdapter;

public class NewsListQuickAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    /** Content type and row type of the leaders card the first news page puts into the list. */
    public static final int TYPE_LEADER_CARD = 6000;

    private final NewsListAdapter newsAdapter;

    public NewsListQuickAdapter(Context context) {
        super(0);
        newsAdapter = new NewsListAdapter(context);
        newsAdapter.dataList = getData();
    }

    /** The adapter whose holders draw the rows (its channel, list type and counters). */
    public NewsListAdapter getNewsAdapter() {
        return newsAdapter;
    }

    @Override
    protected int getDefItemViewType(int position) {
        newsAdapter.dataList = getData();
        if (getData().get(position).getContentType() == TYPE_LEADER_CARD) {
            return TYPE_LEADER_CARD;
        }
        return newsAdapter.getItemType(getData().get(position));
    }

    @NonNull
    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LEADER_CARD) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new XYBaseViewHolder(row);
        }
        return newsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        if (item.getContentType() == TYPE_LEADER_CARD) {
            return;
        }
        newsAdapter.dataList = getData();
        newsAdapter.bindData(holder, getItemPosition(item), item);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        if (item.getContentType() == TYPE_LEADER_CARD) {
            return;
        }
        newsAdapter.dataList = getData();
        int position = getItemPosition(item);
        newsAdapter.onBindViewHolder(holder, position, new java.util.ArrayList<Object>(payloads));
    }
}
