/*
 * Contract of PoliticFragment and PoliticMoreFragment with NewPoliticPresenter and
 * PoliticListPresenter. The Presenter half takes the requests getContentList, getPoliticCarouses,
 * getQaIndexList and getQaList. The View half gets their replies through handleGetContentList and
 * handleGetQaList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetContentList(GetContentListResponse result);
        void handleGetQaList(GetQaListResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getContentList(GetContentListParams params);
        void getPoliticCarouses();
        void getQaIndexList(GetQaIndexListParams params);
        void getQaList(GetQaListParams params);
    }
}
