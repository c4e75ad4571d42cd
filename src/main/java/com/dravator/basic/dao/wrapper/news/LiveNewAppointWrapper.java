package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveNewAppointWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDoAdvance(int position, int type);
        void handleLiveMergeResult(NewsLiveMergeData2 mergeData);
        void handleLiveResult(NewsContentResult2 liveNewResult);
    }

    interface Presenter extends IBasePresenter {
        void doAdvance(String liveId, int position, int type); // LiveNewAppointmentFragment.java
        void requestLiveList(int pageNum, int pageSize, int state, int filter); // LiveNewFragment.java
        void requestLiveListByState(int pageNum); // LiveNewFragment.java
        void requestSearchLiveList(LiveNewSearchListParams arg0); // LiveNewSearchFragment.java
    }
}
