/*
 * Contract of SearchNewsFragment and SearchNewsShortVideoFragment with
 * SearchNewsFragmentPresenter. The Presenter half takes the requests requestChannelAllContents and
 * requestNewsListByType. The View half gets their replies through handleChannelAllContentsResult,
 * and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SearchNewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelAllContentsResult(NewsContentResult newsContentResult);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelAllContents(GetChannelAllContentsParams params);
        void requestNewsListByType(ClassifySearchNewsParam params);
    }
}
