/*
 * Contract of its screens with CommunityPublicPresenter. The Presenter half takes the requests
 * setCommunityPublicData. The View half gets their replies through handleSubmitBurstResult, and
 * any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommunityPublicWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSubmitBurstResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void setCommunityPublicData(NeighborPublicParams neighborPublicParams);
    }
}
