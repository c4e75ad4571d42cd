/*
 * EventBus event posted when the night mode was switched on or off.
 */
package com.dravator.basic.dao.model.events;

public class NightModeEvent {
    public NightModeEvent() {
    }
}
