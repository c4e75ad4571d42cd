/*
 * Contract of ReceivedCommentActivity with ReceivedCommentPersenter. The Presenter half takes the
 * requests requestMediaReceivedCommentList, requestReceivedCommentList and
 * requestStraitCircleReceivedCommentList. The View half gets their replies through
 * handleMediaReceivedCommentList, handleReceivedCommentList and
 * handleStraitCircleCommentListResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReceivedCommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaReceivedCommentList(MediaCommentListResponse result);
        void handleReceivedCommentList(CommentListResult result);
        void handleStraitCircleCommentListResult(CommentListResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestMediaReceivedCommentList(MyCommentsParams params);
        void requestReceivedCommentList(MyCommentsParams params);
        void requestStraitCircleReceivedCommentList(MyCommentsParams params);
    }
}
