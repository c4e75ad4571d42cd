/*
 * Presenter of VideoListFragment (VideoListWrapper). Its requests: requestVideoNewsList through
 * DataRepository.getVideoNews. Calls without a logic class run through DirectCall on an io thread.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    /** Name of the requestVideoNewsList call in the reply and error hooks. */
    private static final String CALL_REQUEST_VIDEO_NEWS_LIST = "DataRepository.getVideoNews";

    private final CompositeDisposable calls = new CompositeDisposable();

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_VIDEO_NEWS_LIST.equals(logicName)) {
            mView.handleVideoNewsList((NewsVideoListResult) reply);
        }
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_VIDEO_NEWS_LIST, params,
                () -> new DataRepository(context).getVideoNews(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
