/*
 * EventBus event posted after a short video was published, with the id of the media account that
 * published it.
 */
package com.dravator.basic.dao.model.events;

public class PublishSuccessEvent {
    private String mediaId;

    public PublishSuccessEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
