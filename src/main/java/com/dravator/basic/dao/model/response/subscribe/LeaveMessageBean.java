/*
 * One message the user left for a media account: its id and the media account's id.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean {
    private String id;
    private String mediaId;

    public LeaveMessageBean() {
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }
}
