/*
 * Contract of JiaXiuMediaNewsFragment with JiaXiuMediaNewsPresenter. The Presenter half takes the
 * requests requestAddSubscribe, requestAttentionNewsList, requestDelSubscribe and
 * requestMediaNewsByCode. The View half gets their replies through handleAddSubscribe,
 * handleDelSubscribe and handleNewsList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface JiaXiuMediaNewsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(String mediaId);
        void handleDelSubscribe(String mediaId);
        void handleNewsList(List<NewsItemBean> newsList);
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(String mediaId);
        void requestAttentionNewsList(String code, int pageNum);
        void requestDelSubscribe(String mediaId);
        void requestMediaNewsByCode(String code, int pageNum);
    }
}
