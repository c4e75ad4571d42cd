/*
 * EventBus event asking the radio and TV screens to reload their activities.
 */
package com.dravator.basic.dao.model.events;

public class RtfUpdateActivityEvent {
    public RtfUpdateActivityEvent() {
    }
}
