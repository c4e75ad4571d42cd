/*
 * Contract of its screens. The View half declares only what every view has (setPresenter,
 * handleError).
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CqljPolicyWrapper {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
