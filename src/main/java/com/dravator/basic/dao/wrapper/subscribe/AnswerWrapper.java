/*
 * Contract of AnswerFragment with AnswerPresenter. The Presenter half takes the requests loadMore
 * and refresh. The View half gets their replies through handleLoadMoreList and handleRefreshList,
 * and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

public interface AnswerWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLoadMoreList(ArrayList<AnswerBean> result);
        void handleRefreshList(ArrayList<AnswerBean> result);
    }

    interface Presenter extends IBasePresenter {
        void loadMore();
        void refresh();
    }
}
