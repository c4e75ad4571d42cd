/*
 * Contract of ReporterLiveDetailActivity with ReporterLivePresenter: the presenter loads the
 * reporter live and its danmaku, sends comments and toggles praise and collect; the view gets the
 * results through the handle callbacks and failures through handleError. The view is handed its
 * presenter as a MainActivityWrapper.Presenter, which is what the screen's setPresenter takes.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

public interface ReporterLiveWrapper {
    interface View extends IBaseView<MainActivityWrapper.Presenter> {
        void handleAddCollect(NewsCollectBean response);
        void handleAddComment(CommonResponse response);
        void handleAddPrise(NewsPraiseBean response);
        void handleDanmukuList(ReporterLiveCommentListResponse commentListBean);
        void handleDelCollect(NewsCollectBean response);
        void handleDelPrise(NewsPraiseBean response);
        void handleLiveDetail(MediaBean responseInfo);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveDetail(MediaContentDetailParams params);
        void requestDanmakuList(ReporterLiveCommentListParams params);
        void addReporterLiveComment(AddReporterCommentParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaDelCollect(MediaAddCollectParams params);
    }
}
