/*
 * Presenter of SearchNewsFragment and SearchNewsShortVideoFragment (SearchNewsFragmentWrapper).
 * Its requests: requestChannelAllContents through GetChannelAllContentsLogic and
 * requestNewsListByType through NewsRepository.searchClassifiedNews. Calls without a logic class
 * run through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import app.api.NewsRepository;
import io.reactivex.disposables.CompositeDisposable;

public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter {

    /** Name of the requestNewsListByType call in the reply and error hooks. */
    private static final String CALL_REQUEST_NEWS_LIST_BY_TYPE = "NewsRepository.searchClassifiedNews";

    private final CompositeDisposable calls = new CompositeDisposable();

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (GetChannelAllContentsLogic.class.getName().equals(logicName)) {
            mView.handleChannelAllContentsResult((NewsContentResult) reply);
        } else if (CALL_REQUEST_NEWS_LIST_BY_TYPE.equals(logicName)) {
            mView.handleChannelAllContentsResult((NewsContentResult) reply);
        }
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(params, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestNewsListByType(ClassifySearchNewsParam params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_NEWS_LIST_BY_TYPE, params,
                () -> new NewsRepository(context).searchClassifiedNews(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
