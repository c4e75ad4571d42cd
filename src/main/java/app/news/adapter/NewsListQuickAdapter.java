/*
 * The rows of a channel's news list as a quick adapter (so the list can carry header views and be
 * paged with setList/addData): each row is drawn by the news item holders of a NewsListAdapter,
 * which picks the row type from the item and binds it; both adapters share the same items.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import news.reporter.NewsListAdapter;

public class NewsListQuickAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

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
        return newsAdapter.getItemType(getData().get(position));
    }

    @NonNull
    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        newsAdapter.dataList = getData();
        newsAdapter.bindData(holder, getItemPosition(item), item);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        newsAdapter.dataList = getData();
        int position = getItemPosition(item);
        newsAdapter.onBindViewHolder(holder, position, new java.util.ArrayList<Object>(payloads));
    }
}
