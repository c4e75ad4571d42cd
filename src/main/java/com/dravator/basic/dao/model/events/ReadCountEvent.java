/*
 * EventBus event posted when fresh read counts arrived for a list entry, carrying the updated
 * entry.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReadCountEvent {
    private NewsItemBean newsItemBean;

    public ReadCountEvent(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }
}
