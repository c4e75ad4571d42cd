/*
 * Contract of AuthPermissionListActivity with RegisterMediaPresenter. The Presenter half takes the
 * requests requestApplyMedia and requestChangeMedia. The View half gets their replies through
 * handleApplyMedia and handleChangeMedia, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RegisterMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleApplyMedia(CommonResponse response);
        void handleChangeMedia(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestApplyMedia(ApplyMediaParams params);
        void requestChangeMedia(ApplyMediaParams params);
    }
}
