/*
 * EventBus event asking the short video lists to reload.
 */
package com.dravator.basic.dao.model.events;

public class PaiRefreshEvent {
    public PaiRefreshEvent() {
    }
}
