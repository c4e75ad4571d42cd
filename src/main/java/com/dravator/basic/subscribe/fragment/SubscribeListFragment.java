/*
 * The media accounts of one style card, shown by StyleCardMediaActivity as a paged list of
 * SubscribeAdapter rows (logo, name, follow button). Type 2 lists the style card's accounts (the
 * style card contents, page by page); type 1 is the search inside it: search(keyword) asks for the
 * accounts matching the keyword under the style card's id and marks the keyword in the names.
 * A pull reloads page 1, the end of the list asks for the next page. The follow button of a row
 * follows or unfollows the account for a signed-in user (otherwise the login opens), and the row
 * is redrawn with the new state; a tap on a row opens the account.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import adapters.SubscribeAdapter;
import app.support.NavigationHelper;
import app.user.UserManager;
import com.dravator.basic.common.widget.EmptyLayout;
import news.reporter.BaseAdapter2;
import util.ToastHelper;

public class SubscribeListFragment extends BaseLRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View,
        BaseAdapter2.ItemViewClickListener {

    /** Content type of a row that carries a media account (SubscribeBean). */
    private static final int CONTENT_TYPE_MEDIA = 46;

    private int type;
    private String keyword;
    private String styleCardId;
    private SubscribeSearchKeywordWrapper.Presenter subscribePresenter;
    private NewsFragmentWrapper.Presenter styleCardPresenter;

    /**
     * @param type        1 searches the style card's accounts by keyword, 2 lists them all
     * @param keyword     the keyword of a search
     * @param styleCardId the style card whose accounts are shown
     */
    public static SubscribeListFragment newInstance(int type, String keyword, String styleCardId) {
        SubscribeListFragment fragment = new SubscribeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        bundle.putString("styleCardId", styleCardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseAdapter2 createAdapter() {
        SubscribeAdapter subscribeAdapter = new SubscribeAdapter(getContext());
        subscribeAdapter.setItemViewClickListener(this);
        return subscribeAdapter;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            if (keyword == null) {
                keyword = bundle.getString("keyword");
            }
            styleCardId = bundle.getString("styleCardId");
        }
        if (subscribePresenter == null) {
            subscribePresenter = new SubscribeSearchKeywordPresenter(getContext(), this);
        }
        if (styleCardPresenter == null) {
            styleCardPresenter = new NewsFragmentPresenter(getContext(), new StyleCardView());
        }
        ((SubscribeAdapter) adapter).setKeyword(type == 1 ? keyword : null);
        showLoadingView();
        onRefresh();
    }

    /** Searches the style card's accounts for the keyword, from page 1. */
    public void search(String keyword) {
        this.keyword = keyword;
        type = 1;
        if (adapter != null) {
            ((SubscribeAdapter) adapter).setKeyword(keyword);
        }
        if (subscribePresenter != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestData();
    }

    @Override
    public void loadMoreData() {
        requestData();
    }

    /** Asks for page pageNum: the keyword search for type 1 (with a keyword), else the style card's accounts. */
    @Override
    public void requestData() {
        if (type == 1 && !TextUtils.isEmpty(keyword)) {
            SearchMediaItemParams params = new SearchMediaItemParams();
            params.setKeyword(keyword);
            params.setCode(styleCardId);
            params.setPageNum(pageNum);
            params.setPageSize(mPageSize);
            subscribePresenter.requestMediaList(params);
        } else {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setStyleCardId(styleCardId);
            params.setPageNum(pageNum);
            params.setPageSize(mPageSize);
            styleCardPresenter.requestStyleCardContents(params);
        }
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {
        showPage(result.getList(), result.getPages());
    }

    /** Each account found becomes a row carrying it. */
    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
        List<NewsItemBean> rows = new ArrayList<>();
        if (result.getList() != null) {
            for (SubscribeBean bean : result.getList()) {
                NewsItemBean row = new NewsItemBean();
                row.setId(bean.getId());
                row.setContentType(CONTENT_TYPE_MEDIA);
                row.setSubscribeBean(bean);
                rows.add(row);
            }
        }
        showPage(rows, result.getPages());
    }

    /** Page 1 replaces the rows, later pages are added; nothing at all shows the empty state. */
    @SuppressWarnings("unchecked")
    private void showPage(List<NewsItemBean> list, int pages) {
        recyclerView.refreshComplete(mPageSize);
        adapter.setData(pageNum == 1, list);
        recyclerView.setNoMore(pageNum >= pages);
        pageNum++;
        if (adapter.getItemCount() == 0) {
            if (emptyLayout != null) {
                emptyLayout.setErrorType(type == 1 ? EmptyLayout.NO_SEARCH_RESULT : EmptyLayout.NO_CONTENT);
            }
        } else if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        handleError(code, message);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        SubscribeBean bean = ((NewsItemBean) item).getSubscribeBean();
        if (bean != null) {
            NavigationHelper.openSubscribeDetail(bean);
        }
    }

    /** The follow button: a signed-in user follows or unfollows the account, anyone else signs in first. */
    @Override
    public void itemViewClick(BaseAdapter2 viewAdapter, View view, int position) {
        if (view.getId() != R.id.btn_subs) {
            return;
        }
        SubscribeBean bean = ((NewsItemBean) adapter.getItem(position)).getSubscribeBean();
        if (bean == null) {
            return;
        }
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.startLogin(getActivity());
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(bean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (bean.getIsSubscribe() == 1) {
            subscribePresenter.requestDelSubscribe(params);
        } else {
            subscribePresenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /** Every row of the account gets the new follow state and is redrawn. */
    private void updateSubscribeState(String mediaId, boolean followed) {
        ToastHelper.show(getString(followed ? R.string.string_focus : R.string.cancle_focus));
        List<?> rows = adapter.getDataList();
        for (int i = 0; i < rows.size(); i++) {
            SubscribeBean bean = ((NewsItemBean) rows.get(i)).getSubscribeBean();
            if (bean != null && TextUtils.equals(mediaId, bean.getId())) {
                bean.isSubscribe = followed ? 1 : 0;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        this.subscribePresenter = presenter;
    }

    /** Receives the style card's contents for this fragment. */
    private class StyleCardView implements NewsFragmentWrapper.View {

        @Override
        public void handleStyleCardContents(NewsContentResult result) {
            showPage(result.getList(), result.getPages());
        }

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
            styleCardPresenter = presenter;
        }

        @Override
        public void handleError(boolean isStatusError, String logicName, int code, String message) {
            SubscribeListFragment.this.handleError(code, message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribePresenter != null) {
            subscribePresenter.destroy();
            subscribePresenter = null;
        }
        if (styleCardPresenter != null) {
            styleCardPresenter.destroy();
            styleCardPresenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
