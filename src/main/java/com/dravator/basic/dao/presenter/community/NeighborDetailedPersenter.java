/*
 * Loads a neighbour post's detail and its paged comments, adds or removes comment praise, and
 * increments read and share counters. Most requests carry the current user's id from UserManager.
 * Comment paging keeps state across calls: pageNum is the next page to fetch, isDown records
 * whether the latest fetch was a refresh, and totalSize holds the total from the latest comment
 * reply. A refresh resets pageNum to 1, and each comment reply the view accepts moves it on by
 * one, so load-more calls walk pages 1, 2, 3 in order. Detail errors go to their own failure
 * callback, and all other errors go to handleError.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import app.user.UserManager;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.NeighborAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.community.NeighborDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedCommentLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.AddShareCountLogic;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.List;

public class NeighborDetailedPersenter extends BasePresenter<NeighborDetailedWrapper.View> implements NeighborDetailedWrapper.Presenter {
    /**
     * The next comment page to request, starting at 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set by the latest setNeighborDetailedComment call and handed back with the reply. If two
     * fetches overlap, both replies carry the flag of the later call.
     */
    private boolean isDown;
    /**
     * Updated from every non-null comment reply, including one whose _success is false.
     */
    private long totalSize = 0;

    public NeighborDetailedPersenter(Context context, NeighborDetailedWrapper.View mView) {
        super(context, mView);
    }


    /**
     * Returns the total from the most recent comment reply, or 0 before any has arrived.
     */
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int responseCode, String responseMsg) {
        // A failed detail load reaches setNeighborDetailedFailure with only its message, and the
        // code and isStatusError are dropped.
        if (TextUtils.equals(tag, NeighborDetailedLogic.class.getName())) {
            mView.setNeighborDetailedFailure(responseMsg);
        } else {
            mView.handleError(isStatusError, tag, responseCode, responseMsg);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T t, P p) {
        if (TextUtils.equals(logicTag, NeighborDetailedLogic.class.getName())) {
            CommunityDetailResponse communityDetailResponse = (CommunityDetailResponse) t;
            if (null != communityDetailResponse) {
                // A reply that arrives here can still carry _success false. In that case its msg
                // goes to the same failure callback as a request error.
                if (communityDetailResponse._success) {
                    if (null != mView) {
                        mView.setNeighborDetailedInfo(communityDetailResponse);
                    }
                } else {
                    if (null != mView) {
                        mView.setNeighborDetailedFailure(communityDetailResponse.msg);
                    }
                }
            }
        } else if (TextUtils.equals(logicTag, NeighborDetailedCommentLogic.class.getName())) {
            NeighborDetailedBean neighborDetailedBean = (NeighborDetailedBean) t;
            if (null != neighborDetailedBean) {
                // The total is read before _success is checked, so even a failed reply overwrites
                // it.
                totalSize = neighborDetailedBean.getTotal();
                if (neighborDetailedBean._success) {
                    List<NeighborDetailedBean> neighborDetailedBeans = neighborDetailedBean.getList();
                    if (null != mView) {
                        // pageNum advances only after the view has taken the page. A failed reply
                        // or a missing view leaves pageNum unchanged, so the same page is
                        // requested again next time.
                        mView.setNeighborDetailedCommentData(isDown, neighborDetailedBeans);
                        pageNum++;
                    }
                }
            }
        }
    }

    @Override
    public void setNeighborDetailedInfo(String id) {
        NeighborDetailedParams neighborDetailedParams = new NeighborDetailedParams();
        neighborDetailedParams.setUserId(UserManager.getInstance().getUserId());
        neighborDetailedParams.setContentId(id);
        request(neighborDetailedParams, NeighborDetailedLogic.class);
    }

    @Override
    public void setNeighborDetailedComment(boolean isDown, String contentId) {
        // A refresh starts again at page 1, while a load-more keeps the current pageNum. For
        // example, after two delivered pages a load-more asks for page 3.
        if (isDown) {
            pageNum = 1;
        }
        this.isDown = isDown;
        NeighborDetailedCommentParams neighborDetailedCommentParams = new NeighborDetailedCommentParams();
        neighborDetailedCommentParams.setUserId(UserManager.getInstance().getUserId());
        neighborDetailedCommentParams.setContentId(contentId);
        // Page number and size are sent as strings, e.g. "1" and "10".
        neighborDetailedCommentParams.setPageNum(pageNum + "");
        neighborDetailedCommentParams.setPageSize(pageSize + "");
        request(neighborDetailedCommentParams, NeighborDetailedCommentLogic.class);
    }


    @Override
    public void setDelCommentPraise(String commentId) {
        // handleSuccessReply has no branch for either praise logic, so the view hears about these
        // requests only when they fail.
        CommentPraiseParams commentPraiseParams = new CommentPraiseParams();
        commentPraiseParams.setCommentId(commentId);
        commentPraiseParams.setUserId(UserManager.getInstance().getUserId());
        request(commentPraiseParams, NeighborDelCommentPraiseLogic.class);
    }

    @Override
    public void setAddCommentPraise(String commentId) {
        CommentPraiseParams commentPraiseParams = new CommentPraiseParams();
        commentPraiseParams.setCommentId(commentId);
        commentPraiseParams.setUserId(UserManager.getInstance().getUserId());
        request(commentPraiseParams, NeighborAddCommentPraiseLogic.class);
    }

    @Override
    public void setAddReadCount(String id) {
        AddReadCountParams addReadCountParams = new AddReadCountParams();
        addReadCountParams.setId(id);
        // The type sent is always "41" for read counts from this presenter.
        addReadCountParams.setType("41");
        request(addReadCountParams, AddReadCountLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams addShareCountParams) {
        // Unlike the other methods here, the caller builds these params itself, so no user id is
        // added.
        request(addShareCountParams, AddShareCountLogic.class);
    }
}
