/*
 * Contract of LiveNewAppointmentFragment, LiveNewFragment, LiveNewOnListFragment and
 * LiveNewSearchFragment with LiveNewAppointmentPresenter. The Presenter half takes the requests
 * doAdvance, requestLiveList, requestLiveListByState and requestSearchLiveList. The View half gets
 * their replies through handleDoAdvance, handleLiveMergeResult and handleLiveResult, and any
 * failure through handleError. Some views implement only part of the callbacks, so handleDoAdvance
 * and handleLiveMergeResult are optional (empty by default).
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveNewAppointWrapper {
    interface View extends IBaseView<Presenter> {
        default void handleDoAdvance(int position, int type) {
        }
        default void handleLiveMergeResult(NewsLiveMergeData2 mergeData) {
        }
        void handleLiveResult(NewsContentResult2 liveNewResult);
    }

    interface Presenter extends IBasePresenter {
        void doAdvance(String liveId, int position, int type);
        void requestLiveList(int pageNum, int pageSize, int state, int filter);
        void requestLiveListByState(int pageNum);
        void requestSearchLiveList(LiveNewSearchListParams params);
    }
}
