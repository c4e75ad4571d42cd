/*
 * Contract of PunchTheClockFragment with PunchTheClockPresenter. The Presenter half takes the
 * requests requestTaskList and punchTheClock. The View half gets their replies through
 * handleTaskList and handlePunchTheClock, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PunchTheClockParams;
import com.dravator.basic.dao.model.response.user.PunchTheClockTaskResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PunchTheClockWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTaskList(PunchTheClockTaskResponse response);

        void handlePunchTheClock(PunchTheClockParams params, CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestTaskList(PunchTheClockParams params);

        void punchTheClock(PunchTheClockParams params);
    }
}
