/*
 * EventBus event carrying the new collect state (1 collected) of a short video.
 */
package com.dravator.basic.dao.model.events;

public class PaiCollectEvent {
    private int state;
    private String id;

    public PaiCollectEvent(int state, String id) {
        this.state = state;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
