/*
 * Shows a paged list of push messages. The presenter is created in initData if setPresenter has
 * not supplied one, and the first page is requested. Refresh and load-more run the base-class
 * handler first, then ask the presenter again using the shared page field. Results arrive in
 * showPushMessageList, which replaces or appends depending on isRefresh. Tapping an item opens the
 * push detail screen for type "1", or the linked news item for any other type.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.support.NavigationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.user.PushMessagePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMyMsgBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.me.adapter.PushMessageAdapter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/me/MyMsgActivity")
public class PushListActivity extends BaseRecyclerViewActivity<ActivityMyMsgBinding> implements PushMessageWrapper.View {

    public PushMessagePresenter presenter;

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PushMessageAdapter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setPresenter may already have assigned the presenter, so one is created only if it is
        // still null.
        if (presenter == null) {
            presenter = new PushMessagePresenter(this, this);
        }
        // page is the base-class field, read after super.initData has run.
        presenter.getPushList(page);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        contentLayout.setBackgroundColor(Color.WHITE);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(R.string.me_my_msg);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleDivider.setVisibility(View.VISIBLE);
        // LayoutParams take pixels, so the divider is 2 px tall on every screen density.
        titleDivider.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_ef)
                .sizeResId(R.dimen.size_0_5)
                .showLastDivider().build();
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // An error switches the state layout to empty, except when a load-more fails with items already shown.
        ToastUtils.showShort(message);
        if (isRefresh || listAdapter.getItemCount() == 0) {
            stateLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout view) {
        // The base-class handler runs first, so any paging state it changes is in place before
        // page is read.
        super.onLoadMore(view);
        presenter.getPushList(page);
    }

    @Override
    public void onRefresh(RefreshLayout view) {
        super.onRefresh(view);
        presenter.getPushList(page);
    }

    @Override
    public void showPushMessageList(List<PushMsgChildEntity> data, boolean noMoreData) {
        // The no-more-data flag is applied before the items are handled.
        noMoreData(noMoreData);
        // A refresh replaces the list and a load-more appends to it. An empty refresh clears the
        // list and shows the empty state; an empty load-more changes nothing.
        if (data != null && data.size() != 0) {
            if (isRefresh) {
                listAdapter.setNewData(data);
            } else {
                listAdapter.addData(data);
            }
        } else {
            if (isRefresh) {
                listAdapter.setNewData(data);
                stateLayout.showEmpty();
            }
        }
    }

    @Override
    public void setPresenter(PushMessageWrapper.Presenter presenter) {
        this.presenter = (PushMessagePresenter)presenter;
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PushMsgChildEntity data = (PushMsgChildEntity) adapter.getItem(position);
        // Calling equals on the constant means a null type does not throw; it falls through to the
        // news branch.
        if ("1".equals(data.getType())) {
            ARouter.getInstance().build("/me/PushDetailActivity")
                    .withParcelable("PUSH_DETAIL", data)
                    .navigation();
        } else {
            // Builds a minimal NewsItemBean from the content id and type, plus the title and URL,
            // for NavigationHelper.openNews.
            NewsItemBean newsItemBean = new NewsItemBean(data.getContentId(), data.getContentType());
            newsItemBean.setTitle(data.getTitle());
            newsItemBean.setUrl(data.getUrl());
            NavigationHelper.openNews(this, newsItemBean);
        }
    }
}
