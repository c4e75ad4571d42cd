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
        void requestMediaReceivedCommentList(MyCommentsParams arg0); // ReceivedCommentActivity.java
        void requestReceivedCommentList(MyCommentsParams arg0); // ReceivedCommentActivity.java
        void requestStraitCircleReceivedCommentList(MyCommentsParams arg0); // ReceivedCommentActivity.java
    }
}
