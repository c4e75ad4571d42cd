package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import app.api.DataRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestVideoNewsList call in the reply and error hooks. */
    private static final String CALL_REQUEST_VIDEO_NEWS_LIST = "DataRepository.getVideoNews";

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_REQUEST_VIDEO_NEWS_LIST.equals(ns)) {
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
