/*
 * View of the politics front page (NewPoliticFragment): the carousel and the first entries of the
 * ranking arrive in handlePoliticCarouses and handleQaIndexList, failures in handleError. Its
 * presenter, NewPoliticPresenter, is a PoliticListWrapper.Presenter.
 */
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
