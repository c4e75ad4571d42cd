/*
 * Contract of IntegralDetailActivity with IntegralDetailActivityPresenter. The Presenter half
 * takes the requests getPersonalIntegral. The View half gets their replies through
 * handlePersonalIntegral, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface IntegralDetailActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePersonalIntegral(PersonalIntegralResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getPersonalIntegral();
    }
}
