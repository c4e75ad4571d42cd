/*
 * Lists account detail entries page by page for one month and business type, inside a SmartRefresh
 * layout. updateData stores the filters and, once the view exists, refreshes. Refresh, load more
 * and lazy load all go through getData, which fills one reused params object and asks the
 * presenter. The presenter answers in handleAccountDetailList or handleError, which finish the
 * refresh indicators and toggle the empty layout.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailBean;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.presenter.user.BeansDetailPresenter;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;
import com.dravator.basic.me.R;

import app.user.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.me.adapter.BeansDetailAdapter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import news.reporter.BaseAdapter2;

import java.util.List;

public class BeansDetailFragment extends BaseSmartRefreshFragment implements BeansDetailWrapper.View {
    public String month;
    public String businessType;

    public BeansDetailPresenter presenter;
    /**
     * The same object the base class receives from createAdapter, kept here for the setList and
     * clearData calls.
     */
    public BaseAdapter2 adapter;
    public AccountDetailListParams params;

    public static BeansDetailFragment getInstance() {
        return new BeansDetailFragment();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getContext()).marginResId(R.dimen.dimen12).colorResId(R.color.theme_small_bg_color).sizeResId(R.dimen.dimen0_5).showFirstDivider().showLastDivider().build();
    }

    @Override
    public BaseAdapter2 createAdapter() {
        adapter = new BeansDetailAdapter(getContext());
        return adapter;
    }

    public void updateData(String month, String businessType) {
        this.month = month;
        this.businessType = businessType;
        // Before the view exists, only the filters are stored; the lazy load reads them later
        // through getData.
        if (viewCreated) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getData();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        getData();
    }

    public final void getData() {
        // The params object, with the utoken, lesseeCode and accountId in it, is filled once on
        // the first request and reused for every later one.
        if (params == null) {
            initParams();
        }
        params.setMonth(month);
        // Business types 4 and 5 both query code 7 and differ only by flow, 1 versus -1. Type 6
        // queries code 8. Any other value is sent as the code itself with flow 0. For example,
        // businessType "5" sends businessCode "7" and flow -1.
        if (TextUtils.equals(businessType, "4")) {
            params.setBusinessCode("7");
            params.setFlow(1);
        } else if (TextUtils.equals(businessType, "5")) {
            params.setBusinessCode("7");
            params.setFlow(-1);
        } else if (TextUtils.equals(businessType, "6")) {
            params.setBusinessCode("8");
            params.setFlow(0);
        } else {
            params.setBusinessCode(businessType);
            params.setFlow(0);
        }
        // pageIndex comes from the base class; onRefresh and onLoadMore call their super methods
        // before getData runs.
        params.setPageNum(pageIndex);
        if (presenter == null) {
            presenter = new BeansDetailPresenter(getContext(), this);
        }
        presenter.getAccountDetailList(params);

    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Skipped when the fragment has no context, since getString needs one.
        if (getContext() != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showEmptyLayout(getString(R.string.no_beans_detail));
        }
    }

    @Override
    public void handleAccountDetailList(AccountDetailListResponse response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideEmptyLayout();

        List<AccountDetailBean> list = response.getList();
        // Load more stays enabled only while the response reports pages left.
        refreshLayout.setEnableLoadMore(!response.isLastPage());

        if (list != null && !list.isEmpty()) {
            adapter.setList(refresh, list);
        } else if (refresh) {
            adapter.clearData();
            if (adapter.getItemCount() == 0) {
                showEmptyLayout(getString(R.string.no_beans_detail));
            }
        }
    }

    public final void initParams() {
        params = new AccountDetailListParams();
        params.setUtoken(UserManager.getInstance().getOrCreateUserInfo().getUtoken());
        params.setLesseeCode(UserManager.getInstance().getOrCreateUserInfo().getLesseeCode());
        params.setAccountId(UserManager.getInstance().getOrCreateUserInfo().getAccountId());
    }

    @Override
    public void setPresenter(BeansDetailWrapper.Presenter presenter) {
        this.presenter = (BeansDetailPresenter) presenter;
    }
}
