/*
 * Presenter of MediaLiveListFragment and MediaNewsListFragment (MediaNewsListWrapper). Its
 * requests: requestLiveList through SearchLiveTypeLogic, requestMediaNewsList through
 * GetMediaNewsListByTypeLogic, requestMediaNewsList through SubscribeApi.getContentListByCategory,
 * requestMediaNewsList through SubscribeApi.getContentListByRelative and requestPushUrl through
 * RequestPushUrlLogic. Calls without a logic class run through DirectCall on an io thread. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestPushUrlLogic;
import com.dravator.basic.dao.logic.subscribe.SearchLiveTypeLogic;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Mixes two request paths: the live list, the type-based news list and the push URL go through
 * BasePresenter.request with a logic class, while the category and relative news lists go through
 * DirectCall and are tracked in calls so that destroy can dispose them.
 */
public class MediaNewsListPresenter extends BasePresenter<MediaNewsListWrapper.View> implements MediaNewsListWrapper.Presenter {

    /** Names of the media news list calls by category and by relation in the reply and error hooks. */
    private static final String CALL_REQUEST_MEDIA_NEWS_LIST = "SubscribeApi.getContentListByCategory";

    /**
     * Holds the Disposable of each DirectCall request; only the category and relative overloads
     * add to it, and the logic-class requests are not tracked here.
     */
    private final CompositeDisposable calls = new CompositeDisposable();
    private static final String CALL_REQUEST_MEDIA_NEWS_LIST_2 = "SubscribeApi.getContentListByRelative";

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * Routes a reply by comparing the name first against each logic class's getName() and then
     * against the two call constants; a name matching none of them is dropped without any
     * callback. Each cast assumes the reply type that call produces.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (SearchLiveTypeLogic.class.getName().equals(logicName)) {
            mView.handleLiveList((NewsContentResult) reply);
        } else if (GetMediaNewsListByTypeLogic.class.getName().equals(logicName)) {
            // Three requestMediaNewsList overloads, by type, by category and by relation, all land
            // in handleMediaNewsList with the same NewsContentResult, so the view cannot tell from
            // the callback which one answered.
            mView.handleMediaNewsList((NewsContentResult) reply);
        } else if (CALL_REQUEST_MEDIA_NEWS_LIST.equals(logicName)) {
            mView.handleMediaNewsList((NewsContentResult) reply);
        } else if (CALL_REQUEST_MEDIA_NEWS_LIST_2.equals(logicName)) {
            mView.handleMediaNewsList((NewsContentResult) reply);
        } else if (RequestPushUrlLogic.class.getName().equals(logicName)) {
            // The request params come back with the reply, so the view can match a push URL to the
            // request it belongs to.
            mView.handlePushUrl((RequestPushUrlParams) params, (GetPushUrlResult) reply);
        }
    }

    @Override
    public void requestLiveList(SearchLiveTypeParams params) {
        request(params, SearchLiveTypeLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByCategoryParams params) {
        // The SubscribeApi is built inside the lambda, so it is created only when DirectCall
        // invokes the callable, not while this method runs.
        calls.add(DirectCall.run(this, CALL_REQUEST_MEDIA_NEWS_LIST, params,
                () -> new SubscribeApi(context).getContentListByCategory(params)));
    }

    @Override
    public void requestMediaNewsList(GetContentListByRelativeParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_MEDIA_NEWS_LIST_2, params,
                () -> new SubscribeApi(context).getContentListByRelative(params)));
    }

    @Override
    public void requestPushUrl(RequestPushUrlParams params) {
        request(params, RequestPushUrlLogic.class);
    }

    @Override
    public void destroy() {
        // clear disposes the pending DirectCall requests before the base teardown and, unlike
        // dispose, leaves the container able to accept new ones.
        calls.clear();
        super.destroy();
    }
}
