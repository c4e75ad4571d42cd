/*
 * Contract for a paged push-message list: the Presenter, built on IBasePresenter like the other
 * wrappers, loads a page by number, and the View shows each list with a load-more flag.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.wrapper.IBaseView;

import com.dravator.basic.dao.wrapper.IBasePresenter;

import java.util.List;

public interface PushMessageWrapper {
    interface View extends IBaseView<Presenter> {
        void hideLoading();

        void showPushMessageList(List<PushMsgChildEntity> list, boolean isLoadMore);


    }

    interface Presenter extends IBasePresenter {
        void getPushList(int pageNo);

    }
}
