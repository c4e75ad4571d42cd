/*
 * Shows the user's prize list with pull-to-refresh paging and handles binding a phone number from
 * a prize row. getData sends the base class's pageIndex and pageSize to PrizeListPresenter.
 * handlePrizeList replaces or appends rows depending on the inherited isRefresh flag. Tapping a
 * row's bind control opens the /me/bindPhone route. A BindPhoneEvent posted on EventBus then makes
 * this fragment call bindO2OPhone, and a successful reply in handleBindPhone calls refreshEvent to
 * reload the list. Taps on the activity or prize areas open the item's lottery links.
 */
package com.dravator.basic.me.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListBean;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.user.PrizeListPresenter;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;
import com.dravator.basic.me.R;

import auth.redirect.RedirectNavigator;

import java.util.ArrayList;
import java.util.List;

import app.me.adapter.PrizeListAdapter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPrizeFragment extends BaseSmartRefreshFragment<PrizeListPresenter> implements PrizeListWrapper.View, OnItemChildClickListener {
    /**
     * Kept as the concrete PrizeListAdapter, assigned in createAdapter, so the handlers can call
     * setData, addData and getItem on it.
     */
    public PrizeListAdapter adapter;

    public static MyPrizeFragment newInstance() {
        return new MyPrizeFragment();
    }

    /**
     * The page number and size belong to the base class; this method only copies them into a fresh
     * request.
     */
    public final void getData() {
        PrizeListParam param = new PrizeListParam();
        param.setPageNum(pageIndex);
        param.setPageSize(pageSize);
        presenter.requestPrizeList(param);
    }

    @Override
    public void handleBindPhone(BaseResponse response) {
        // A null or unsuccessful bind reply does nothing, so the list is not reloaded.
        if (response != null && response.isSuccess()) {
            refreshEvent(null);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The refresh layout always stops. The error screen appears only for failures reported by
        // PrizeListLogic, so a failure from another request, such as the phone binding, leaves the
        // list as it was.
        finishRefreshLayout();
        if (TextUtils.equals(logicName, PrizeListLogic.class.getName())) {
            showError();
        }
    }

    @Override
    public void handlePrizeList(PrizeListResponse response) {
        finishRefreshLayout();
        // Runs before the data checks so an earlier no-content or error screen does not stay over
        // new rows.
        hideEmptyLayout();
        if (response != null && response.isSuccess()) {
            PrizeListBean bean = response.getData();
            List<PrizeListData> prizeList = bean == null ? null : bean.getList();
            // On refresh, an empty or missing page clears the list and shows the no-content
            // screen. While loading more, it returns early and keeps the rows already shown.
            if (prizeList == null || prizeList.isEmpty()) {
                if (isRefresh) {
                    adapter.setList(new ArrayList<>());
                    if (adapter.getItemCount() == 0) {
                        showNoContent();
                    }
                }
                return;
            }
            if (isRefresh) {
                adapter.setList(prizeList);
            } else {
                adapter.addData(prizeList);
            }
        } else {
            // A null response, or one that is not successful, shows the error screen instead of
            // touching the rows.
            showError();
        }
    }

    @Override
    public boolean isEventBus() {
        // Returns true so the base class treats this fragment as an EventBus subscriber;
        // onBindPhoneNum depends on that.
        return true;
    }

    @Override
    public void initData() {
        // The first page is requested only after super.initData has set up the base views and
        // presenter.
        super.initData();
        contentView.setBackgroundColor(Color.TRANSPARENT);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneNum(BindPhoneEvent event) {
        // Events without a phone number are ignored. The bind request itself carries an empty
        // PrizeListParam.
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            presenter.bindO2OPhone(new PrizeListParam());
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item is looked up before the view id is checked, but only the two link branches use
        // it.
        PrizeListData item = this.adapter.getItem(position);
        int vId = view.getId();
        if (vId == R.id.tv_bind) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
        } else if (vId == R.id.ll_activity_container) {
            RedirectNavigator.openUrl(hostContext, item.getLotteryUrl());
        } else if (vId == R.id.cl_prize_container) {
            RedirectNavigator.openUrl(hostContext, item.getLotteryDetailUrl());
        }
    }

    @Override
    public void onRefresh() {
        // getData reads pageIndex from the base class, so the request is sent only after
        // super.onRefresh has run.
        super.onRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getData();
    }

    @Override
    public void onReload() {
        super.onReload();
        getData();
    }

    @Override
    public void setPresenter(PrizeListWrapper.Presenter presenter) {
        this.presenter = (PrizeListPresenter) presenter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // A thin divider in the theme's divider colour, drawn after the last row as well.
        return new HorizontalDividerItemDecoration.Builder(hostContext)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.color_bg_ee_313136)
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new PrizeListAdapter();
        // Each row's child-view taps are routed to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }
}
