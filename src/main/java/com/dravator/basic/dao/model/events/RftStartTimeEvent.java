/*
 * EventBus event telling the radio and TV chat whether the program has started (startTime); the
 * posting screen keeps one instance and flips its flag.
 */
package com.dravator.basic.dao.model.events;

public class RftStartTimeEvent {
    private boolean startTime;

    public RftStartTimeEvent(boolean startTime) {
        this.startTime = startTime;
    }

    public boolean isStartTime() {
        return startTime;
    }

    public void setStartTime(boolean startTime) {
        this.startTime = startTime;
    }
}
