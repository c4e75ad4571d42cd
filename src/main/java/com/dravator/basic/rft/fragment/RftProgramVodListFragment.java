/*
 * Shows a paged list of on-demand program items for one channel, loaded through
 * RftProgramVodListPresenter, and keeps one item marked as selected. loadData reads the arguments,
 * prepares the adapter and divider, then requests the current page. handleVodProgramList merges
 * each page into the adapter. Once per fresh load, it marks either the first item or the one whose
 * id equals selectedId, and builds a ChangeVodProgramEvent for it. Taps, VodProgramBeanEvent and
 * setVideoListStatus all rewrite the select flags on the adapter's items and then notify the
 * adapter. pageNum, pageSize, channelId and needSelect are shared between the request path and the
 * response path, so they must be set before requestList runs.
 */
package com.dravator.basic.rft.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import utils.DensityUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.VodProgramBeanEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;

import adapters.ProgramVodListAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import news.reporter.BaseAdapter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RftProgramVodListFragment")
public class RftProgramVodListFragment extends BaseLRecyclerViewFragment implements RftProgramVodListWrapper.View {


    public RftProgramVodListWrapper.Presenter presenter;
    public String channelId, selectedId;
    /**
     * The same object that createPresenter returns as the list adapter, kept typed so setRtfType
     * and setFromNewRft can be called on it.
     */
    public ProgramVodListAdapter programListAdapter;
    public int rtfType;
    public boolean needSelect = true;  //选中第一集或指定集
    /**
     * Once reFresh has run, loadData stops overwriting channelId, rtfType and selectedId from the
     * arguments, so a switched channel is kept.
     */
    public boolean reFreshed;  //刷新

    /**
     * Packs the channel id, the preselected item id and the type into route extras; loadData reads
     * them back under the same keys "channelId", "id" and "RTFType".
     */
    public static RftProgramVodListFragment newInstance(String channelId, String id, int rtfType) {
        return (RftProgramVodListFragment) ARouter.getInstance().build("/rft/RftProgramVodListFragment")
                .withString("channelId", channelId)
                .withString("id", id)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    @BindView(R2.id.scrollView)
    public NestedScrollView scrollView;

    @Override
    public int getContentView() {
        return R.layout.fragment_program_vod_list;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // On failure the adapter data is left as it was, and only the scroll view holding the
        // empty view is shown, with type 1.
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult bean) {
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.GONE);
        // The first argument is true only for page 1, so the first page and later pages are handed
        // to setData differently.
        adapter.setData(pageNum == 1, bean.getList());
        // Paging ends once the loaded count reaches the server total: 20 items against a total of
        // 20 sets no-more, while 20 against 25 keeps load-more open.
        recyclerView.setNoMore(adapter.getItemCount() >= bean.getTotal());
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            scrollView.setVisibility(View.VISIBLE);
            // An empty result still builds a ChangeVodProgramEvent, carrying null instead of a
            // bean.
            EventBus.getDefault().post(new ChangeVodProgramEvent(null));
        } else {
            // needSelect is true only for the first response after loadData, onRefresh or reFresh.
            // It is cleared below, so pages added by loadMore never change the selection.
            if (needSelect) {
                // selectedId comes from the "id" argument, or from the last tapped item, so a
                // refresh reselects what the user picked.
                if (TextUtils.isEmpty(selectedId)) {
                    ((VodProgramBean) adapter.getDataList().get(0)).setSelect(true);
                    EventBus.getDefault().post(new ChangeVodProgramEvent((VodProgramBean) adapter.getDataList().get(0)));
                    adapter.notifyItemChanged(0);
                } else {
                    // Every loaded item is checked. If several share selectedId, each is marked
                    // and yields its own event. If none match, nothing is selected, yet needSelect
                    // is still cleared.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        VodProgramBean data = (VodProgramBean) adapter.getDataList().get(i);
                        if (TextUtils.equals(data.getId(), selectedId)) {
                            ((VodProgramBean) adapter.getDataList().get(i)).setSelect(true);
                            EventBus.getDefault().post(new ChangeVodProgramEvent(data));
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                needSelect = false;
            }

        }
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult bean) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    public boolean fromNewRft;

    public boolean isFromNewRft() {
        return fromNewRft;
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    @Override
    public void itemClick(int position, Object item, View convertView) {
        // Toggles the tapped item and clears every other item. The AddCountEvent (26 when rtfType
        // is 2, otherwise 27) is built only when the tap turns selection on. The
        // ChangeVodProgramEvent is built even when the tap turns it off.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (position == i) {
                VodProgramBean data = (VodProgramBean) adapter.getDataList().get(i);
                // Remembered so that onRefresh and reFresh reselect this item by id.
                selectedId = data.getId();
                if (data.isSelect()) {
                    ((VodProgramBean) adapter.getDataList().get(i)).setSelect(false);
                } else {
                    ((VodProgramBean) adapter.getDataList().get(i)).setSelect(true);
                    if (2 == rtfType) {
                        EventBus.getDefault().post(new AddCountEvent(data.getId(), 26, 0));
                    } else {
                        EventBus.getDefault().post(new AddCountEvent(data.getId(), 27, 0));
                    }
                }
                EventBus.getDefault().post(new ChangeVodProgramEvent(data));
            } else {
                ((VodProgramBean) adapter.getDataList().get(i)).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }

        // Skipped after reFresh, so arguments from creation do not replace the channel set later;
        // rtfType falls back to 1 when absent.
        if (!reFreshed) {
            channelId = getArguments().getString("channelId");
            rtfType = getArguments().getInt("RTFType", 1);
            selectedId = getArguments().getString("id");
        }

        // Type 2 with the scroll view visible is the state shown until a response or an error
        // arrives.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        scrollView.setVisibility(View.VISIBLE);
        programListAdapter.setRtfType(rtfType);
        programListAdapter.setFromNewRft(fromNewRft);
        // The old divider is removed before a new one is built, so repeated loadData calls do not
        // stack decorations.
        recyclerView.removeItemDecoration(divider);
        divider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(activity)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setColorResource(R.color.theme_small_bg_color)
                .setPadding(R.dimen.dimen12)
                .build();
        recyclerView.addItemDecoration(divider);
        requestList();
    }

    @Override
    public BaseAdapter2 createPresenter() {
        // Whatever is returned here is used by the base class as adapter.
        programListAdapter = new ProgramVodListAdapter(context);
        return programListAdapter;
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        recyclerView.setNoMore(false);
        requestList();
        // needSelect is raised for the reloaded first page, so its response repeats the initial
        // selection.
        needSelect = true;
    }

    @Override
    public void loadMore() {
        pageNum++;
        requestList();
    }

    /**
     * Switches the list to another channel in place: it resets to page 1, re-enables the selection
     * of the first or selectedId item, and creates the presenter if onDestroy cleared it.
     */
    public void reFresh(String channelId, int rtfType) {
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        this.channelId = channelId;
        this.rtfType = rtfType;
        programListAdapter.setRtfType(rtfType);
        pageNum = 1;
        needSelect = true;
        requestList();
        reFreshed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListState(VodProgramBeanEvent event) {
        if (event != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ((VodProgramBean) adapter.getDataList().get(i)).setSelect(false);
            }
            event.getVodProgramBean().setSelect(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * True gives a fixed 200dp empty view with a 30dp top margin and a 150dp image; false restores
     * full-height layout and the image's natural height.
     */
    public void setEmptyViewState(boolean e) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        ViewGroup.LayoutParams imgParams = emptyView.getImg().getLayoutParams();
        if (e) {
            imgParams.height = DensityUtils.dp2px(150.0F);
            layoutParams.height = DensityUtils.dp2px(200.0F);
            layoutParams.topMargin = DensityUtils.dp2px(30.0F);
        } else {
            imgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
        }
        emptyView.getImg().setLayoutParams(imgParams);
        emptyView.setLayoutParams(layoutParams);
    }

    /**
     * Sets the select flag of every item whose id matches to isPause and redraws only those rows;
     * this does nothing before the adapter exists.
     */
    public void setVideoListStatus(String id, boolean isPause) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean data = (VodProgramBean) adapter.getDataList().get(i);
                if (TextUtils.equals(data.getId(), id)) {
                    ((VodProgramBean) adapter.getDataList().get(i)).setSelect(isPause);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Requires a non-null presenter, which loadData and reFresh create; the page and channel are
     * taken from the fields at call time.
     */
    public final void requestList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setProgramId(channelId);
        presenter.requestVodProgramList(params);
    }

}
