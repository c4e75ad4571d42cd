/*
 * Contract of MediaCommentFragment, NewsCommentFragment and StraitCircleCommentFragment with
 * CommentListPresenter. The Presenter half takes the requests requestCommentList,
 * requestMediaCommentList and requestStraitCircleCommentList. The View half gets their replies
 * through handleCommentListResult, handleMediaCommentListResult and
 * handleStraitCircleCommentListResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommentListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCommentListResult(CommentListResult result);
        void handleMediaCommentListResult(MyMediaComment mediaComment);
        void handleStraitCircleCommentListResult(CommentListResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestCommentList(MyCommentsParams myCommentsParams);
        void requestMediaCommentList(CommentListParams myCommentsParams);
        void requestStraitCircleCommentList(MyCommentsParams myCommentsParams);
    }
}
