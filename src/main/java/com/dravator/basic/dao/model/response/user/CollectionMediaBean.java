/*
 * One collected piece of media-account content: its id, title, collection time, the content type
 * and list pattern that open it, and the channel code its cancel request names.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionMediaBean {
    private int contentType;
    private int mListpattern;
    private String channelCode;
    private String title;
    private String createtime;
    private String id;

    public CollectionMediaBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getContentType() {
        return contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
