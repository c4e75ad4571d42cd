package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddMChildComment(MNewsCommentResponse response, MAddChildCommentParams params);
        void handleAddMComment(MNewsCommentResponse response, MAddFirstCommentParams params);
        void handleAddMCommentPraise(CommentPraiseBean praiseBean, int position, String requestCode);
        void handleDelMCommentPraise(CommentPraiseBean bean, int position, String requestCode);
        void handleMChildComments(MNewsCommentListResponse response, String tipMsg);
        void handleMComments(MNewsCommentListResponse response);
        void handleNormalAddComment(CommentBean bean, AddCommentParams params);
        void handleNormalChildComments(CommentListResult result);
        void handleNormalComments(CommentListResult result);
        void handleNormalDelPraise(CommentPraiseBean bean, String commentId);
        void handleNormalPraise(CommentPraiseBean bean, String commentId);
    }

    interface Presenter extends IBasePresenter {
        void addMChildComment(MAddChildCommentParams arg0); // CommentController.java
        void addMComment(MAddFirstCommentParams arg0); // CommentController.java
        void addMCommentPraise(MCommentPraiseParams arg0); // CommentController.java
        void addNormalComment(AddCommentParams arg0); // CommentController.java
        void addNormalPraise(NormalCommentPraiseParams arg0); // CommentController.java
        void delMCommentPraise(MCommentPraiseParams arg0); // CommentController.java
        void delNormalPraise(NormalCommentPraiseParams arg0); // CommentController.java
        void requestMChildComments(MQueryChildCommentsParams arg0); // CommentController.java
        void requestMComments(MQueryCommentsParams arg0); // CommentController.java
        void requestNormalChildComments(GetChildCommentListParams arg0); // CommentController.java
        void requestNormalComments(GetFirstCommentListParams arg0); // CommentController.java
    }
}
