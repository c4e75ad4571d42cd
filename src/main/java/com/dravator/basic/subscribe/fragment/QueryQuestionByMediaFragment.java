/*
 * Lists the questions posted to one media account, together with their replies, one page at a
 * time, and opens a question's detail or payment screen on tap. loadData creates the presenter,
 * reads the media id and source type from the arguments and requests page 1. The presenter answers
 * through handleQueryQuestionByMedia or handleError. pageNum is shared state: refresh resets it to
 * 1, every request sends it, and it advances only after a successful page. A nested scroll view
 * with the empty state replaces the list whenever there is nothing to show, and row players are
 * released or paused when the view goes away or is hidden.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.support.NavigationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;
import com.dravator.basic.subscribe.R;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import news.reporter.BaseAdapter2;

import org.greenrobot.eventbus.ThreadMode;

import lists.ListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.VideoPlayerManager;

/**
 * 查询所有留言和回复
 */
@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends BaseLRecyclerViewFragment implements QueryQuestionByMediaWrapper.View {

    /**
     * Created once in loadData and released in onDestroy. While it is null, loadQuestions sends
     * nothing.
     */
    public QueryQuestionByMediaWrapper.Presenter presenter;

    public ListAdapter adapter;
    public String mediaId;
    public int fromType;
    /**
     * Argument keys: FLAG carries the media id and TYPE the source type, which is forwarded to the
     * detail screen as questionFrom.
     */
    public static final String FLAG = "QueryQuestionByMediaFragment";
    public static final String TYPE = "type";

    public NestedScrollView scrollView;

    public static QueryQuestionByMediaFragment newInstance(int from, String mediaId) {
        return (QueryQuestionByMediaFragment) ARouter.getInstance()
                .build("/subscribe/fragment/QueryQuestionByMediaFragment")
                .withString(FLAG, mediaId)
                .withInt(TYPE, from).navigation();
    }

    @Override
    public void handleQueryQuestionByMedia(QueryQuestionByCodeBean result) {
        // Checked before pageNum advances, so it compares the page just loaded with the total.
        // Loading page 3 of 3 marks the list as complete.
        recyclerView.setNoMore(pageNum >= result.getPages());
        recyclerView.refreshComplete(pageSize);
        // The first argument is true only for page 1, which tells a refresh apart from a
        // load-more.
        adapter.setData(pageNum == 1, result.getList());
        pageNum++;
        if (adapter.getItemCount() > 0) {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        // Always ends the refresh or load-more indicator, whatever the failure.
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() <= 0) {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showEmptyView(msg);
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // pageNum did not advance on failure, so retrying through loadMore requests the same
            // page again.
            recyclerView.setOnNetWorkErrorListener(() -> onNetworkRetry());
        }
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadQuestions();
    }

    @Override
    public BaseAdapter2 createAdapter() {
        adapter = new ListAdapter(context);
        return adapter;
    }

    @Override
    public void loadMore() {
        loadQuestions();
    }

    @Override
    public void initRecyclerView() {
        // Looked up before the base setup. It stays null if the layout lacks this view, which is
        // why every use below is guarded.
        scrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initRecyclerView();
        recyclerView.addItemDecoration(new DividerDecoration.Builder(hostContext).setHeight(R.dimen.dp_6).setColor(Color.parseColor("#33E5E5E5")).build());
    }

    public final void loadQuestions() {
        if (presenter != null) {
            QueryQuestionByMediaParams params = new QueryQuestionByMediaParams();
            params.mediaId = mediaId;
            params.pageNum = pageNum;
            // Asks for replies to be included with each question.
            params.hasChild = 1;
            presenter.queryQuestionByMedia(params);
        }
    }

    public int selectedIndex = -1;

    @Override
    public void loadData() {
        // Reuses an existing presenter, so a repeated loadData does not create a second one.
        if (presenter == null) {
            presenter = new QueryQuestionByMediaPresenter(context, this);
            presenter.start();
        }

        if (adapter != null) {
            adapter.setItemType(111);
        }

        // Without arguments there is no media id to query, so the error view is shown instead of
        // loading.
        if (getArguments() != null) {
            mediaId = getArguments().getString(FLAG);
            fromType = getArguments().getInt(TYPE);
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showLoading();
            loadQuestions();
        } else {
            showErrorView();
        }

        if (scrollView != null) {
            // Tapping the empty area retries through onRetryClick.
            scrollView.setOnClickListener(this::onRetryClick);
        }
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    private void onItemChildClick(BaseAdapter2 adapter, View view, int position) {
        // Three child views are handled: the status label opens the question, and the two players
        // play the question's file or the first reply's file.
        SubscribeQABean bean = (SubscribeQABean) adapter.getData().get(position);
        if (view.getId() == R.id.qa_status) {
            // A priced question from a different site than the current app's goes to that site's
            // payment screen instead of the detail screen.
            if (bean.getPrice() > 0 && !TextUtils.equals(bean.getSiteId(), AppThemeInstance.getInstance().getSiteId())) {
                Bundle args = new Bundle();
                args.putString("otherSite", bean.getSiteId());
                NavigationHelper.navigate("/news/OherSitePayActivity", args);
            } else {
                Bundle args = new Bundle();
                args.putString("id", bean.getId());
                args.putString("mediaId", bean.getMediaId());
                args.putInt("media_position", position);
                args.putInt("questionFrom", fromType);
                NavigationHelper.navigate("/subscribe/QuestionDetailActivity", args);
                // Only an AddIntegralEvent is posted here, whereas a whole-row tap in itemClick
                // also posts an AddCountEvent.
                EventBus.getDefault().post(new AddIntegralEvent("", 0, 10));
            }
        } else if (view.getId() == R.id.rpv_question) {
            XYRecordPlayer player = (XYRecordPlayer) view;
            player.setUp(bean.getFileUrl(), false, "");
            player.startPlayLogic();
        } else if (view.getId() == R.id.rpv_replay) {
            XYRecordPlayer player = (XYRecordPlayer) view;
            // Plays the first entry of the question's child list, so the row is expected to carry
            // at least one reply.
            SubscribeQAChildBean subscribeQAChildBean = bean.getList().get(0);
            player.setUp(subscribeQAChildBean.getFileUrl(), false, "");
            player.startPlayLogic();
        }
    }

    private void onRetryClick(View view) {
        showLoading();
        // With no media id, the loading state is shown but no request is made.
        if (!TextUtils.isEmpty(mediaId)) {
            onRefresh();
        }
    }

    private void onNetworkRetry() {
        loadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseCount(QuestionPraiseEvent event) {
        // Both the position and the question id must still match, since the list may have changed
        // after the event was sent. Only that row is redrawn.
        if (event.position < adapter.getData().size()) {
            SubscribeQABean subscribeQABean = ((SubscribeQABean) adapter.getData().get(event.position));
            if (TextUtils.equals(subscribeQABean.getId(), event.questionId)) {
                subscribeQABean.setPraiseCount(event.count);
                subscribeQABean.setIsPraise(event.praiseState);
                adapter.notifyItemChanged(event.position);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(QueryQuestionByMediaWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object item, View childView) {
        // Stops all playback before leaving, then follows the same payment-or-detail rule as the
        // status label.
        VideoPlayerManager.releaseAll();
        SubscribeQABean bean = (SubscribeQABean) item;
        if (bean.getPrice() > 0 && !TextUtils.equals(bean.getSiteId(), AppThemeInstance.getInstance().getSiteId())) {
            Bundle args = new Bundle();
            args.putString("otherSite", bean.getSiteId());
            NavigationHelper.navigate("/news/OherSitePayActivity", args);
        } else {
            Bundle args = new Bundle();
            args.putString("id", bean.getId());
            args.putString("mediaId", bean.getMediaId());
            args.putInt("media_position", position);
            args.putInt("questionFrom", fromType);
            NavigationHelper.navigate("/subscribe/QuestionDetailActivity", args);
            // Posts an AddCountEvent for the opened question in addition to the integral event.
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 10));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players live in list rows, so they are released together with the view.
        VideoPlayerManager.releaseAll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses playback as soon as the fragment is no longer visible to the user.
        if (!this.getUserVisibleHint()) {
            VideoPlayerManager.pause();
        }
    }
}
