package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.List;

public interface LiveAppointWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCancelAdvance(int position);
        void handleDoAdvance(int position);
        void handleLiveMergeResult(NewsLiveMergeData mergeData);
        void handleLiveResult(NewsContentResult liveResult);
        void handleNewsList(List<NewsItemBean> newsObjects);
    }

    interface Presenter extends IBasePresenter {
        void cancelAdvance(String liveId, int position);
        void doAdvance(String liveId, int position);
        void requestLiveList(int pageNum, int pageSize, int state, int filter);
        void requestLiveListByState(int pageNum);
    }
}
