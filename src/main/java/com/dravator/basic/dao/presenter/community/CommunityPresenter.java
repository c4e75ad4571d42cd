/*
 * Presenter of the neighbourhood community screen (CommunityWrapper), through CommunityRepository:
 * each call runs through DirectCall on an io thread and its reply reaches the view in the handle
 * callback of its request; a reply the server refused and failures go to handleError.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.community.CommunityParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

import java.util.concurrent.Callable;

import app.api.CommunityRepository;
import io.reactivex.disposables.CompositeDisposable;
import response.ReplyResponse;

/**
 * Each request builds its own CommunityParams, names its call with one of the constants below and
 * hands both, with a repository call, to run, which keeps the call's disposable in calls. When a
 * reply arrives, handleSuccessReply picks the view callback by that name and casts the reply to
 * the type that call returns. destroy clears calls before the base cleanup.
 */
public class CommunityPresenter extends BasePresenter<CommunityWrapper.View> implements CommunityWrapper.Presenter {

    /**
     * These names are the keys handleSuccessReply matches on, so each must be distinct; two equal
     * strings would send both replies into the first matching branch.
     */
    private static final String CALL_GROUPS = "CommunityRepository.fetchGroups";
    private static final String CALL_COMMUNITIES = "CommunityRepository.fetchCommunitiesByGroup";
    private static final String CALL_SUBSCRIBED = "CommunityRepository.fetchSubscribed";
    private static final String CALL_SUBSCRIBE = "CommunityRepository.subscribe";
    private static final String CALL_UNSUBSCRIBE = "CommunityRepository.unsubscribe";
    private static final String CALL_PLATES = "CommunityRepository.fetchPlates";
    private static final String CALL_POSTS = "CommunityRepository.fetchPlateContents";

    /**
     * Holds the disposables of the calls made through run; only destroy clears it, which stops
     * their replies.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public CommunityPresenter(Context context, CommunityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // A name that matches no branch is dropped without a callback, and each cast assumes the
        // reply type of its call, so a wrong pairing throws ClassCastException.
        if (CALL_GROUPS.equals(logicName)) {
            mView.handleGroups((StreetGroupListResponse) reply);
        } else if (CALL_COMMUNITIES.equals(logicName)) {
            mView.handleCommunities((StreetListResponse) reply);
        } else if (CALL_SUBSCRIBED.equals(logicName)) {
            mView.handleSubscribed((StreetListResponse) reply);
        } else if (CALL_SUBSCRIBE.equals(logicName) || CALL_UNSUBSCRIBE.equals(logicName)) {
            // Subscribe and unsubscribe share one callback: the id comes from the params sent, not
            // the reply, and the flag is true only for CALL_SUBSCRIBE. For example subscribe("7",
            // false) runs under CALL_UNSUBSCRIBE and ends in handleSubscribe("7", false). The cast
            // holds because run only takes CommunityParams.
            mView.handleSubscribe(((CommunityParams) params).communityId, CALL_SUBSCRIBE.equals(logicName));
        } else if (CALL_PLATES.equals(logicName)) {
            mView.handlePlates((CommunityChannelBean) reply);
        } else if (CALL_POSTS.equals(logicName)) {
            mView.handlePosts((CommunityListBean) reply);
        }
    }

    /**
     * Every request goes through here so that its disposable lands in calls and destroy can stop
     * it.
     */
    private void run(String logicName, CommunityParams params, Callable<? extends ReplyResponse> call) {
        calls.add(DirectCall.run(this, logicName, params, call));
    }

    @Override
    public void requestGroups() {
        // Fresh params per request keep each lambda tied to its own values, so two requests in
        // flight never share or overwrite fields.
        CommunityParams params = new CommunityParams();
        run(CALL_GROUPS, params, () -> new CommunityRepository(context).fetchGroups(params));
    }

    @Override
    public void requestCommunities(String groupId) {
        CommunityParams params = new CommunityParams();
        params.groupId = groupId;
        run(CALL_COMMUNITIES, params, () -> new CommunityRepository(context).fetchCommunitiesByGroup(params));
    }

    @Override
    public void requestSubscribed() {
        CommunityParams params = new CommunityParams();
        run(CALL_SUBSCRIBED, params, () -> new CommunityRepository(context).fetchSubscribed(params));
    }

    @Override
    public void subscribe(String communityId, boolean on) {
        CommunityParams params = new CommunityParams();
        params.communityId = communityId;
        // The one flag picks both the call name, which decides the reply branch, and the
        // repository's subscribe direction, so the two always agree.
        run(on ? CALL_SUBSCRIBE : CALL_UNSUBSCRIBE, params, () -> new CommunityRepository(context).subscribe(params, on));
    }

    @Override
    public void requestPlates(String communityId) {
        CommunityParams params = new CommunityParams();
        params.communityId = communityId;
        run(CALL_PLATES, params, () -> new CommunityRepository(context).fetchPlates(params));
    }

    @Override
    public void requestPosts(String plateCode, String keyword) {
        CommunityParams params = new CommunityParams();
        params.plateCode = plateCode;
        params.keyword = keyword;
        run(CALL_POSTS, params, () -> new CommunityRepository(context).fetchPlateContents(params));
    }

    @Override
    public void destroy() {
        // The direct calls are cleared first, then super.destroy detaches the base and drops any
        // request() subscriptions too.
        calls.clear();
        super.destroy();
    }
}
