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
        void requestChannelAllContents(GetChannelAllContentsParams arg0); // SearchNewsShortVideoFragment.java
        void requestNewsListByType(ClassifySearchNewsParam arg0); // SearchNewsFragment.java
    }
}
