/*
 * Shows the topics related to an article (ArticleDetailResult.getRelateTopic, passed in the
 * arguments by newInstance) as one unpaged list, and opens a tapped topic through
 * NavigationHelper.openNewsDetail. It asks the server for nothing: an article without related
 * topics shows the empty state. Uses the layout of RecommendListFragment (empty_view, recycler).
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import app.support.ListDecorations;
import app.support.NavigationHelper;
import news.reporter.ItemAdapter;

public class SpecialListFragment extends BaseFragment {

    private static final String ARG_ARTICLE = "article_detail_result";

    public EmptyLayout emptyView;
    public LRecyclerView recycler;
    public ItemAdapter adapter;
    public ArticleDetailResult articleDetail;

    public static SpecialListFragment newInstance(ArticleDetailResult articleDetail) {
        SpecialListFragment fragment = new SpecialListFragment();
        fragment.getArguments().putParcelable(ARG_ARTICLE, articleDetail);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        articleDetail = getArguments() == null ? null : getArguments().getParcelable(ARG_ARTICLE);
        emptyView = rootView.findViewById(R.id.empty_view);
        recycler = rootView.findViewById(R.id.recycler);
        adapter = new ItemAdapter(getContext());
        adapter.displayMode = 1;
        adapter.setOnItemClickListener(this::onItemClick);
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        wrapper.removeFooterView();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(ListDecorations.createDividerConfig(getContext()));
        recycler.setAdapter(wrapper);
        // One batch that comes with the article: no paging and no pull-to-refresh.
        recycler.setNoMore(true);
        recycler.setPullRefreshEnabled(false);
        showTopics();
    }

    private void showTopics() {
        List<NewsItemBean> topics = articleDetail == null ? null : articleDetail.getRelateTopic();
        if (topics == null || topics.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        adapter.setData(true, topics);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void onItemClick(int position, Object item, View view) {
        if (item instanceof NewsItemBean) {
            NavigationHelper.openNewsDetail(getContext(), (NewsItemBean) item);
        }
    }
}
