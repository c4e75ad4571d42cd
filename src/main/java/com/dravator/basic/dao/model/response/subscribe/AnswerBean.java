/*
 * One answer the user gave: its id, the media account's id, the recorded answer's file, the
 * question's title, the answer text and its time.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class AnswerBean {
    private String title;
    private String content;
    private String createTime;
    private String id;
    private String mediaId;
    private String fileUrl;

    public AnswerBean() {
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
