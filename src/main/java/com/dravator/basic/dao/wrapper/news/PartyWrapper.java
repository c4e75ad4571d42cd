/*
 * Contract of PartyFragment with PartyPresenter. The Presenter half takes the requests
 * requestNewsRecommResult. The View half gets their replies through handleNewsPropertiesResult and
 * handleNewsRecommResult, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface PartyWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult);
        void handleNewsRecommResult(boolean refresh, List<NewsItemBean> newsItems);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsRecommResult(NewsRecommParams params);
    }
}
