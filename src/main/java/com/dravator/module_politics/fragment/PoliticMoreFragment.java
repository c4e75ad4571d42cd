/*
 * Shows one paged list of politics entries: question-and-answer items when contentType is 1, or
 * content articles when it is 2. readArguments, run from initRecyclerView, reads both types and
 * sets the title; requestPage then builds the matching parameters and calls the presenter. The
 * presenter answers through handleGetQaList, handleGetContentList or handleError. pageNum holds
 * the last page received, so refresh asks for page 1 and loadMore asks for the next page. Search
 * and item clicks route to other screens according to the same two types.
 */
package com.dravator.module_politics.fragment;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ClickUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.R2;
import com.dravator.module_politics.activity.PoliticMoreActivity;

import app.support.ListDecorations;
import com.dravator.basic.common.widget.EmptyLayout;

import recycler.PoliticMoreAdapter;

import news.reporter.BaseAdapter2;

@Route(path = "/politics/PoliticMoreFragment")
public class PoliticMoreFragment extends BaseLRecyclerViewFragment implements PoliticListWrapper.View {
    /**
     * Compared with contentType to pick the list kind: questions and answers, or content.
     */
    public static final int TYPE_QA_LIST = 1;
    public static final int TYPE_CONTENT_LIST = 2;
    public static final int TYPE_THREE = 3;

    @BindView(R2.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;

    public PoliticListWrapper.Presenter presenter;

    /**
     * Both are 0 when the arguments lack them; with contentType 0, requestPage sends no request at
     * all.
     */
    public int politicType;
    public int contentType;

    @Override
    public int getContentView() {
        return R.layout.fragment_politic_more;
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean isStatusError, String requestTag, int errorCode, String errorMsg) {
        // The empty layout moves to type 1 only when nothing is listed; if items are already shown
        // they stay, and the message appears as a toast.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastHelper.showMessage(errorMsg);
        }

    }

    @Override
    public void handleGetContentList(GetContentListResponse result) {
        // pageNum comes from the response, so loadMore continues from the page actually returned;
        // the first updateData argument is true only for page 1. Example: page 3 of 3 sets
        // no-more, and an empty list switches the empty layout to type 9.
        pageNum = result.getPageNum();
        adapter.updateData(result.getPageNum() == 1, result.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, result.getTotal());
        recyclerView.setNoMore(pageNum >= result.getPages());

        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleGetQaList(GetQaListResponse result) {
        // Handled exactly like a content-list response, only with Q&A items.
        pageNum = result.getPageNum();
        adapter.updateData(result.getPageNum() == 1, result.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, result.getTotal());
        recyclerView.setNoMore(pageNum >= result.getPages());

        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.ll_search})
    public void click(View view) {
        int vId = view.getId();
        if (vId == R.id.left_btn) {
            activity.finish();
        } else if (vId == R.id.ll_search) {
            // Rapid repeat taps are ignored, so only one search screen opens.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // Example: a Q&A list passes politicType through, so type 2 sends 2; a content list
            // sends 4 when politicType is 1, and 5 for any other value.
            int type = 5;
            if (contentType == PoliticMoreFragment.TYPE_QA_LIST) {
                type = politicType;
            } else {
                if (politicType == PoliticFragment.TYPE_CONSULT) {
                    type = 4;
                } else {
                    type = 5;
                }
            }

            ARouter.getInstance().build("/main/searchActivity")
                    .withString("toolType", AppTheme.ToolType.politic.name())
                    .withInt("type", type)
                    .navigation();
        }
    }

    @Override
    public void itemClick(int position, Object data, View v) {
        // The data is cast according to contentType: Q&A items open their detail by id, and
        // content items open a web page with their title and share URL; any other type does
        // nothing.
        if (contentType == TYPE_QA_LIST) {
            QaBean qaBean = (QaBean) data;
            ARouter.getInstance().build("/politics/politicDetailActivity").withString("contentId", qaBean.getId()).navigation();
        } else if (contentType == TYPE_CONTENT_LIST) {
            PoliticContentBean contentBean = (PoliticContentBean) data;
            WebBean webBean = new WebBean(1, contentBean.getTitle(), contentBean.getShareUrl());
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", webBean).navigation();
        }

    }

    @Override
    public void loadData() {
        // The page size is fixed at 20 before the first request; the loading state type 2 is set
        // after the request is sent.
        pageSize = 20;
        requestPage(pageNum);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public BaseAdapter2 createAdapter() {
        // Every branch returns the same adapter type, so the item layout does not depend on
        // contentType.
        if (contentType == TYPE_QA_LIST) {
            return new PoliticMoreAdapter<>(getContext());
        } else if (contentType == TYPE_CONTENT_LIST) {
            return new PoliticMoreAdapter<>(getContext());
        }
        return new PoliticMoreAdapter<>(getContext());
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Sets the politic and content types, which the requests, search and item clicks depend
        // on.
        readArguments();

        itemDecoration = ListDecorations.createDividerConfig(context);
        // Removing the first existing decoration keeps a repeated call from stacking a second
        // divider.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and cleared; a later requestPage would create a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

    }

    @Override
    public void onRefresh() {
        // pageNum is reset before the request, so a failure still leaves the next loadMore asking
        // for page 2.
        pageNum = 1;
        requestPage(1);
    }

    @Override
    public void loadMore() {
        requestPage(pageNum + 1);
    }


    public void readArguments() {
        ARouter.getInstance().inject(this);
        BaseBundle bundle = getArguments();
        if (null != bundle) {
            politicType = bundle.getInt(PoliticMoreActivity.POLITIC_TYPE);
            contentType = bundle.getInt(PoliticMoreActivity.CONTENT_TYPE);
        }

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        if (contentType == TYPE_QA_LIST) {//问答列表
            String[] titles = getResources().getStringArray(R.array.politic_string_array_qa);
            // Example: politicType 2 shows the second title; values outside 1 to the array length
            // leave the title unchanged.
            if (politicType <= titles.length && politicType >= 1) {
                titleTv.setText(titles[politicType - 1]);
            }
        } else if (contentType == TYPE_CONTENT_LIST) {//内容列表
            String[] titles = getResources().getStringArray(R.array.politic_string_array_content);
            if (politicType <= titles.length && politicType >= 1) {
                titleTv.setText(titles[politicType - 1]);
            }
        }
    }

    public final void requestPage(int pageNum) {
        if (null == presenter) {
            presenter = new PoliticListPresenter(getContext(), this);
        }

        if (contentType == TYPE_QA_LIST) {
            GetQaListParams params = new GetQaListParams();
            params.setPageNum(pageNum);
            params.setPoliticType(politicType);
            params.setPageSize(pageSize);
            presenter.getQaList(params);
        } else if (contentType == TYPE_CONTENT_LIST) {
            GetContentListParams params = new GetContentListParams();
            params.setPageNum(pageNum);
            // politicType 1 maps to content type 1, and every other value, including 0, maps to 2.
            if (politicType == PoliticFragment.TYPE_CONSULT) {
                params.setContentType(1);
            } else {
                params.setContentType(2);
            }
            params.setPageSize(pageSize);
            presenter.getContentList(params);
        }
    }
}
