/*
 * Contract of ShotDetailsFragment with ShotDetailPresenter. The Presenter half takes the requests
 * addShotComment, addShotReadCount, requestShotCommentList and requestShotDetail. The View half
 * gets their replies through handleAddCommentSuccess, handleReadSuccess, handleShotCommentList and
 * handleShotDetail, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShotDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddCommentSuccess(CommonResponse commonResponse);
        void handleReadSuccess(CommonResponse commonResponse);
        void handleShotCommentList(CommentResponse data);
        void handleShotDetail(ShotBean data);
    }

    interface Presenter extends IBasePresenter {
        void addShotComment(AddShotCommentParams params);
        void addShotReadCount(AddReadCountParams params);
        void requestShotCommentList(ShotCommentListParams params);
        void requestShotDetail(ShotDetailsParams params);
    }
}
