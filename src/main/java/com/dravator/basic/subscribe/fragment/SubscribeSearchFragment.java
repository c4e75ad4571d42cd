/*
 * The media accounts section of the search page: the accounts whose names hold the keyword
 * (argument "searchKey"), paged through SubscribeSearchKeywordPresenter and shown as
 * SubsSearchActivity lists them; a row opens the account, and its follow button follows or
 * unfollows it (the login screen first when nobody is logged in).
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;

import app.support.NavigationHelper;
import app.user.UserManager;
import com.dravator.basic.common.widget.EmptyLayout;
import media.SubscribeMediaAdapter;
import news.reporter.BaseAdapter2;

@Route(path = "/subscribe/subscribeSearchFragment")
public class SubscribeSearchFragment extends BaseLRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View {

    /**
     * Created in loadData, which must run before requestData or a follow click, since both call
     * this presenter.
     */
    public SubscribeSearchKeywordPresenter presenter;

    /**
     * True from requestData until handleMediaList or handleError. Follow requests report failures
     * through the same handleError, so only a failure while this is set may roll back pageNum.
     */
    private boolean pageLoading;

    @Override
    public BaseAdapter2 createAdapter() {
        // Row clicks go to itemClick. Clicks on a row's child views go to onFollowClick, which
        // ignores every view except the follow button.
        SubscribeMediaAdapter accounts = new SubscribeMediaAdapter(hostContext, 0);
        accounts.setOnItemChildClickListener(this::onFollowClick);
        return accounts;
    }

    @Override
    public void loadData() {
        presenter = new SubscribeSearchKeywordPresenter(hostContext, this);
        // The first page is fetched as soon as the presenter exists.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestData();
    }

    @Override
    public void loadMoreData() {
        // The page number moves ahead before the answer arrives. handleError moves it back on
        // failure: a failed page 3 leaves pageNum at 2, so the next loadMoreData asks for page 3
        // again.
        pageNum++;
        requestData();
    }

    @Override
    public void requestData() {
        SearchMediaItemParams params = new SearchMediaItemParams();
        // Without arguments the keyword sent is null.
        params.setKeyword(getArguments() == null ? null : getArguments().getString("searchKey"));
        params.setPageNum(pageNum);
        // Twenty rows per page, the same count passed to refreshComplete in both result handlers.
        params.setPageSize(20);
        pageLoading = true;
        presenter.requestMediaList(params);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        NavigationHelper.openSubscribeDetail((SubscribeBean) adapter.getItem(position));
    }

    private void onFollowClick(BaseAdapter2 list, View view, int position) {
        if (view.getId() != R.id.btn_subs) {
            return;
        }
        // A user who is not logged in is sent to login, and no follow request is made.
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.startLogin(hostActivity);
            return;
        }
        SubscribeBean account = (SubscribeBean) adapter.getItem(position);
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(account.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // A flag of 1 counts as followed and is unfollowed. Any other value is followed.
        if (account.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // The row changes only after the server confirms, so a failed request leaves the button as
        // it was.
        showFollow(params.getMediaId(), 1);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        showFollow(params.getMediaId(), 0);
    }

    private void showFollow(String mediaId, int state) {
        // Scans every row instead of stopping at the first match, so every row with this account
        // id gets the new state.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SubscribeBean account = (SubscribeBean) adapter.getItem(i);
            if (account.getId().equals(mediaId)) {
                account.isSubscribe = state;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
        pageLoading = false;
        recyclerView.refreshComplete(20);
        // Passes true only for the first page, which tells a refresh apart from a later page. A
        // null list is treated as an empty page.
        adapter.updateData(pageNum == 1, result.getList() == null ? new ArrayList<>() : result.getList());
        // The empty layout state depends on whether any rows remain after the update.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 7 : 4);
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        if (pageLoading) {
            pageLoading = false;
            if (pageNum > 1) {
                pageNum--;
            }
        }
        recyclerView.refreshComplete(20);
        // Rows already shown stay visible after a failure. Only an empty list switches to the
        // network error state.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
    }
}
