/*
 * Contract of UrlActivity with AutoLoginUrlPresenter. The View half declares only what every view
 * has (setPresenter, handleError).
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AutoLoginUrlWrapper {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
