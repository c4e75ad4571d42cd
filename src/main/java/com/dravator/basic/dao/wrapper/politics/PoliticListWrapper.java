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
        void getContentList(GetContentListParams arg0); // PoliticMoreFragment.java
        void getPoliticCarouses(); // NewPoliticFragment.java
        void getQaIndexList(GetQaIndexListParams arg0); // NewPoliticFragment.java
        void getQaList(GetQaListParams arg0); // PoliticMoreFragment.java
    }
}
