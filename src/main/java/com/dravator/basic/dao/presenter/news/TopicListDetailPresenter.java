/*
 * Presenter of TopicBWithoutChannelFragment and TopicDetailWithoutChannelFragment
 * (TopicListDetailWrapper). Its requests: addFollowSubscribe through FollowMediaLogic, addPraise
 * through NewsAddPraiseLogic, cancelFollowSubscribe through DelFollowMediaLogic, cancelPraise
 * through NewsCancelPraiseLogic, mediaAddPraise through MediaAddPraiseLogic, mediaDelPraise
 * through MediaDelPraiseLogic, requestLiveProgram through DataRepository.getNewsLiveProgram and
 * requestTopicDetail. Calls without a logic class run through DirectCall on an io thread. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

/**
 * One presenter serves the follow, praise, live program and topic calls of a topic page; each
 * reply comes back with a name and is matched in handleSuccessReply.
 */
public class TopicListDetailPresenter extends BasePresenter<TopicListDetailWrapper.View> implements TopicListDetailWrapper.Presenter {

    /** Name of the requestLiveProgram call in the reply and error hooks. */
    private static final String CALL_REQUEST_LIVE_PROGRAM = "DataRepository.getNewsLiveProgram";

    /**
     * Holds the live program and topic subscriptions from DirectCall; the follow and praise calls,
     * sent through request, are not in it.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // logicName tells the view which call failed: a logic class's full name,
        // CALL_REQUEST_LIVE_PROGRAM, or TopicRequests.DETAIL or ARTICLES.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddFollowSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            // News and media praise share handleAddPraise, and their cancels share
            // handleCancelPraise, so the callback alone does not show which kind of praise
            // replied; params are not passed on.
            mView.handleAddPraise((NewsPraiseBean) reply);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) reply, (FollowMediaParams) params);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) reply);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) reply);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) reply);
        } else if (CALL_REQUEST_LIVE_PROGRAM.equals(logicName)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) reply);
        } else if (TopicRequests.DETAIL.equals(logicName)) {
            // DETAIL and ARTICLES reply with different types, TopicDetailJsonResponse and
            // NewsContentResult, so the two names must stay distinct for these casts to hold.
            mView.handleTopicDetailJson((TopicDetailJsonResponse) reply);
        } else if (TopicRequests.ARTICLES.equals(logicName)) {
            mView.handleTopicList((NewsContentResult) reply);
        }
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // NewsAddPraiseParams drives both addPraise and cancelPraise; only the logic class chosen
        // decides which one runs.
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Media praise takes AddPraiseParams rather than the news praise params, though both
        // replies are read as NewsPraiseBean.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        // A new DataRepository is built from context for every call, and the reply comes back
        // named CALL_REQUEST_LIVE_PROGRAM.
        calls.add(DirectCall.run(this, CALL_REQUEST_LIVE_PROGRAM, params,
                () -> new DataRepository(context).getNewsLiveProgram(params)));
    }

    /**
     * The topic's detail with its first articles (handleTopicDetailJson) on a pull refresh or the
     * first page, else the next page of its articles (handleTopicList).
     */
    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        // Example: isRefresh false with pageNum 3 takes the ARTICLES branch and the page arrives
        // in handleTopicList; pageNum 1 or 0, or any page on a refresh, reloads the whole detail.
        if (isRefresh || params.getPageNum() <= 1) {
            // TopicRequests.detail reads the topic's detail JSON file when getDetailJsonPath is
            // non-empty, else the topic contents endpoint with the params map.
            calls.add(DirectCall.run(this, TopicRequests.DETAIL, params, () -> TopicRequests.detail(params)));
        } else {
            // Later pages always go to the topic contents endpoint, even when the topic has a
            // detail JSON file.
            calls.add(DirectCall.run(this, TopicRequests.ARTICLES, params, () -> TopicRequests.articles(params)));
        }
    }

    @Override
    public void destroy() {
        // Clearing before the base teardown disposes any live program or topic load still running
        // so its reply is dropped; praise and follow calls are not in this set.
        calls.clear();
        super.destroy();
    }
}
