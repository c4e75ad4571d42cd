/*
 * EventBus event (sticky) carrying the floating entry of the site, or null when there is none.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

public class FloatEvent {
    private PopDataBean bean;

    public FloatEvent(PopDataBean bean) {
        this.bean = bean;
    }

    public PopDataBean getBean() {
        return bean;
    }
}
