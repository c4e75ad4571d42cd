/*
 * Binds a topic style card of a news list: the card's title and a horizontal row of its content
 * items, each a picture with its title; a tap on one opens that news. Subclasses restyle the card
 * after calling bindData; recyclerView is the row of the last bound card.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

import app.support.NavigationHelper;
import itemholder.BaseItemHolder;
import news.reporter.NewsListAdapter;

public class TopicWithPicRootHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Picture cells of the card's row.
     */
    public static class TopicPicAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
        public TopicPicAdapter() {
            super(R.layout.item_topic_pic);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
            holder.setText(R.id.tv_title, item.getTitle());
            ImageView picture = holder.getView(R.id.iv_pic);
            Glide.with(picture).load(item.getMCoverImg_s()).centerCrop().into(picture);
        }
    }

    public RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        StyleCardBean card = itemBean.getStyleCardBean();
        TextView title = holder.getView(R.id.tv_title);
        if (title != null) {
            title.setText(card != null ? card.getTitle() : itemBean.getTitle());
        }
        recyclerView = holder.getView(R.id.recyclerView);
        if (recyclerView == null) {
            return;
        }
        TopicPicAdapter adapter;
        if (recyclerView.getAdapter() instanceof TopicPicAdapter) {
            adapter = (TopicPicAdapter) recyclerView.getAdapter();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
            adapter = new TopicPicAdapter();
            recyclerView.setAdapter(adapter);
        }
        List<NewsItemBean> items = card == null || card.getContentList() == null ? new ArrayList<>() : card.getContentList();
        adapter.setList(new ArrayList<>(items));
        adapter.setOnItemClickListener((a, view, index) ->
                NavigationHelper.openNewsDetail(view.getContext(), (NewsItemBean) a.getItem(index)));
    }
}
