/*
 * EventBus event carrying the current short video list, so that the screens showing the same list
 * can take it over.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class ShortVideoResultUpdateEvent {
    private List<NewsItemBean> mNewsList;

    public ShortVideoResultUpdateEvent(List<NewsItemBean> mNewsList) {
        this.mNewsList = mNewsList;
    }

    public List<NewsItemBean> getmNewsList() {
        return mNewsList;
    }
}
