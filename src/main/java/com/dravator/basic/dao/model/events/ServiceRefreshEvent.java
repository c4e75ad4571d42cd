/*
 * EventBus event asking the service pages to reload.
 */
package com.dravator.basic.dao.model.events;

public class ServiceRefreshEvent {
    public ServiceRefreshEvent() {
    }
}
