/*
 * EventBus event posted when the list of followed media accounts changed.
 */
package com.dravator.basic.dao.model.events;

public class FollowListChangeEvent {
    public FollowListChangeEvent() {
    }
}
