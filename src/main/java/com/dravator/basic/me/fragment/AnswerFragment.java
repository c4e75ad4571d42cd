/*
 * Shows a paged list of answer items through AnswerAdapter, fed by an AnswerPresenter that calls
 * back into handleRefreshList and handleLoadMoreList. initViews creates the presenter and issues
 * the first refresh; pull and scroll gestures map to refresh and loadMore, and a tap on the empty
 * layout retries. Tapping an item's player child plays its recording, while tapping the item
 * itself stops all video and opens the question detail screen. onDestroyView tears down the
 * presenter and video playback.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.dao.presenter.subscribe.AnswerPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AnswerWrapper;
import com.dravator.basic.me.R;

import app.me.adapter.AnswerAdapter;
import app.support.NavigationHelper;

import news.reporter.BaseAdapter2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

import ui.VideoPlayerManager;

import java.util.ArrayList;

@Route(path = "/me/activity/AnswerFragment")
public class AnswerFragment extends BaseLRecyclerViewFragment implements AnswerWrapper.View {
    /**
     * Created in initViews and set to null in onDestroyView, so every presenter call must happen
     * between those two points.
     */
    public AnswerPresenter presenter;

    @Override
    public void loadData() {

    }

    @Override
    public BaseAdapter2 createAdapter() {
        return new AnswerAdapter(getActivity());
    }

    @Override
    public void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        presenter = new AnswerPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(v -> onEmptyLayoutClick(v));
        // Error type 2 is set before each request, here and in the retry handler; the list
        // callbacks later switch it to 9 or 4.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
        // Only a click on the rpv_title child plays audio; other child clicks reach
        // playAnswerRecord and are ignored there.
        adapter.setOnItemChildClickListener((adapter, view, position) -> playAnswerRecord(adapter, view, position));
        recyclerView.removeItemDecoration(itemDecoration);
    }

    private void playAnswerRecord(BaseAdapter2 adapter, View view, int position) {
        // The bean is read from the fragment's adapter field by the clicked position, not from the
        // lambda's adapter parameter.
        AnswerBean bean = (AnswerBean) this.adapter.getData().get(position);
        if (view.getId() == R.id.rpv_title) {
            XYRecordPlayer player = (XYRecordPlayer) view;
            player.setUp(bean.getFileUrl(), false, "");
            player.startPlayLogic();
        }
    }

    private void onEmptyLayoutClick(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        super.handleError(code, message);

    }

    @Override
    public void handleRefreshList(ArrayList<AnswerBean> result) {
        adapter.setList(true, result);
        recyclerView.refreshComplete(result.size());
        // An empty first page sets error type 9. Otherwise type 4 is set and paging stops when
        // fewer than pageSize items arrive; for example, pageSize 10 with 7 results marks no more.
        if (result.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (result.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<AnswerBean> result) {
        adapter.setList(false, result);
        recyclerView.refreshComplete(result.size());
        // A short page ends paging. An empty load-more page has size 0 and so also stops further
        // loading.
        if (result.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void itemClick(int position, Object obj, View view) {
        // Stops any playing video before leaving for the detail screen, which receives the id, the
        // mediaId and a questionFrom of 2.
        VideoPlayerManager.releaseAllVideos();
        AnswerBean bean = (AnswerBean) obj;
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        bundle.putString("mediaId",bean.getMediaId());
        bundle.putInt("questionFrom", 2);
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
        NavigationHelper.navigate("/subscribe/QuestionDetailActivity", bundle);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        VideoPlayerManager.releaseAllVideos();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void setPresenter(AnswerWrapper.Presenter presenter) {
        this.presenter = (AnswerPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
