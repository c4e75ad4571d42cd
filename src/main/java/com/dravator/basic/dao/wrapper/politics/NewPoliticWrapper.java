package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewPoliticWrapper {
    interface View extends IBaseView<PoliticListWrapper.Presenter> {
        void handlePoliticCarouses(NewsContentResult result);
        void handleQaIndexList(GetQaIndexListResponse result);
    }

}
