/*
 * Contract of NewPoliticListFragment with NewPoliticListPresenter. The Presenter half takes the
 * requests getPublicPolitic. The View half gets their replies through handleGetPublicPolitic, and
 * any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewPoliticListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetPublicPolitic(GetOpenQaListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getPublicPolitic(GetOpenQaListParams params);
    }
}
