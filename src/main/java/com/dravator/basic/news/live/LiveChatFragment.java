/*
 * Shows a live room's comment list and keeps it current. On first load it reads the live id, JSON
 * path, shield flag and page type from the arguments and asks the presenter for comments, either
 * as a static JSON page or from the API. The presenter answers through handleCommentList or
 * handleError, which fill the adapter and switch between the list and the status view.
 * Pull-to-refresh fetches older pages through nextJsonUrl. While the view exists, EventBus
 * messages append live chat, gift and activity entries at the end, and refresh events reload page
 * one.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CommentSuccessEvent;
import com.dravator.basic.dao.model.events.LiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.LiveChatRefreshEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.ActivityInfoBean;
import com.dravator.basic.dao.model.response.live.GiftRecordEntity;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.news.LiveGetCommontPresenter;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import news.reporter.BaseAdapter2;
import news.reporter.LiveCommentListAdapter;

import org.greenrobot.eventbus.ThreadMode;

import app.support.DateUtils;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * 聊天
 */
@Route(path = "/news/LiveChatFragment")
public class LiveChatFragment extends BaseLRecyclerViewFragment implements LiveGetCommentWrapper.View {

    /**
     * Holds the status view. It is shown when there is nothing to list or on error, and hidden
     * whenever the list has items.
     */
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    public LiveGetCommentWrapper.Presenter presenter;
    /**
     * version is the version of the last JSON first page and decides in handleCommentList whether
     * page one is rebuilt in order or reversed. nextJsonUrl is the next JSON page link saved from
     * each JSON response and used by onRefresh.
     */
    public String version, liveId, jsonPath, nextJsonUrl;
    /**
     * An isShield of 1 turns off all comment loading and live messages. pageType is passed through
     * on every request.
     */
    public int isShield, pageType;
    /**
     * Set by the first loadData, so later calls caused by visibility or lifecycle changes do
     * nothing.
     */
    public boolean loaded;
    /**
     * One params object is reused by every request, so values set for an API request stay in it
     * after a JSON request, and the reverse.
     */
    public LiveCommentListParams commentParams;

    @Override
    public int getContentView() {
        return R.layout.fragment_base_list_l;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void noOpHook() {

    }

    @Override
    public void itemClick(int position, Object t, View view) {

    }

    @Override
    public void loadData() {
        // Runs only once per fragment instance, because loaded is never set back to false.
        if (loaded) return;
        loaded = true;
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
        statusView.setErrorType(EmptyLayout.NETWORK_LOADING);
        nestedScrollView.setVisibility(View.VISIBLE);
        if (presenter == null) {
            presenter = new LiveGetCommontPresenter(context, this);
        }
        // The arguments must be present. getInt gives 0 for a missing isShield or pageType, so
        // comments load by default.
        liveId = getArguments().getString("liveId");
        jsonPath = getArguments().getString("jsonPath");
        isShield = getArguments().getInt("isShield");  //1 屏蔽评论
        pageType = getArguments().getInt("pageType");
        // Older comments come through pull-to-refresh, not load-more, so the bottom loader is
        // turned off.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLoadMoreEnabled(false);
        commentParams = new LiveCommentListParams();
        // When comments are shielded, no request is made and the shielded status stays on screen.
        if (isShield == 1) {
            //屏蔽评论
            statusView.setErrorType(19);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            requestComments(jsonPath);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads older pages. handleCommentList already moves pageNum to the next
        // page; on an empty list it restarts at page 1. When nextJsonUrl is empty,
        // requestComments falls back to the API parameters.
        if (adapter.getItemCount() == 0) pageNum = 1;
        requestComments(nextJsonUrl);
    }

    /**
     * Does nothing until loadData has created commentParams, and nothing once presenter is gone,
     * so calls after onDestroy are dropped. An empty URL selects an API request keyed by liveId,
     * pageSize and version; a non-empty one asks for that JSON file instead. pageNum and pageType
     * are set in both cases.
     */
    public final void requestComments(String requestUrl) {
        if (commentParams == null || presenter == null) {
            return;
        }
        if (TextUtils.isEmpty(requestUrl)) {
            commentParams.setLiveId(liveId);
            commentParams.setPageSize(pageSize);
            commentParams.setVersion(version);
            commentParams.setRequestJson(false);
        } else {
            commentParams.setRequestJson(true);
            commentParams.setJsonPath(requestUrl);
        }
        commentParams.setPageNum(pageNum);
        commentParams.setPageType(pageType);
        presenter.requestCommentList(commentParams);
    }

    @Override
    public BaseAdapter2 createAdapter() {
        return new LiveCommentListAdapter(context);
    }

    /**
     * Moves the response into the adapter. It branches on whether the request was for JSON, where
     * items come from getData, or for the API, where items are in getList.
     */
    @Override
    public void handleCommentList(LiveCommentListResult result) {
        statusView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
        recyclerView.refreshComplete(pageSize);
        // pageNum follows the page the server reports, and is moved one past it at the end of this
        // method.
        pageNum = result.getPageNum();
        if (commentParams.isRequestJson()) {
            result.setList(result.getData());
            // Saved even when empty. An empty link makes the next onRefresh issue an API request.
            nextJsonUrl = result.getNextJsonUrl();
            if (result.getList() != null && result.getList().size() > 0) {
                if (pageNum == 1) {     //第一页数据无论是否有新版本都应该刷新
                    // Page one is rebuilt in order when no version is known or the version
                    // changed. With the same version, each item is inserted at index 0, so A, B, C
                    // shows as C, B, A. Either way the list scrolls to its end and pull-to-refresh
                    // follows hasNext.
                    if (TextUtils.isEmpty(version) || !version.equals(result.getVersion())) {
                        adapter.clearItems();
                        for (LiveCommentBean liveCommentBean : result.getList()) {
                            adapter.appendItem(liveCommentBean);
                        }
                        recyclerView.scrollToPosition(adapter.getItemCount());
                        recyclerView.setPullRefreshEnabled(result.getHasNext());
                    } else {
                        //old data
                        adapter.clearItems();
                        for (LiveCommentBean liveCommentBean : result.getList()) {
                            adapter.insertItem(0, liveCommentBean);
                        }
                        recyclerView.scrollToPosition(result.getList().size());
                        recyclerView.setPullRefreshEnabled(result.getHasNext());
                    }
                    version = result.getVersion();
                } else {
                    //load more
                    int oldCount = adapter.getItemCount();
                    for (LiveCommentBean liveCommentBean : result.getList()) {
                        if (!adapter.getDataList().contains(liveCommentBean)) {
                            adapter.appendItem(liveCommentBean);
                        }
                    }
                    recyclerView.setPullRefreshEnabled(result.getHasNext());
                    int newCount = adapter.getItemCount() - oldCount;
                    // The scroll target is the adapter count minus the old count plus one. With 20
                    // old and 20 new items the count is 40, 21 < 40 holds, and the target is 40 −
                    // 20 + 1 = 21.
                    if (newCount + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - oldCount + 1);
                    }
                }
            } else {
                // An empty JSON page keeps any existing list. With nothing listed, the no-comment
                // message appears.
                if (adapter.getItemCount() > 0) {
                    recyclerView.refreshComplete(0);
                } else {
                    //                no conent
                    statusView.setErrorMessage(10, getString(R.string.string_no_comment));
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // API page one is rebuilt. Pull-to-refresh is enabled while the shown count is below
            // the reported total, for example 20 items against a total of 30.
            if (pageNum == 1) {     //第一页数据无论是否有新版本都应该刷新
                adapter.clearItems();
                for (LiveCommentBean liveCommentBean : result.getList()) {
                    adapter.appendItem(liveCommentBean);
                }
                recyclerView.scrollToPosition(adapter.getItemCount());
                recyclerView.setPullRefreshEnabled(adapter.getItemCount() < result.getTotal());
            } else {
                if (result.getList() != null && result.getList().size() > 0) {
                    //load more
                    int oldCount = adapter.getItemCount();
                    for (LiveCommentBean liveCommentBean : result.getList()) {
                        if (!adapter.getDataList().contains(liveCommentBean)) {
                            adapter.appendItem(liveCommentBean);
                        }
                    }
                    // In API mode a full page, such as 20 items with pageSize 20, keeps
                    // pull-to-refresh enabled; a shorter page turns it off.
                    recyclerView.setPullRefreshEnabled(result.getList().size() == pageSize);
                    int newCount = adapter.getItemCount() - oldCount;
                    if (newCount + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - oldCount + 1);
                    }
                }
            }
        }
        // Final check for every branch: any items hide the status view, and none shows the
        // no-comment message.
        if (adapter.getItemCount() > 0) {
            recyclerView.refreshComplete(0);
        } else {
            //                no conent
            statusView.setErrorMessage(10, getString(R.string.string_no_comment));
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        pageNum++;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        // A failed request keeps an existing list on screen and shows the error status only when
        // nothing is listed.
        if (adapter.getItemCount() > 0) {
            statusView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.refreshComplete(0);
        } else {
            statusView.setErrorType(EmptyLayout.NO_CONTENT);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background and decoration are re-applied on every resume, not only in loadData.
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(LiveGetCommentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs again after every stop, while unregistering happens only in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // pageSize is fixed at 20 before any request is built. The first load starts here only if
        // the view is ready, visible to the user and the adapter is empty.
        pageSize = 20;
        if (viewReady && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0)
                loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReceiveMsgEvent(LiveChatReceiveMsgEvent event) {
        // Messages are dropped while comments are shielded or when the event carries no bean. Type
        // 100 goes to addGiftMessage, 0 to addChatMessage and 101 to addActivityMessage; other
        // types are ignored.
        if (isShield == 1) return;
        if (event.getMsgBean() == null) return;
        int msgType = event.getMsgBean().getMsgType();
        if (msgType == 100) {
            addGiftMessage(event.getMsgBean());
        }
        if (msgType == 0) {
            addChatMessage(event.getMsgBean());
        }
        if (msgType == 101) {
            addActivityMessage(event.getMsgBean());
        }
    }

    /**
     * Copies the activity fields of the message's extend part into an ActivityInfoBean and appends
     * it as an item of type 4, stamped with the device's current time. getDetail and getExtend
     * must not return null.
     */
    public final void addActivityMessage(XYMsgBean messageBean) {
        XYMsgBean.DetailBean.ExtendBean eBean = messageBean.getDetail().getExtend();
        ActivityInfoBean activityInfoBean = new ActivityInfoBean();
        activityInfoBean.setActName(eBean.getActName());
        activityInfoBean.setActText(eBean.getActText());
        activityInfoBean.setActivityType(String.valueOf(eBean.getActivityType()));
        activityInfoBean.setContentType(String.valueOf(eBean.getContentType()));
        activityInfoBean.setSource(eBean.getSource());
        activityInfoBean.setCreatetime(eBean.getCreatetime());
        activityInfoBean.setCoverImg(eBean.getCoverImg());
        activityInfoBean.setId(eBean.getId());
        activityInfoBean.setTitle(eBean.getTitle());
        activityInfoBean.setUrl(eBean.getUrl());
        activityInfoBean.setHeadImg(eBean.getUserhead());
        activityInfoBean.setApplication(eBean.getApplication());
        LiveCommentBean liveCommentBean = new LiveCommentBean();
        liveCommentBean.setSiteId(AppThemeInstance.getInstance().getConfig().getSiteId());
        liveCommentBean.setUserId(eBean.getUserId());
        liveCommentBean.setActivityInfo(activityInfoBean);
        liveCommentBean.setCreatetime(DateUtils.formatTime(System.currentTimeMillis(), null));
        liveCommentBean.setGiftRecordId(eBean.getPresentId());
        liveCommentBean.setUserHead(eBean.getHeadImg());
        liveCommentBean.setUserName(eBean.getUserName());
        liveCommentBean.setType(4);
        // Appended at the end; then the status view is hidden and the list scrolls to the last
        // position.
        adapter.insertItem(adapter.getItemCount(), liveCommentBean);
        if (adapter.getItemCount() > 0) {
            statusView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }
        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    /**
     * Builds a gift item of type 3, appended the same way. A present count of zero or less is
     * shown as 1.
     */
    public final void addGiftMessage(XYMsgBean messageBean) {
        XYMsgBean.DetailBean.ExtendBean eBean = messageBean.getDetail().getExtend();
        GiftRecordEntity giftRecordEntity = new GiftRecordEntity();
        giftRecordEntity.setGiftCount(eBean.getPresentNum() > 0 ? eBean.getPresentNum() : 1);
        giftRecordEntity.setGiftName(eBean.getPresentName());
        giftRecordEntity.setPresentIcon(eBean.getIconUrl());
        giftRecordEntity.setUsername(eBean.getUserName());
        LiveCommentBean liveCommentBean = new LiveCommentBean();
        liveCommentBean.setSiteId(AppThemeInstance.getInstance().getConfig().getSiteId());
        liveCommentBean.setUserId(eBean.getUserId());
        liveCommentBean.setGiftRecord(giftRecordEntity);
        liveCommentBean.setCreatetime(DateUtils.formatTime(System.currentTimeMillis(), null));
        liveCommentBean.setGiftRecordId(eBean.getPresentId());
        liveCommentBean.setType(3);
        adapter.insertItem(adapter.getItemCount(), liveCommentBean);
        if (adapter.getItemCount() > 0) {
            statusView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }
        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefreshEvent(LiveChatRefreshEvent event) {
        // Resets to page one and reloads from jsonPath rather than nextJsonUrl.
        pageNum = 1;
        requestComments(jsonPath);
    }

    /**
     * Builds a chat line of type 2 from the message text. Both id and userId are set to the
     * sender's user id.
     */
    public final void addChatMessage(XYMsgBean messageBean) {
        XYMsgBean.DetailBean.ExtendBean eBean = messageBean.getDetail().getExtend();
        LiveCommentBean liveCommentBean = new LiveCommentBean();
        liveCommentBean.setContent(messageBean.getMsg());
        liveCommentBean.setId(eBean.getUserId());
        liveCommentBean.setLiveId(liveId);
        liveCommentBean.setCreatetime(DateUtils.formatTime(System.currentTimeMillis(), null));
        liveCommentBean.setUserName(eBean.getUserName());
        liveCommentBean.setUserHead(eBean.getHeadImg());
        liveCommentBean.setUserId(eBean.getUserId());
        liveCommentBean.setSiteId(AppThemeInstance.getInstance().getConfig().getSiteId());
        liveCommentBean.setType(2);
        adapter.insertItem(adapter.getItemCount(), liveCommentBean);
        if (adapter.getItemCount() > 0) {
            statusView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }
        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and clearing the presenter makes later requestComments calls return at once.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerComment(CommentSuccessEvent event) {
        // Resets to page one and reloads from jsonPath.
        pageNum = 1;
        requestComments(jsonPath);
    }

    public void refreshComment() {
        // Has the same effect as a LiveChatRefreshEvent, for callers outside the event bus.
        pageNum = 1;
        requestComments(jsonPath);
    }
}
