/*
 * One answer to a question put to a media account; fileUrl is its recording.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class SubscribeQAChildBean {
    private String fileUrl;

    public SubscribeQAChildBean() {
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
