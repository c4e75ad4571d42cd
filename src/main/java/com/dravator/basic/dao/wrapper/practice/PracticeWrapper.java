/*
 * Contract of the civilisation-practice screens (an activity's detail, the shows of an activity
 * result, a base's subscriptions) with PracticePresenter. The Presenter half takes their requests;
 * the View half gets the replies, each screen overriding the callbacks of the requests it makes,
 * and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionDetailParams;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.EnrollParam;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionDetailResponse;
import com.dravator.basic.dao.model.response.practice.PracticeListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PracticeWrapper {
    interface View extends IBaseView<Presenter> {
        default void handleActionDetail(ActionDetailResponse response) {
        }

        default void handleEnroll(CommonResponse response) {
        }

        default void handlePraise(ActionDetailResponse response) {
        }

        default void handleActionShows(PracticeListResponse response) {
        }

        default void handleMySubs(PracticeListResponse response) {
        }

        default void handleMySubsHistory(PracticeListResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestActionDetail(ActionDetailParams params);

        void enroll(EnrollParam params);

        void praise(PraiseParams params);

        void requestActionShows(ActionShowParams params);

        void requestMySubs(MySubsParams params);

        void requestMySubsHistory(MySubsHistoryParams params);
    }
}
