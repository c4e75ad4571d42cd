/*
 * Presenter for a paged list of the current user's answers. refresh and loadMore build
 * AnswerParams from the UserManager user id, a page number and the inherited pageSize, and send
 * them through VAnswerListByUserLogic. The inherited pageNum is advanced only when a reply
 * arrives. Because the reply carries its source params, the presenter can tell whether it answers
 * a refresh or a load-more.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.VAnswerListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AnswerWrapper;

import app.user.UserManager;

public class AnswerPresenter extends BasePresenter<AnswerWrapper.View> implements AnswerWrapper.Presenter {
    public AnswerPresenter(Context context, AnswerWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * sourceParams is the AnswerParams that produced this reply, so its page number decides
     * between replacing the list and appending to it.
     */
    @Override
    public <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String purpose, T result, P sourceParams) {
        if (VAnswerListByUserLogic.class.getName().equals(purpose)) {
            AnswerParams answerParams = (AnswerParams)sourceParams;
            // Worked example: refresh asks for page 1, and its reply sets pageNum to 2. The next
            // loadMore asks for page 2, and its reply raises pageNum to 3. Because pageNum moves
            // only on a reply, a second loadMore sent before the first reply asks for the same
            // page again.
            if (answerParams.getPageNum() == 1) {
                pageNum = 2;
                mView.handleRefreshList(((AnswerResponse) result).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((AnswerResponse) result).getList());
            }
        }
    }

    /**
     * This always asks for page 1 and does not change pageNum; the reset to 2 happens in
     * handleSuccessReply.
     */
    @Override
    public void refresh() {
        AnswerParams answerParams = new AnswerParams(UserManager.getInstance().getUserId(),1,pageSize);
        request(answerParams, VAnswerListByUserLogic.class);
    }

    /**
     * This uses the current pageNum, which is correct only after at least one page-1 reply has set
     * it to 2.
     */
    @Override
    public void loadMore() {
        AnswerParams answerParams = new AnswerParams(UserManager.getInstance().getUserId(),pageNum,pageSize);
        request(answerParams, VAnswerListByUserLogic.class);
    }
}
