/*
 * EventBus event posted when a photo of a picture viewer was long-pressed.
 */
package com.dravator.basic.dao.model.events;

public class PhotoLongClickEvent {
    public PhotoLongClickEvent() {
    }
}
