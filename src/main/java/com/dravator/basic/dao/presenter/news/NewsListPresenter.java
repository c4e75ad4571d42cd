/*
 * Presenter of JiaXiuGuiYangHotDetailActivity and NewsFlashActivity (NewsListWrapper). Its
 * requests: requestNewsList through RequestNewsListLogic. Each reply reaches the view in the
 * handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

/**
 * The news list request goes through RequestNewsListLogic, and replies return by logic class name.
 */
public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * Only a reply whose logicName equals RequestNewsListLogic's class name is passed on, cast to
     * NewsContentResult; any other name, null included, is ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (RequestNewsListLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResponse((NewsContentResult) reply);
        }
    }

    /**
     * The params go to the logic unchanged; the reply comes back through handleSuccessReply and a
     * failure through handleError.
     */
    @Override
    public void requestNewsList(NewsContentListParams params) {
        request(params, RequestNewsListLogic.class);
    }
}
