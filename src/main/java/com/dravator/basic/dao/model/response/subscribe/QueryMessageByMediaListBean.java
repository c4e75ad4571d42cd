/*
 * One private message left for a media account: id, the media's id, the writer's name, portrait and
 * signature, the text, the time and the state ("1" answered).
 */
package com.dravator.basic.dao.model.response.subscribe;

public class QueryMessageByMediaListBean {
    private String id;
    private String mediaId;
    private String userName;
    private String userPortrait;
    private String userSign;
    private String content;
    private String createTime;
    private String state;

    public QueryMessageByMediaListBean() {
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }
}
