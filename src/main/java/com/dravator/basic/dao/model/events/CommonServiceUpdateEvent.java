/*
 * EventBus event posted when the user changed the common services.
 */
package com.dravator.basic.dao.model.events;

public class CommonServiceUpdateEvent {
    public CommonServiceUpdateEvent() {
    }
}
