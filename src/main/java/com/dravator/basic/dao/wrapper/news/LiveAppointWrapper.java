/*
 * Contract of LiveAppointmentFragment and LiveOnListFragment with LiveAppointmentPresenter. The
 * Presenter half takes the requests cancelAdvance, doAdvance, requestLiveList and
 * requestLiveListByState. The View half gets their replies through handleCancelAdvance,
 * handleDoAdvance, handleLiveMergeResult, handleLiveResult and handleNewsList, and any failure
 * through handleError. Some views implement only part of the callbacks, so handleCancelAdvance,
 * handleDoAdvance, handleLiveMergeResult and handleNewsList are optional (empty by default).
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface LiveAppointWrapper {
    interface View extends IBaseView<Presenter> {
        default void handleCancelAdvance(int position) {
        }
        default void handleDoAdvance(int position) {
        }
        default void handleLiveMergeResult(NewsLiveMergeData mergeData) {
        }
        void handleLiveResult(NewsContentResult liveResult);
        default void handleNewsList(List<NewsItemBean> newsObjects) {
        }
    }

    interface Presenter extends IBasePresenter {
        void cancelAdvance(String liveId, int position);
        void doAdvance(String liveId, int position);
        void requestLiveList(int pageNum, int pageSize, int state, int filter);
        void requestLiveListByState(int pageNum);
    }
}
