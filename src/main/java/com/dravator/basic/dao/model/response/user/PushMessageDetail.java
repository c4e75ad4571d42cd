/*
 * The full text of one push message: id, title, text, creation time and, for a timed push
 * (isTiming 1), the time it was sent at.
 */
package com.dravator.basic.dao.model.response.user;

public class PushMessageDetail {
    private String id;
    private String title;
    private String content;
    private String createtime;
    private int isTiming;
    private String timing;

    public PushMessageDetail() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIsTiming() {
        return isTiming;
    }

    public String getTiming() {
        return timing;
    }
}
