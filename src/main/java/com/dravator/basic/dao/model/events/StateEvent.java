/*
 * EventBus event carrying the praise state of a content: its id, whether it is praised
 * (praiseState, 1 praised) and its praise count.
 */
package com.dravator.basic.dao.model.events;

public class StateEvent {
    private String id;
    private int praiseState;
    private int praiseCount;

    public StateEvent(String id, int praiseState, int praiseCount) {
        this.id = id;
        this.praiseState = praiseState;
        this.praiseCount = praiseCount;
    }

    public String getId() {
        return id;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
