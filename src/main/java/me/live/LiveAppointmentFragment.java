/*
 * Shows a paged list of live items that the user can reserve or unreserve, and keeps the reserved
 * ids in a CacheStore. Data comes either from a "livePreviewList" bundle argument or from
 * LiveAppointmentPresenter through requestLiveList. The presenter calls back into
 * handleLiveResult, which removes duplicate rows through distinct before passing them to the
 * adapter. A tap on the operate button goes to the presenter, whose success callbacks update the
 * store and repaint the row. onResume also reads the store to bring a row's state back in line.
 */
package me.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;

import app.api.CacheStore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.me.adapter.LiveAppointmentAdapter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.ThreadMode;

import app.live.MergeDataHelper;

import app.permission.BaseListFragment;

import org.greenrobot.eventbus.Subscribe;


import app.support.NavigationHelper;
import com.dravator.basic.common.widget.EmptyLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseListFragment<FragmentBaseNewsListBinding> implements OnItemChildClickListener, LiveAppointWrapper.View {
    public LiveAppointWrapper.Presenter appointPresenter;
    public CacheStore appointmentStore;
    /**
     * Items already shown since the last refresh. The set is reset on each refresh, so load-more
     * pages are filtered only against the current list.
     */
    public Set<NewsItemBean> seenItems;
    /**
     * Read from the "type" argument. It chooses the adapter variant and the arguments that
     * requestLiveList builds.
     */
    public int liveType;
    /**
     * Position opened by onItemClick that onResume still has to re-sync, or -1 when none is
     * waiting.
     */
    public int clickedPosition = -1;
    /**
     * Optional list from the arguments. When it is non-empty, initData shows it and sends no first
     * request.
     */
    public List<NewsItemBean> previewList;
    /**
     * Row whose reserve or cancel request is still waiting, with its flag before the tap, so an
     * error can put the flag back.
     */
    private NewsLiveBean pendingLive;
    private int pendingFlag;
    private int pendingPosition = -1;

    /**
     * Removes, in place, every item of appends that is already in seenItems or appears earlier in
     * the same list, using HashSet equality (the bean's equals and hashCode). Example: a refresh
     * with [A, B, A] clears the set and leaves [A, B]; a following load-more with [B, C] leaves
     * [C]. Because the caller's own list is changed, showListData can pass the filtered list
     * straight to the adapter.
     */
    public final void distinct(List<NewsItemBean> appends) {
        if (appends != null && !appends.isEmpty()) {
            // A refresh starts a new list, so items from earlier pages must not filter it out.
            if (isRefresh) {
                if (seenItems == null) {
                    seenItems = new HashSet<>();
                } else {
                    seenItems.clear();
                }
            }
            Iterator<NewsItemBean> iterator = appends.iterator();
            while (iterator.hasNext()) {
                NewsItemBean next = iterator.next();
                if (seenItems.contains(next)) {
                    iterator.remove(); // 在遍历过程中，安全地从原始appends列表中移除重复元素
                } else {
                    seenItems.add(next); // 添加到已见项集合中
                }
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .drawable(R.color.color_ee)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveAppointmentAdapter(context, liveType);
    }

    @Override
    public void initBundle(Bundle args) {
        if (args != null) {
            liveType = args.getInt("type");
            previewList = args.getParcelableArrayList("livePreviewList");
        }
        super.initBundle(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The store is created before the presenter, so the presenter callbacks and the click
        // handlers that read it find it set.
        appointmentStore = new CacheStore(context);
        emptyLoad.showLoading();
        appointPresenter = new LiveAppointmentPresenter(context, this, this);

        // A non-empty preview list is shown at once. No request is made here, so hideLoading is
        // needed to clear the spinner started above.
        if (previewList != null && !previewList.isEmpty()) {
            emptyLoad.hideLoading();
            showListData(previewList);
        } else {
            requestLiveList();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * 列表为空时显示无内容视图
     */
    public final void checkNoContent() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void handleCancelAdvance(int position) {
        // Success callback of cancelAdvance. It drops the id from the store, which the operate
        // button and onResume read later, then repaints the row with payload 666.
        pendingLive = null;
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        String id = newsItemBean.getId();
        appointmentStore.removeId(id);
        ToastUtils.showShort("已取消预约");
        adapter.notifyItemChanged(position, 666);
    }

    @Override
    public void handleDoAdvance(int position) {
        pendingLive = null;
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        String id = newsItemBean.getId();
        // Success callback of doAdvance. Once the id is stored, later taps on this row go to
        // cancelAdvance.
        appointmentStore.addId(id);
        adapter.notifyItemChanged(position, 666);
        ToastUtils.showShort("预约成功");
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        emptyLoad.hideLoading();
        finishRefreshLayout();
        if (pendingLive != null) {
            pendingLive.setIsAppointment(pendingFlag);
            adapter.notifyItemChanged(pendingPosition, 666);
            pendingLive = null;
        } else {
            checkNoContent();
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData mergeData) {
        MergeDataHelper.handleLiveMergeResult(this, mergeData);
    }

    @Override
    public void handleLiveResult(NewsContentResult newsLiveResult) {
        // A null result is handled as an empty last page: the empty view is shown, load-more is
        // turned off, and showListData(null) clears the adapter if this was a refresh.
        if (newsLiveResult == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            noMoreData(true);
            showListData(null);
        } else {
            emptyLoad.hideLoading();
            noMoreData(newsLiveResult.noMoreData());
            showListData(newsLiveResult.getList());
        }
        checkNoContent();
    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Shared path for preview and server data. Non-empty input is deduped first, then passed to setList
     * on refresh or to addData on load-more. Empty input on refresh passes a new empty list to setList and
     * shows the no-content view if no rows remain. Empty input on load-more leaves the list as it
     * is.
     */
    public final void showListData(List<NewsItemBean> newsItemBeans) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
            distinct(newsItemBeans);
            if (isRefresh) {
                adapter.setList(newsItemBeans);
            } else {
                adapter.addData(newsItemBeans);
            }
        } else {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
    }

    public final void requestLiveList() {
        // The second argument is 60 when liveType is 2, else 10. The third is 2 when liveType is
        // 1, else 1. For example, liveType 1 sends (pageNum, 10, 2, 1) and liveType 2 sends
        // (pageNum, 60, 1, 2).
        appointPresenter.requestLiveList(pageNum, liveType == 2 ? 60 : 10, liveType == 1 ? 2 : 1, liveType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh, retry from the empty layout and load-more all send this same request with the
        // current pageNum. isRefresh then tells showListData whether the page goes through setList or
        // addData.
        requestLiveList();
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        requestLiveList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Repaints, with payload 666, the rows from position getHeaderLayoutCount() onward, covering itemCount rows.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), 666);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter, and
        // a second destroy.
        if (appointPresenter != null) {
            appointPresenter.destroy();
            appointPresenter = null;
        }
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        NavigationHelper.openNewsDetail(context, newsItemBean);
        // Remembered so that onResume can re-sync this row from the store.
        clickedPosition = position;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_operate) {
            if (!NavigationHelper.isFastClick()) {
                NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
                if (newsItemBean != null) {
                    NewsLiveBean live = newsItemBean.getLiveBean();
                    if (live != null) {
                        pendingLive = live;
                        pendingFlag = live.getIsAppointment();
                        pendingPosition = position;
                        // A row counts as reserved if its own flag is 1 or its id is in the local
                        // store, so a stored id wins over a flag of 0.
                        if (live.getIsAppointment() == 1 || appointmentStore.containsId(live.getId())) {
                            appointPresenter.cancelAdvance(live.getId(), position);
                            // The bean's flag is flipped at once, before the presenter reports
                            // back. The store changes only in the success callbacks.
                            live.setIsAppointment(0);
                        } else {
                            live.setIsAppointment(1);
                            appointPresenter.doAdvance(live.getId(), position);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the opened row's state from the store, so any change made to the store while
        // away shows up here. clickedPosition is then reset, so this runs once per click.
        if (clickedPosition != -1) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(clickedPosition);
            if (newsItemBean != null) {
                NewsLiveBean newsLiveBean = newsItemBean.getLiveBean();
                if (newsLiveBean != null) {
                    int isAppointment = appointmentStore.containsId(newsLiveBean.getId()) ? 1 : 0;
                    newsLiveBean.setIsAppointment(isAppointment);
                    adapter.notifyItemChanged(clickedPosition, 666);
                }
            }
            clickedPosition = -1;
        }
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT);
    }
}
