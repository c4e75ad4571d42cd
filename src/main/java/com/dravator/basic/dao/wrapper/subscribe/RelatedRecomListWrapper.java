/*
 * Contract of RecommendListFragment with RelatedRecomListPresenter. The Presenter half takes the
 * requests getRecommendList. The View half gets their replies through handleResult, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

public interface RelatedRecomListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void getRecommendList(GetRelatedRecomListParams params);
    }
}
