/*
 * EventBus event posted after the user bound a street or community.
 */
package com.dravator.basic.dao.model.events;

public class BindStreetEvent {
    public BindStreetEvent() {
    }
}
