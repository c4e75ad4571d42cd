/*
 * Shows a horizontal row of on-demand programs for one channel and, below it, a paged list of
 * snippets for the chosen program. initData registers with EventBus.getDefault(), makes a presenter if none was
 * set, reads the arguments and requests page 1 of programs. On the first program page,
 * selectProgramById picks a program from vodId, which sets vodId and programId and refreshes the
 * snippet list. Clicks in either list go through updateSelection. The fromProgramList flag records
 * which list holds the current selection, and setVideoListStatus uses it to update the same list
 * from outside.
 */
package app.rft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftProgramVodListHorBinding;
import com.dravator.basic.rft.widget.CustomHorizontalFooter;

import ralreno.HorizontalDividerDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import rftadapter.VodProgramAdapter;
import adapters.VodSnippetAdapter;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import app.permission.BaseListFragment;

/**
 * newInstance navigates to this same path, so the two must stay equal.
 */
@Route(path = "/rft/RftProgramVodListHorFragment")
public class RftProgramVodListFragment2 extends BaseListFragment<FragmentRftProgramVodListHorBinding> implements RftProgramVodListWrapper.View {

    public String channelId;
    public String vodId;
    public String programId;
    public int rtfType;
    public RftProgramVodListWrapper.Presenter presenter;
    public VodProgramAdapter programAdapter;
    /**
     * Page counter for the program row only; the snippet list uses the base class's pageNum.
     */
    public int programPageNum = 1;
    /**
     * True when the latest selection came from the program row. It decides whether updateSelection
     * stores new ids and which adapter setVideoListStatus changes.
     */
    public boolean fromProgramList = true;
    /**
     * Index in programAdapter of the last program picked from the row; a snippet click uses it to
     * clear that program's flag.
     */
    public int selectedPosition = 0;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The base-class list holds the snippets; the program row has its own adapter made in
        // initWidget.
        return new VodSnippetAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void handleError(boolean isStatusError, String request, int code, String message) {
        // Errors are routed by the name of the failed logic class. A first-page program-list
        // failure shows the empty state, and a snippet refresh failure hides the snippet title and
        // passes an empty list; a failed later page of either list is asked for again next time.
        if (TextUtils.equals(request, RequestVodProgramListLogic.class.getName())) {
            viewBinding.refreshLayoutWhole.refreshComplete();
            if (programPageNum > 1) {
                programPageNum--;
            } else {
                emptyLoad.showEmpty();
            }
        } else if (TextUtils.equals(request, RequestVodProgramSnippetListLogic.class.getName())) {
            if (isRefresh) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            } else {
                pageNum--;
            }
            finishRefreshLayout();
        }
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        emptyLoad.showContent();
        viewBinding.refreshLayoutWhole.refreshComplete();
        List<VodProgramBean> list = result.getList();

        if (list == null || list.isEmpty()) {
            // Only the first page resets the row; an empty later page leaves the loaded programs
            // in place.
            if (programPageNum == 1) {
                programAdapter.setList(new ArrayList<>());
                if (programAdapter.getItemCount() == 0) {
                    emptyLoad.showEmpty();
                }
            }
        } else {
            if (programPageNum == 1) {
                programAdapter.setList(list);
                // Auto-selection runs only for page 1, so paging the row never moves the
                // selection.
                selectProgramById(list);
            } else {
                programAdapter.addData(list);
            }
        }
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult result) {
        List<VodProgramBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            // An empty refresh hides the snippet header, while an empty load-more only calls
            // noMoreData(true).
            if (isRefresh) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            } else {
                noMoreData(true);
            }
        } else {
            viewBinding.tvTitleSnippet.setVisibility(View.VISIBLE);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }
        // Runs on every branch, so the refresh or load indicator always finishes.
        finishRefreshLayout();
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setPresenter may already have supplied one; a new presenter is built only when none was
        // set.
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        channelId = getArguments().getString("channelId");
        vodId = getArguments().getString("id");
        // RTFType defaults to 1. Only the value 2 makes updateSelection post count code 26; every
        // other value posts 27.
        rtfType = getArguments().getInt("RTFType", 1);
        emptyLoad.showLoading();
        requestProgramList();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        viewBinding.refreshLayoutWhole.setFooterView(new CustomHorizontalFooter(context));
        // Each time onLoadingMore() fires on the outer layout, the program counter goes up before the request,
        // so the request asks for the next page.
        viewBinding.refreshLayoutWhole.setOnRefreshListener(new me.dkzwm.widget.srl.RefreshingListenerAdapter() {
            @Override
            public void onLoadingMore() {
                // next page of the horizontal program list
                programPageNum++;
                requestProgramList();
            }
        });
        programAdapter = new VodProgramAdapter(R.layout.layout_rft_program_vod_list_recy);
        programAdapter.setOnItemClickListener(this::onProgramClick);
        viewBinding.programRecyclerview.setAdapter(programAdapter);
        viewBinding.programRecyclerview.addItemDecoration(new HorizontalDividerDecoration(context));
    }

    private void onProgramClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The flag is set first so updateSelection stores the clicked program's vodId and
        // programId. The refresh that follows then requests snippets for that program.
        fromProgramList = true;
        updateSelection(adapter, position);
        viewBinding.refreshLayout.resetNoMoreData();
        onRefresh(viewBinding.refreshLayout);
    }

    public final void selectProgramById(List<VodProgramBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // An empty vodId selects the first program. Otherwise the program whose id matches vodId
        // is chosen and the event carries true. With no match, nothing is selected and no snippets
        // are requested; for example, vodId "42" against ids ["17","42"] selects index 1.
        if (StringUtils.isEqual(vodId, "")) {
            VodProgramBean bean = list.get(0);
            if (bean != null) {
                selectProgram(bean);
                EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
            }
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            VodProgramBean bean = list.get(i);
            if (bean != null && StringUtils.isEqual(vodId, bean.getId())) {
                EventBus.getDefault().post(new ChangeVodProgramEvent(bean, true));
                selectedPosition = i;
                selectProgram(bean);
                break;
            }
        }
    }

    /**
     * The program row is requested with channelId sent as the programId parameter.
     */
    public final void requestProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(programPageNum);
        params.setPageSize(pageSize);
        params.setProgramId(channelId);
        presenter.requestVodProgramList(params);
    }

    /**
     * Snippets are keyed by the current vodId as pid plus programId, paged by the base-class
     * pageNum.
     */
    public final void requestSnippetList() {
        VodSnippetListParams params = new VodSnippetListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPid(vodId);
        params.setProgramId(programId);
        presenter.requestVodProgramSnippetList(params);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // A snippet click keeps vodId and programId and instead clears the highlighted program in
        // the row.
        fromProgramList = false;
        updateSelection(adapter, position);
    }

    /**
     * Walks every item of the given adapter. The clicked item toggles its flag and all the others
     * are cleared. A count event is posted only when the item becomes selected, but
     * ChangeVodProgramEvent is posted either way. For example, with rtfType 2, selecting an item
     * posts AddCountEvent(id, 26, 0).
     */
    public final void updateSelection(BaseQuickAdapter<?, ?> adapter, int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VodProgramBean item = (VodProgramBean) adapter.getItem(i);
            if (position == i) {
                if (fromProgramList) {
                    vodId = item.getId();
                    programId = item.getProgramId();
                    selectedPosition = i;
                } else {
                    // selectedPosition points into programAdapter, not the clicked adapter, so the
                    // program row loses its highlight when a snippet is chosen.
                    programAdapter.getItem(selectedPosition).setSelect(false);
                    programAdapter.notifyItemChanged(selectedPosition, 1);
                }
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                    if (2 == rtfType) {
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 26, 0));
                    } else {
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 27, 0));
                    }
                }
                EventBus.getDefault().post(new ChangeVodProgramEvent(item));
            } else {
                item.setSelect(false);
            }
        }
        // Many items may have changed flags, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The super call runs first, so the request reads whatever page state the base class has
        // just set.
        requestSnippetList();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Same order as onLoadMore: the base-class refresh handling runs before the snippet
        // request.
        requestSnippetList();
    }

    public final void selectProgram(VodProgramBean bean) {
        bean.setSelect(true);
        vodId = bean.getId();
        programId = bean.getProgramId();
        // The ids are assigned before the refresh because requestSnippetList reads them.
        onRefresh(viewBinding.refreshLayout);
    }

    public static RftProgramVodListFragment2 newInstance(String channelId, String id, int rtfType) {
        // The argument keys must match the ones initData reads: channelId, id and RTFType.
        return (RftProgramVodListFragment2) ARouter.getInstance().build("/rft/RftProgramVodListHorFragment").withString("channelId", channelId).withString("id", id)
                .withInt("RTFType", rtfType).navigation();
    }

    public void setVideoListStatus(String id, boolean isSelect) {
        // Applies the change to whichever list holds the current selection.
        if (fromProgramList) {
            updateItemSelect(programAdapter, id, isSelect);
        } else {
            updateItemSelect(adapter, id, isSelect);
        }
    }

    public final void updateItemSelect(BaseQuickAdapter adapter, String id, boolean isSelect) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean item = (VodProgramBean) adapter.getItem(i);
                // Every item with a matching id is updated and notified with payload 1, not just
                // the first.
                if (TextUtils.equals(item.getId(), id)) {
                    item.setSelect(isSelect);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }
}
