/*
 * Contract of MyPrizeFragment with PrizeListPresenter. The Presenter half takes the requests
 * bindO2OPhone and requestPrizeList. The View half gets their replies through handleBindPhone and
 * handlePrizeList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PrizeListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBindPhone(BaseResponse response);
        void handlePrizeList(PrizeListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void bindO2OPhone(PrizeListParam params);
        void requestPrizeList(PrizeListParam params);
    }
}
