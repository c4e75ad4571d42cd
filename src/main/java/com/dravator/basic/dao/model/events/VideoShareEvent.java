/*
 * EventBus event asking the main screen to share a video entry (type 101).
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoShareEvent {
    private int type;
    private NewsItemBean bean;

    public VideoShareEvent(int type, NewsItemBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public NewsItemBean getBean() {
        return bean;
    }
}
