/*
 * Contract of RftActivityFragment with RftActivityListPresenter. The Presenter half takes the
 * requests requestActivityResult. The View half gets their replies through handleActivityResult,
 * and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(RftBaseActivityResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestActivityResult(RftActivityParams params);
    }
}
