/*
 * Contract of IntegralRuleActivity with IntegralRulePresenter. The Presenter half takes the
 * requests requestIntegralRule. The View half gets their replies through handleIntegral, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface IntegralRuleWrapper {
    interface View extends IBaseView<Presenter> {
        void handleIntegral(IntegralRuleResponse integralRuleResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestIntegralRule(IntegralRuleParams params);
    }
}
