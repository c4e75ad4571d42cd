/*
 * EventBus event carrying the user's new points total.
 */
package com.dravator.basic.dao.model.events;

public class UpdateIntegralEvent {
    private int score;

    public UpdateIntegralEvent(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
