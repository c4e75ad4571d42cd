/*
 * Presenter for a paged list of messages left by the current user. refresh and loadMore build
 * LeaveMessageParams from the UserManager user id, a page number and the inherited pageSize, and
 * send them through LeaveMessageListByUserLogic. The inherited pageNum is moved forward only when
 * a successful reply arrives. The page number in the reply's source params decides whether the
 * view replaces its list or appends to it.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.LeaveMessageListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessagePresenter extends BasePresenter<LeaveMessageWrapper.View> implements LeaveMessageWrapper.Presenter {
    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * sourceParams is the LeaveMessageParams that produced this reply. Its page number, not the
     * current pageNum, chooses between a refresh and a load-more.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String purpose, T result, P sourceParams) {
        if (LeaveMessageListByUserLogic.class.getName().equals(purpose)) {
            LeaveMessageParams messageParams = (LeaveMessageParams) sourceParams;
            // When _success is false, pageNum stays where it was and the view gets no list
            // callback here. A failed loadMore can therefore be retried for the same page.
            if (result._success) {
                List<LeaveMessageBean> list = new ArrayList<>();
                if (messageParams.getPageNum() == 1) {
                    for (int i = 0; i < 10; i++) {
                        list.add(new LeaveMessageBean());
                    }
                    // Worked example: a page-1 reply sets pageNum to 2, so the next loadMore asks
                    // for page 2, and that reply raises pageNum to 3.
                    pageNum = 2;
                    mView.handleRefreshList(((LeaveMessageResponse) result).getList());
                } else if (messageParams.getPageNum() == pageNum) {
                    for (int i = 0; i < 10; i++) {
                        list.add(new LeaveMessageBean());
                    }
                    pageNum = messageParams.getPageNum() + 1;
                    mView.handleLoadMoreList(((LeaveMessageResponse) result).getList());
                }
            }
        }
    }

    /**
     * This always requests page 1 and leaves pageNum unchanged until the reply sets it to 2.
     */
    @Override
    public void refresh() {
        request(new LeaveMessageParams(UserManager.getInstance().getUserId(), 1, pageSize), LeaveMessageListByUserLogic.class);
    }

    @Override
    public void loadMore() {
        // This sends the current pageNum. It moves only on a successful reply, so repeated calls
        // made before a reply all ask for the same page.
        request(new LeaveMessageParams(UserManager.getInstance().getUserId(), pageNum, pageSize), LeaveMessageListByUserLogic.class);
    }
}
