package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;

public class TopicDetailPresenter extends BasePresenter<TopicDetailWrapper.View> implements TopicDetailWrapper.Presenter {


    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public void requestTopicDetail(TopicArticleParams params) {
        // TODO no logic or repository call
    }
}
