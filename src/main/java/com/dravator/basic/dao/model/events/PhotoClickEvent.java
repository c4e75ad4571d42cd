/*
 * EventBus event posted when a photo of a picture viewer was tapped.
 */
package com.dravator.basic.dao.model.events;

public class PhotoClickEvent {
    public PhotoClickEvent() {
    }
}
