/*
 * One message the user left for a media account: its id, the media account's id and name, the
 * text and its time.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean {
    private String mediaName;
    private String content;
    private String createTime;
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

    public String getMediaName() {
        return mediaName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
