/*
 * EventBus event carrying the state of the vertical video player of a detail page (type; 2 means
 * it started playing).
 */
package com.dravator.basic.dao.model.events;

public class DetailVerticalPlayStateEvent {
    private int type;

    public DetailVerticalPlayStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
