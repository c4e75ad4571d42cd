/*
 * Shows a paged list of live items that can be reserved. Reserve state is kept only as ids in a
 * CacheStore, not as a flag on the beans. initData checks the app flavor to pick
 * LjLiveNewAppointmentPresenter or LiveNewAppointmentPresenter. Both call back into
 * handleLiveResult, which removes duplicates through distinct before the rows reach the adapter.
 * Reserve and cancel share one presenter call, doAdvance. Its type argument comes back in
 * handleDoAdvance and decides whether the id is added to the store or removed from it.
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
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.LjLiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.me.R;

import app.api.CacheStore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.me.adapter.LiveNewAppointmentAdapter;

import lj.AppFlavorConfig;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.ThreadMode;

import app.live.MergeDataHelper2;

import app.permission.BaseListFragment;

import org.greenrobot.eventbus.Subscribe;


import app.support.NavigationHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends BaseListFragment<FragmentBaseNewsListBinding> implements OnItemChildClickListener, LiveNewAppointWrapper.View {
    public LiveNewAppointWrapper.Presenter appointPresenter;
    public CacheStore appointmentStore;
    public Set<LiveNewBean> seenItems;
    public int liveType;
    public int clickedPosition = -1;
    public List<LiveNewBean> previewList;

    /**
     * Removes, in place, each item that is already in seenItems or appears earlier in appends,
     * using HashSet equality. Example: a refresh with [A, B, A] leaves [A, B]; the next load-more
     * with [B, C] leaves [C].
     */
    public final void distinct(List<LiveNewBean> appends) {
        if (appends != null && !appends.isEmpty()) {
            // A refresh clears the set, so earlier pages do not filter the new list.
            if (isRefresh) {
                if (seenItems == null) {
                    seenItems = new HashSet<>();
                } else {
                    seenItems.clear();
                }
            }
            Iterator<LiveNewBean> iterator = appends.iterator();
            while (iterator.hasNext()) {
                LiveNewBean next = iterator.next();
                if (seenItems.contains(next)) {
                    iterator.remove(); // 在遍历过程中，安全地从原始appends列表中移除重复元素
                } else {
                    // When liveType is 0, the id of every newly kept item is added to the store.
                    // Each such row then reads as reserved, and a tap on it sends doAdvance with
                    // type 2.
                    if (liveType == 0 && !appointmentStore.containsId(next.getId())) {
                        appointmentStore.addId(next.getId());
                    }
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
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAppointmentAdapter(context, liveType);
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
        appointmentStore = new CacheStore(context);
        emptyLoad.showLoading();
        // The flavor decides the presenter class. Both classes are used only through the
        // LiveNewAppointWrapper.Presenter calls in this class.
        if (AppFlavorConfig.isCustomFlavor()) {
            appointPresenter = new LjLiveNewAppointmentPresenter(context, this, this);
        } else {
            appointPresenter = new LiveNewAppointmentPresenter(context, this, this);
        }

        // Preview data skips the first request, so the spinner must be hidden here.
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


    /**
     * Success callback of doAdvance. type is the value the click handler sent: 1 adds the id and
     * shows the success toast, and any other value removes the id.
     */
    @Override
    public void handleDoAdvance(int position, int type) {
        LiveNewBean newsItemBean = (LiveNewBean) adapter.getItem(position);
        String id = newsItemBean.getId();
        adapter.notifyItemChanged(position, 666);
        if (type == 1) {
            appointmentStore.addId(id);
            ToastUtils.showShort("预约成功");
        } else {
            appointmentStore.removeId(id);
            ToastUtils.showShort("已取消预约");
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {

    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 mergeData) {
        MergeDataHelper2.handleLiveMergeResult(this, mergeData);
    }

    @Override
    public void handleLiveResult(NewsContentResult2 newsLiveResult) {
        // A null result shows the empty view and, on a refresh, clears the list. Unlike the
        // non-null branch, it leaves the load-more state unchanged.
        if (newsLiveResult == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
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
     * Non-empty input is deduped, then goes to setList on refresh or to addData on load-more. Empty input on
     * refresh passes a new empty list to setList and shows no-content if no rows remain. Empty input on
     * load-more changes nothing.
     */
    public final void showListData(List<LiveNewBean> newsItemBeans) {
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
        // liveType 2 sends 60 as the second argument and other types send 10. liveType 1 sends 2
        // as the third argument and other types send 1. Example: liveType 0 sends (pageNum, 10, 1,
        // 0).
        appointPresenter.requestLiveList(pageNum, liveType == 2 ? 60 : 10, liveType == 1 ? 2 : 1, liveType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Runs on the main thread and repaints, with payload 666, the rows from position getHeaderLayoutCount()
        // onward, covering itemCount rows.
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
        LiveNewBean newsItemBean = (LiveNewBean) adapter.getItem(position);
        NavigationHelper.openLiveDetail(context, newsItemBean);
        // Kept so that onResume repaints this row once when the fragment comes back.
        clickedPosition = position;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_operate) {
            if (!NavigationHelper.isFastClick()) {
                LiveNewBean newsItemBean = (LiveNewBean) adapter.getItem(position);
                if (newsItemBean != null) {
                    // Only the store decides the direction: a stored id sends type 2 and any other
                    // id sends type 1. The store itself changes only when handleDoAdvance reports
                    // back.
                    if (appointmentStore.containsId(newsItemBean.getId())) {
                        appointPresenter.doAdvance(newsItemBean.getId(), position, 2);
                    } else {
                        appointPresenter.doAdvance(newsItemBean.getId(), position, 1);
                    }

                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the row opened by onItemClick so it is drawn again from current state.
        // Resetting to -1 makes this happen once per click.
        if (clickedPosition != -1) {
            LiveNewBean newsItemBean = (LiveNewBean) adapter.getItem(clickedPosition);
            if (newsItemBean != null) {
                int isAppointment = appointmentStore.containsId(newsItemBean.getId()) ? 1 : 0;
                adapter.notifyItemChanged(clickedPosition, 666);
            }
            clickedPosition = -1;
        }
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        // Shows the scroll view again together with the same empty icon and text that a null
        // result uses.
        emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
    }
}
