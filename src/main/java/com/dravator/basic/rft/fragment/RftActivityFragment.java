/*
 * Shows a bottom-anchored dialog that lists a channel's activities, loaded page by page through
 * RftActivityListPresenter, which answers through handleActivityResult or handleError.
 * onActivityCreated styles the window, reads the arguments set by newInstance, builds the list and
 * asks for page 1. Pull-to-refresh, load-more and a tap on the empty view all lead to requestData,
 * which fills one shared RftActivityParams from the fields. Results drop ended activities, resize
 * the dialog to the number left and update the adapter and the empty view. Tapping an item opens
 * its detail, posts an AddCountEvent and closes the dialog.
 */
package com.dravator.basic.rft.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.RftActivityListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftActivityWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import adapter.RftActivityAdapter;

import java.util.ArrayList;
import java.util.List;

import app.support.DateUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public class RftActivityFragment extends DialogFragment implements RftActivityWrapper.View {

    @BindView(R2.id.tv_chart_cancel)
    public TextView mTvCancel;
    @BindView(R2.id.lr_activity)
    public LRecyclerView lRecyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyLayout;

    public Unbinder unbinder;
    public RftActivityListPresenter presenter;

    /**
     * Page most recently asked for by refresh or load-more. handleActivityResult uses pageNum == 1
     * to decide whether the adapter replaces or appends, and compares it with the page count.
     */
    public int pageNum;
    public int pageSize = 20;
    public RftActivityParams params;
    /**
     * Timestamp sent with every page request. Only the first load, refresh and the empty-view
     * retry reset it, so later pages of one list carry the same time as its first page.
     */
    public long requestTime;
    public RftActivityAdapter adapter;
    /**
     * Window attributes are kept so handleActivityResult can change the dialog height after data
     * arrives.
     */
    public WindowManager.LayoutParams layoutParams;
    public int type;
    public String channelId;
    public int imgId;
    public Window window;

    /**
     * Packs the three values into the arguments bundle that onActivityCreated reads back. A
     * fragment built with the plain constructor keeps channelId null and type and imgId zero.
     */
    public static RftActivityFragment newInstance(String channelId, int type, int imgId) {
        RftActivityFragment fragment = new RftActivityFragment();
        Bundle arguments = new Bundle();
        arguments.putString("channelId", channelId);
        arguments.putInt("type", type);
        arguments.putInt("imgId", imgId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_activity_chart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this callback, so the window can be styled here. The starting
        // height is half the screen until a result adjusts it.
        window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialogWindowAnim);
        layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeight(getContext()) / 2;
        window.setAttributes(layoutParams);
        // Arguments must be read before requestData, because the request copies type and
        // channelId.
        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
            type = getArguments().getInt("type");
            imgId = getArguments().getInt("imgId");
        }
        // A presenter handed in earlier through setPresenter is kept, not replaced.
        if (presenter == null) {
            presenter = new RftActivityListPresenter(getContext(), this);
        }
        initRecyclerView();
        requestTime = System.currentTimeMillis();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        pageNum = 1;
        requestData(1);
    }

    @Override
    public void setPresenter(RftActivityWrapper.Presenter presenter) {
        this.presenter = (RftActivityListPresenter) presenter;
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        if (null != result) {
            List<RftActivityListResult> list = new ArrayList<>();
            if (!result.getList().isEmpty()) {
                for (int i = 0; i < result.getList().size(); i++) {
                    RftActivityListResult item = result.getList().get(i);
                    // only keep activities that have not ended yet
                    if (System.currentTimeMillis() < DateUtils.toTimeMillis(item.getActivityEndTime())) {
                        list.add(item);
                    }
                }
            }
            // One to three live items shrink the dialog to a third of the screen, while none or
            // more than three use half. On a 1920-pixel screen, two items give 640 and five give
            // 960.
            if (list.size() <= 3 && list.size() != 0) {
                layoutParams.height = ScreenUtils.getScreenHeight(getContext()) / 3;
            }else {
                layoutParams.height = ScreenUtils.getScreenHeight(getContext()) / 2;
            }
            window.setAttributes(layoutParams);
            adapter.setData(pageNum == 1, list);
            lRecyclerView.refreshComplete(pageSize);
            // There are no more pages once the current page reaches the page count, for example
            // page 3 of 3.
            lRecyclerView.setNoMore(pageNum >= result.getPages());
            // Checks the adapter's total rather than this page alone, so an empty later page
            // leaves earlier items on screen.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            // A null result shows the same empty state as an empty list.
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String message) {
        // A toast is shown, the pending refresh or load-more ends, and a failed later page is
        // asked for again on the next load-more.
        ToastHelper.show(message);
        if (pageNum > 1) {
            pageNum--;
        }
        lRecyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    private void loadNextPage() {
        // The field is advanced before the request, so the result handler sees the new page and
        // appends to the list.
        int nextPage = ++pageNum;
        requestData(nextPage);
    }

    /**
     * Setting pageNum to 1 makes the result replace the adapter contents, and the new requestTime
     * starts a fresh timeline.
     */
    private void refresh() {
        requestTime = System.currentTimeMillis();
        pageNum = 1;
        requestData(pageNum);
    }


    /**
     * The parameter shadows the field, so this method never changes pageNum itself. The params
     * object is reused, and every field is overwritten on each call.
     */
    public final void requestData(int pageNum) {
        if (params == null) {
            params = new RftActivityParams();
        }
        params.setType(type);
        params.setChannelId(channelId);
        params.setPageNum(pageNum);
        params.setCurrentTimeMillis(requestTime);
        params.setPageSize(pageSize);
        presenter.requestActivityResult(params);
    }

    public final void initRecyclerView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (adapter == null) {
            adapter = new RftActivityAdapter(getContext());
        }

        // The adapter is wrapped so LRecyclerView can add its refresh header and load-more footer.
        LRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

        lRecyclerView.setRefreshProgressStyle(23);
        lRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lRecyclerView.setLoadingMoreProgressStyle(23);
        // The three hints are for loading, end of list and network error.
        lRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        lRecyclerView.setOnLoadMoreListener(this::loadNextPage);
        lRecyclerView.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener((position, item, view) -> onItemClick(position, item, view));
    }

    @OnClick({R2.id.tv_chart_cancel, R2.id.empty_view})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_chart_cancel) {
            dismiss();
        } else if (id == R.id.empty_view) {
            // A retry from the empty view repeats the first load: a fresh timestamp, the loading
            // state and page 1.
            requestTime = System.currentTimeMillis();
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNum = 1;
            requestData(1);
        }
    }

    private void onItemClick(int position, Object data, View view) {
        if (data instanceof RftActivityListResult) {
            RftActivityListResult rftActivityListResult = (RftActivityListResult) data;
            // Passes the activity id and type to the "/news/voteDetail" path and calls
            // navigation().
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", rftActivityListResult.getActivityId())
                    .withInt("contentType", rftActivityListResult.getActivityType())
                    .navigation();
            // Types 1, 2 and 3 post an AddCountEvent with 8, 9 and 10. Other types post nothing,
            // but the detail still opens and the dialog still closes.
            if (1 == rftActivityListResult.getActivityType()) {
                EventBus.getDefault().post(new AddCountEvent(rftActivityListResult.getActivityId(), 8, 0));
            } else if (2 == rftActivityListResult.getActivityType()) {
                EventBus.getDefault().post(new AddCountEvent(rftActivityListResult.getActivityId(), 9, 0));
            } else if (3 == rftActivityListResult.getActivityType()) {
                EventBus.getDefault().post(new AddCountEvent(rftActivityListResult.getActivityId(), 10, 0));
            }
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cleared after destroy, so a later pass skips it.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, because the view they point to
        // is gone.
        unbinder.unbind();
    }
}
