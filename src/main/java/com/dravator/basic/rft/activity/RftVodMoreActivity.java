/*
 * Shows a paged two-column grid of programs for one category or channel and opens a live or
 * on-demand detail screen when an item is tapped. initView2 reads the extras, builds the toolbar
 * and the list, then requests page 1. requestData picks the request type by whether a categoryId
 * was given, and handleChoiceListResult applies each page of results. Refresh and retry reload
 * page 1; load-more asks for the page after pageNum, and the reply then sets pageNum to the page it
 * reports. Tapping an item navigates by route and hands an AddCountEvent to EventBus.getDefault().post.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.rtf.VodMoreListPresenter;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;
import com.dravator.basic.rft.R;

import ralreno.RecyclerSpacingDecoration;

import app.support.NavigationHelper;

import rftadapter.ProgramListAdapter;

import java.util.List;

import lj.AppFlavorConfig;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import floatwindow.FloatWindowManager;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/RftVodMoreActivity")
public class RftVodMoreActivity extends BaseActivity<VodMoreListPresenter> implements VodMoreListWrapper.View {
    @BindView(11573)
    public ImageButton left_btn;

    @BindView(12328)
    public TextView title_tv;

    @BindView(11041)
    public EmptyLayout emptyLayout;

    @BindView(11959)
    public LRecyclerView recyclerView;

    /**
     * The LRecyclerView displays a LRecyclerViewAdapter built around programAdapter, while data updates and item
     * clicks go through programAdapter itself.
     */
    public LRecyclerViewAdapter lRecyclerAdapter;
    public ProgramListAdapter programAdapter;

    /**
     * Created in requestData on first use, or replaced whenever setPresenter is called.
     */
    public VodMoreListWrapper.Presenter vodMorePresenter;

    public String channelId;
    /**
     * Read from the RTFType extra with a default of 1; it is sent with every request and passed on
     * to the detail screens.
     */
    public int rtfType;
    public String title;
    public String categoryId;

    @Override
    public void initView2() {

        // Any showing float window is closed before this screen is set up.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.close();
        }
        // Every request asks for 20 items, and handleChoiceListResult also passes this value to
        // recyclerView.refreshComplete.
        pageSize = 20;
        rtfType = getIntent().getIntExtra("RTFType", 1);
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        channelId = getIntent().getStringExtra("channelId");

        initToolbar();
        initRecyclerView();
        // Error type 2 is set before the first request and again on retry, so the same state
        // appears whenever a fresh load starts.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestData(1);
        emptyLayout.setOnLayoutClickListener(this::onRetry);
    }

    /**
     * A non-empty categoryId sends VodMoreListParams through requestChoiceList. Otherwise
     * ChoiceListParams carrying channelId go through requestVodNoCategoryList, so channelId is
     * ignored whenever a category is given. Both requests carry the same page number, pageSize and
     * rtfType.
     */
    public final void requestData(int pageNum) {
        if (vodMorePresenter == null) {
            vodMorePresenter = new VodMoreListPresenter(context, this);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            VodMoreListParams params = new VodMoreListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            params.setType(rtfType);
            params.setCategoryId(categoryId);
            vodMorePresenter.requestChoiceList(params);
        } else {
            ChoiceListParams listParams = new ChoiceListParams();
            listParams.setPageNum(pageNum);
            listParams.setPageSize(pageSize);
            listParams.setType(rtfType);
            listParams.setChannelId(channelId);

            vodMorePresenter.requestVodNoCategoryList(listParams);
        }
    }

    public final void initRecyclerView() {
        // Declared as a LinearLayoutManager but built as a two-column GridLayoutManager, which
        // extends it, so setOrientation makes the grid scroll vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerSpacingDecoration(SizeUtils.dp2px(5f), SizeUtils.dp2px(12f)));
        programAdapter = new ProgramListAdapter(context);
        lRecyclerAdapter = new LRecyclerViewAdapter(programAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        programAdapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vod_more;
    }

    @Override
    public void setPresenter(VodMoreListWrapper.Presenter presenter) {
        this.vodMorePresenter = presenter;
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult res) {
        recyclerView.refreshComplete(pageSize);
        List<ProgramBean> rows = res.getList();
        // pageNum takes the page the reply reports rather than the page requested, and the next
        // load-more increments from this value.
        pageNum = res.getPageNum();
        // The first argument is true only for page 1, which is what the first load, a refresh and
        // a retry all request.
        programAdapter.updateData(pageNum == 1, rows);
        // Example: with getPages() of 3, replies for pages 1 and 2 leave load-more enabled, and
        // the reply for page 3 turns it off.
        recyclerView.setNoMore(pageNum >= res.getPages());

        // The count is taken after the update, so type 4 shows whenever any item exists and type 9
        // only when the whole list is empty.
        if (programAdapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String requestTag, int stateCode, String errorInfo) {
        ToastHelper.show(errorInfo);
        recyclerView.refreshComplete(pageSize);
        if (programAdapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onRetry(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestData(1);
    }


    private void onItemClick(int position, Object item, View view) {
        ProgramBean bean = (ProgramBean) item;
        // Live items open the live detail route with only channel, room and chat data. All other
        // items open the on-demand detail path that AppFlavorConfig gives for rtfType, with the
        // program id, cover, name and share URL added.
        if (1 == bean.getIsLiving()) { //正在直播
            Bundle bundle = new Bundle();
            bundle.putString("channelId", bean.getChannelId());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            NavigationHelper.navigate("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", bean.getChannelId());
            bundle.putString("programId", bean.getId());
            bundle.putString("programCover", bean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", bean.getProgramName());
            bundle.putString("share_url", bean.getShareUrl());
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            NavigationHelper.navigate(AppFlavorConfig.getVodDetailPath(rtfType), bundle);
        }
        // The event always carries the program id and 0; its middle value is 26 when rtfType is 2
        // and 27 for any other type.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
        }

    }

    private void onRefresh() {
        requestData(1);
    }

    private void onLoadMore() {
        // Asks for the page after pageNum; only a successful reply moves pageNum to the page it
        // reports, so a failed page is asked for again.
        requestData(pageNum + 1);
    }

    public final void initToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        // A missing or empty title extra falls back to the rft_choice_channel string.
        if (TextUtils.isEmpty(title)) {
            title_tv.setText(getText(R.string.rft_choice_channel));
        } else {
            title_tv.setText(title);
        }
    }
}
