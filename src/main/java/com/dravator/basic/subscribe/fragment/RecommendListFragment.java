/*
 * Shows a short, unpaged list of news recommended alongside an article and opens a tapped item's
 * detail. initWidget reads the content id and optional article detail from the arguments, builds
 * the adapter chain and calls loadRelatedNews. Related news already carried by the article detail
 * are shown directly. Otherwise the presenter is asked for five recommendations and answers
 * through handleResult or handleError. The empty layout reflects each outcome and reloads when
 * tapped.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.support.ListDecorations;
import app.support.NavigationHelper;

import util.ToastHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.subscribe.RelatedRecomListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.List;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import device.DeviceUtil;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.ItemAdapter;

import app.user.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 新闻详情推荐
 */
@Route(path = "/subscribe/fragment/RecommendListFragment")
public class RecommendListFragment extends BasePresenterFragment<RelatedRecomListPresenter> implements RelatedRecomListWrapper.View {

    @BindView(11045)
    public EmptyLayout emptyLayout;
    @BindView(12022)
    public LRecyclerView mRecycler;

    public LRecyclerViewAdapter lRecyclerAdapter;

    public DividerDecoration dividerDecoration;

    public String contentId;

    public ItemAdapter adapter;

    public ArticleDetailResult articleDetail;

    public static RecommendListFragment newInstance(String contentId, ArticleDetailResult articleDetail) {
        return (RecommendListFragment) ARouter.getInstance().build("/subscribe/fragment/RecommendListFragment").withString("contentId", contentId)
                .withParcelable("article_detail_result", articleDetail)
                .navigation();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initWidget() {
        // Assumes arguments were set, as newInstance does.
        contentId = getArguments().getString("contentId");
        articleDetail = getArguments().getParcelable("article_detail_result");
        dividerDecoration = ListDecorations.createDividerConfig(context);
        adapter = new ItemAdapter(context);
        adapter.displayMode = 1;
        // The item adapter is wrapped for the recycler view. The footer is removed because this
        // list never loads more.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerAdapter.removeFooterView();
        adapter.setOnItemClickListener(this::onItemClick);
        emptyLayout.setOnLayoutClickListener(this::onEmptyClick);
        loadRelatedNews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }


    private void onItemClick(int position, Object item, View view) {
        NewsItemBean newsItemBean = (NewsItemBean) item;
        NavigationHelper.openNewsDetail(getContext(), newsItemBean);
    }

    /**
     * Sets the same state 2 used while a load is in progress, then reloads.
     */
    private void onEmptyClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadRelatedNews();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        ToastHelper.show(msg);
        // A failure always leaves error type 1 and a toast with the server message, whatever list
        // was shown before.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleResult(NewsContentResult result) {
        // An empty response sets error type 9 and returns before the recycler is configured.
        if (result.getList().isEmpty() || result.getList().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        showRelatedNews(result.getList());
    }

    public final void showRelatedNews(List<NewsItemBean> datas) {
        mRecycler.setAdapter(lRecyclerAdapter);
        mRecycler.addItemDecoration(dividerDecoration);
        // Recommendations come as a single batch, so both load-more and pull-to-refresh are turned
        // off.
        mRecycler.setNoMore(true);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setData(true, datas);
        // Error type 4 when rows exist, otherwise 9, the same code an empty response gets.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
    }

    @Override
    public void setPresenter(RelatedRecomListWrapper.Presenter presenter) {
        // The cast throws if a presenter of another implementation is passed.
        this.presenter = (RelatedRecomListPresenter) presenter;
    }

    public final void loadRelatedNews() {
        // Related news bundled with the article detail avoid a network request entirely.
        if (articleDetail != null && articleDetail.getRelateNews() != null && !articleDetail.getRelateNews().isEmpty()) {
            showRelatedNews(articleDetail.getRelateNews());
        } else {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setAppId(AppThemeInstance.getInstance().getSiteId());
            params.setPlatformId("");
            params.setDevId(DeviceUtil.getDeviceId());
            // Requests five recommendations for this content, tied to the device id and the
            // current user.
            params.setItemNumber(5);
            params.setUserId(UserManager.getInstance().getUserId());
            params.setContentId(contentId);
            presenter.getRecommendList(params);
        }
    }
}
