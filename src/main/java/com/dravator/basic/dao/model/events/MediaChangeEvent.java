/*
 * EventBus event posted when the user switched to another of the own media accounts.
 */
package com.dravator.basic.dao.model.events;

public class MediaChangeEvent {
    private String mediaId;

    public MediaChangeEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
