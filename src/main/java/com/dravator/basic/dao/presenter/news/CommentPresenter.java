/*
 * Presenter of CommentController (CommentWrapper). Its requests: addMChildComment through
 * MAddChildCommentLogic, addMComment through MAddFirstCommentLogic, addMCommentPraise through
 * MAddCommentPraiseLogic, addNormalComment through AddCommentLogic, addNormalPraise through
 * NormalCommentPraiseLogic, delMCommentPraise through MDelCommentPraiseLogic, delNormalPraise
 * through NormalCommentDelPraiseLogic, requestMChildComments through MQueryChildCommentsLogic,
 * requestMComments through MQueryCommentsLogic, requestNormalChildComments through
 * NormalCommentChildLogic and requestNormalComments through GetFirstCommentListLogic. Each reply
 * reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;

/**
 * Each request method hands its params to request together with a logic class, and
 * handleSuccessReply later finds the matching view callback by comparing the reply's logicName
 * with that class's getName(). So a logic class used in a request method needs a matching branch
 * below, or its reply reaches no callback.
 */
public class CommentPresenter extends BasePresenter<CommentWrapper.View> implements CommentWrapper.Presenter {

    public CommentPresenter(Context context, CommentWrapper.View view) {
        super(context, view);
    }

    /**
     * All four values go to the view unchanged, and no request is retried here; the view can tell
     * which request failed by comparing logicName with a logic class name.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * The checks run in order, and the first logic class name equal to logicName wins; a name that
     * matches none, null included, is dropped without any callback. Each cast assumes the reply
     * and params types that belong to that logic, so a reply reported under the wrong name throws
     * ClassCastException.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (MAddChildCommentLogic.class.getName().equals(logicName)) {
            mView.handleAddMChildComment((MNewsCommentResponse) reply, (MAddChildCommentParams) params);
        } else if (MAddFirstCommentLogic.class.getName().equals(logicName)) {
            mView.handleAddMComment((MNewsCommentResponse) reply, (MAddFirstCommentParams) params);
        } else if (AddCommentLogic.class.getName().equals(logicName)) {
            // getData() may be null here; the view then receives a new empty CommentBean, so
            // handleNormalAddComment never gets null for the added comment.
            CommentBean added = ((AddCommentResponse) reply).getData();
            mView.handleNormalAddComment(added != null ? added : new CommentBean(), (AddCommentParams) params);
        } else if (MAddCommentPraiseLogic.class.getName().equals(logicName)) {
            // Both subscribe praise callbacks always pass 0 as their second argument. The comment
            // id comes from the request params, not from the reply, so the view can find the row
            // it praised; the same holds for the unpraise branch.
            mView.handleAddMCommentPraise((CommentPraiseBean) reply, 0, ((MCommentPraiseParams) params).getId());
        } else if (MDelCommentPraiseLogic.class.getName().equals(logicName)) {
            mView.handleDelMCommentPraise((CommentPraiseBean) reply, 0, ((MCommentPraiseParams) params).getId());
        } else if (NormalCommentPraiseLogic.class.getName().equals(logicName)) {
            // Normal praise and unpraise identify the comment by getCommentId() of
            // NormalCommentPraiseParams rather than getId().
            mView.handleNormalPraise((CommentPraiseBean) reply, ((NormalCommentPraiseParams) params).getCommentId());
        } else if (NormalCommentDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleNormalDelPraise((CommentPraiseBean) reply, ((NormalCommentPraiseParams) params).getCommentId());
        } else if (MQueryChildCommentsLogic.class.getName().equals(logicName)) {
            // The parent comment's id is taken from the query params, so the view knows which
            // comment the child list belongs to.
            mView.handleMChildComments((MNewsCommentListResponse) reply, ((MQueryChildCommentsParams) params).getId());
        } else if (MQueryCommentsLogic.class.getName().equals(logicName)) {
            // The top-level and normal comment lists pass only the reply; their params are not
            // handed to the view.
            mView.handleMComments((MNewsCommentListResponse) reply);
        } else if (NormalCommentChildLogic.class.getName().equals(logicName)) {
            mView.handleNormalChildComments((CommentListResult) reply);
        } else if (GetFirstCommentListLogic.class.getName().equals(logicName)) {
            mView.handleNormalComments((CommentListResult) reply);
        }
    }

    /**
     * Each request method pairs one params type with one logic class; the params type must be the
     * one the cast in handleSuccessReply expects for that class.
     */
    @Override
    public void addMChildComment(MAddChildCommentParams params) {
        request(params, MAddChildCommentLogic.class);
    }

    @Override
    public void addMComment(MAddFirstCommentParams params) {
        request(params, MAddFirstCommentLogic.class);
    }

    @Override
    public void addMCommentPraise(MCommentPraiseParams params) {
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void addNormalComment(AddCommentParams params) {
        request(params, AddCommentLogic.class);
    }

    @Override
    public void addNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentPraiseLogic.class);
    }

    @Override
    public void delMCommentPraise(MCommentPraiseParams params) {
        request(params, MDelCommentPraiseLogic.class);
    }

    @Override
    public void delNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentDelPraiseLogic.class);
    }

    /**
     * The four query methods differ only in logic class; their replies come back as
     * MNewsCommentListResponse for the subscribe lists and CommentListResult for the normal lists.
     */
    @Override
    public void requestMChildComments(MQueryChildCommentsParams params) {
        request(params, MQueryChildCommentsLogic.class);
    }

    @Override
    public void requestMComments(MQueryCommentsParams params) {
        request(params, MQueryCommentsLogic.class);
    }

    @Override
    public void requestNormalChildComments(GetChildCommentListParams params) {
        request(params, NormalCommentChildLogic.class);
    }

    @Override
    public void requestNormalComments(GetFirstCommentListParams params) {
        request(params, GetFirstCommentListLogic.class);
    }
}
