/*
 * The rows of a channel's news list as a quick adapter (so the list can carry header views and be
 * paged with setList/addData): each row is drawn by the news item holders of a NewsListAdapter,
 * which picks the row type from the item and binds it; both adapters share the same items. The
 * leaders card item (content type 6000) has no holder among the news rows: it is a horizontal list
 * of its leaders (photo, name and position), and a tap on one opens their page in the web screen,
 * as the leader list's rows do.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import news.reporter.NewsListAdapter;
import util.ImageLoader;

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
            RecyclerView row = new RecyclerView(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            return new XYBaseViewHolder(row);
        }
        return newsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        if (item.getContentType() == TYPE_LEADER_CARD) {
            List<LeaderDetailBean> leaders = item.getLeaderCardBeans();
            BaseQuickAdapter<LeaderDetailBean, BaseViewHolder> leaderAdapter = new BaseQuickAdapter<LeaderDetailBean, BaseViewHolder>(
                    R.layout.item_leader_card, leaders == null ? new ArrayList<>() : new ArrayList<>(leaders)) {
                @Override
                protected void convert(@NonNull BaseViewHolder row, LeaderDetailBean leader) {
                    row.setText(R.id.tv_name, leader.getName()).setText(R.id.tv_position, leader.getPosition());
                    ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, getContext(), row.getView(R.id.iv_photo), leader.getPhoto());
                }
            };
            leaderAdapter.setOnItemClickListener((adapter, view, position) -> {
                LeaderDetailBean leader = leaderAdapter.getItem(position);
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, leader.getName(), leader.getUrl()))
                        .navigation(view.getContext());
            });
            ((RecyclerView) holder.itemView).setAdapter(leaderAdapter);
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
