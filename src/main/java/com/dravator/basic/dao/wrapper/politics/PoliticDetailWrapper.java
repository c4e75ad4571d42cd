/*
 * Contract of PoliticDetailActivity with PoliticDetailPresenter. The Presenter half takes the
 * requests getQaDetail and setSatisfy. The View half gets their replies through handleGetQaDetail
 * and handleSatisfy, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetQaDetail(GetQaDetailResponse qaDetailResponse);
        void handleSatisfy(CommonResponse volunteerManageResponse);
    }

    interface Presenter extends IBasePresenter {
        void getQaDetail(GetQaDetailParams params);
        void setSatisfy(SetSatisfyParams params);
    }
}
