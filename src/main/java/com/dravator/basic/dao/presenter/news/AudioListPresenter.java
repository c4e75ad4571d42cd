/*
 * Presenter of AudioDetailActivity (AudioListWrapper). Its requests: addPraise through
 * NewsAddPraiseLogic, cancelPraise through NewsCancelPraiseLogic, getAudiosByAttention through
 * SubscribeApi.getAudiosByAttention, getAudiosByLatest through GetSubscribeAudioAroundLogic,
 * requestAddMediaPraise through MediaAddPraiseLogic, requestAudioList through GetAudioListLogic,
 * requestCancelMediaPraise through MediaDelPraiseLogic, requestMediaDetail through
 * RequestMediaContentDetailLogic, requestNewsDetailResult through RequestNewsDetailLogic and
 * requestTopicAudioList through DataRepository.getTopicAudioAround. Calls without a logic class
 * run through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetAudioListLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;

import app.api.DataRepository;
import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Requests go out two ways: request(params, SomeLogic.class), whose reply is named by that class's
 * getName(), and DirectCall for the two repository calls, named by the CALL_ constants. Every
 * reply comes back to handleSuccessReply, which picks the view callback by that name.
 */
public class AudioListPresenter extends BasePresenter<AudioListWrapper.View> implements AudioListWrapper.Presenter {

    /** Name of the getAudiosByAttention call in the reply and error hooks. */
    private static final String CALL_GET_AUDIOS_BY_ATTENTION = "SubscribeApi.getAudiosByAttention";
    /** Name of the requestTopicAudioList call in the reply and error hooks. */
    private static final String CALL_REQUEST_TOPIC_AUDIO_LIST = "DataRepository.getTopicAudioAround";

    /**
     * Only the DirectCall calls (getAudiosByAttention and requestTopicAudioList) are added here;
     * calls made through request are not.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public AudioListPresenter(Context context, AudioListWrapper.View view) {
        super(context, view);
    }

    /**
     * No failure is silenced here: every logic name, including the praise calls, reaches the view.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * The casts of reply and params hold only because each name comes from one request method with
     * a fixed params type. A name that matches no branch is dropped without a view call.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            // The praised item's id goes with the reply so the view can find the row; news praise
            // reads getId from NewsAddPraiseParams, while media praise below reads getContentId
            // from AddPraiseParams, and both use the same view callbacks.
            mView.handleAddPraise((NewsPraiseBean) reply, ((NewsAddPraiseParams) params).getId());
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) reply, ((NewsAddPraiseParams) params).getId());
        } else if (CALL_GET_AUDIOS_BY_ATTENTION.equals(logicName)) {
            // Four sources end in handleAudioListResult (attention, latest, audio list and topic),
            // so the callback itself does not tell the view which one answered.
            mView.handleAudioListResult((NewsContentResult) reply);
        } else if (GetSubscribeAudioAroundLogic.class.getName().equals(logicName)) {
            mView.handleAudioListResult((NewsContentResult) reply);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) reply, ((AddPraiseParams) params).getContentId());
        } else if (GetAudioListLogic.class.getName().equals(logicName)) {
            mView.handleAudioListResult((NewsContentResult) reply);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) reply, ((AddPraiseParams) params).getContentId());
        } else if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            // The request params are handed on with the detail so the view can match a reply to
            // the request it made.
            mView.handleMediaDetail((MediaBean) reply, (MediaContentDetailParams) params);
        } else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) reply, (NewsDetailParams) params);
        } else if (CALL_REQUEST_TOPIC_AUDIO_LIST.equals(logicName)) {
            mView.handleAudioListResult((NewsContentResult) reply);
        }
    }

    /**
     * addPraise and cancelPraise take the same params type; which one ran is known only from the
     * logic name in the reply.
     */
    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void getAudiosByAttention(GetAudiosByAttentionParams params) {
        // A new SubscribeApi is built inside the supplier on each call; its reply is routed under
        // CALL_GET_AUDIOS_BY_ATTENTION.
        calls.add(DirectCall.run(this, CALL_GET_AUDIOS_BY_ATTENTION, params,
                () -> new SubscribeApi(context).getAudiosByAttention(params)));
    }

    @Override
    public void getAudiosByLatest(GetSubscribeAudioAroundParams params) {
        // The reply arrives under GetSubscribeAudioAroundLogic's name and goes to
        // handleAudioListResult.
        request(params, GetSubscribeAudioAroundLogic.class);
    }

    /**
     * The reply goes to handleAddPraise with the params' content id.
     */
    @Override
    public void requestAddMediaPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestAudioList(GetAudioListParams params) {
        request(params, GetAudioListLogic.class);
    }

    /**
     * The reply goes to handleCancelPraise with the params' content id.
     */
    @Override
    public void requestCancelMediaPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        // The params come back with the reply in handleMediaDetail.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // The params come back with the reply in handleNewsDetailResult.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestTopicAudioList(GetTopicAudioAroundParams params) {
        // A DataRepository is built per call inside the supplier; the reply goes to
        // handleAudioListResult under CALL_REQUEST_TOPIC_AUDIO_LIST.
        calls.add(DirectCall.run(this, CALL_REQUEST_TOPIC_AUDIO_LIST, params,
                () -> new DataRepository(context).getTopicAudioAround(params)));
    }

    /**
     * Clearing disposes only the two DirectCall calls held in calls, before super.destroy runs.
     */
    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
