/*
 * One answer to a question put to a media account, or a reply to a private letter: its text, time
 * and recording (fileUrl).
 */
package com.dravator.basic.dao.model.response.subscribe;

public class SubscribeQAChildBean {
    private String fileUrl;
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public SubscribeQAChildBean() {
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
