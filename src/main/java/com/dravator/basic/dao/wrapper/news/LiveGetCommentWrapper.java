/*
 * Contract of LiveChatFragment with LiveGetCommontPresenter. The Presenter half takes the requests
 * requestCommentList. The View half gets their replies through handleCommentList, and any failure
 * through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveGetCommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCommentList(LiveCommentListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestCommentList(LiveCommentListParams params);
    }
}
