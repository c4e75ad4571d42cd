/*
 * EventBus event posted when the user follows or unfollows a media account: the account, the new
 * state (isSubscribe, 1 followed) and, from the media detail screen, the position of the account
 * in the list it came from (-1 otherwise).
 */
package com.dravator.basic.dao.model.events;

public class MediaFollowEvent {
    private String mediaId;
    private int isSubscribe;
    private int position;

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.position = -1;
    }

    public MediaFollowEvent(String mediaId, int isSubscribe, int position) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.position = position;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getPosition() {
        return position;
    }
}
