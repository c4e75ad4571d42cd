/*
 * Contract of CommentController with CommentPresenter. The Presenter half takes the requests
 * addMChildComment, addMComment, addMCommentPraise, addNormalComment, addNormalPraise,
 * delMCommentPraise, delNormalPraise, requestMChildComments, requestMComments,
 * requestNormalChildComments and requestNormalComments. The View half gets their replies through
 * handleAddMChildComment, handleAddMComment, handleAddMCommentPraise, handleDelMCommentPraise,
 * handleMChildComments, handleMComments, handleNormalAddComment, handleNormalChildComments,
 * handleNormalComments, handleNormalDelPraise and handleNormalPraise, and any failure through
 * handleError.
 */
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

/**
 * Links a comment screen to its presenter for two kinds of comment, the M kind and the Normal
 * kind, and each kind has its own params and reply types. The view asks the Presenter to list
 * first-level or child comments, to post one, or to set or remove a praise, and the answer comes
 * back on the matching View callback. Add replies carry their params back, and praise replies
 * carry a list position or a comment id, so the view can update just the entry that changed.
 */
public interface CommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddMChildComment(MNewsCommentResponse response, MAddChildCommentParams params);
        void handleAddMComment(MNewsCommentResponse response, MAddFirstCommentParams params);
        /**
         * position is the list index of the praised comment, and requestCode is handed back as it
         * was given. Together they let the view update that row without searching the list.
         */
        void handleAddMCommentPraise(CommentPraiseBean praiseBean, int position, String requestCode);
        /**
         * The add and delete M praise replies take the same three arguments, so the view can treat
         * them alike and flip only the praise state.
         */
        void handleDelMCommentPraise(CommentPraiseBean bean, int position, String requestCode);
        /**
         * Child lists arrive with tipMsg, an extra text beside the list; the first-level M list in
         * handleMComments has no such argument.
         */
        void handleMChildComments(MNewsCommentListResponse response, String tipMsg);
        void handleMComments(MNewsCommentListResponse response);
        /**
         * The params come back with the new comment, so the view knows where the comment was
         * posted.
         */
        void handleNormalAddComment(CommentBean bean, AddCommentParams params);
        void handleNormalChildComments(CommentListResult result);
        void handleNormalComments(CommentListResult result);
        /**
         * Normal praise replies name the comment by commentId, where the M kind uses a list
         * position and a requestCode.
         */
        void handleNormalDelPraise(CommentPraiseBean bean, String commentId);
        void handleNormalPraise(CommentPraiseBean bean, String commentId);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Each add and praise request has an M form and a Normal form with separate params
         * classes; the two forms can't be swapped.
         */
        void addMChildComment(MAddChildCommentParams params);
        void addMComment(MAddFirstCommentParams params);
        /**
         * Adding and removing an M praise both take MCommentPraiseParams, so one object can serve
         * both directions.
         */
        void addMCommentPraise(MCommentPraiseParams params);
        void addNormalComment(AddCommentParams params);
        /**
         * The Normal praise pair likewise shares NormalCommentPraiseParams.
         */
        void addNormalPraise(NormalCommentPraiseParams params);
        void delMCommentPraise(MCommentPraiseParams params);
        void delNormalPraise(NormalCommentPraiseParams params);
        void requestMChildComments(MQueryChildCommentsParams params);
        void requestMComments(MQueryCommentsParams params);
        void requestNormalChildComments(GetChildCommentListParams params);
        void requestNormalComments(GetFirstCommentListParams params);
    }
}
