/*
 * One entry of a news live's chat: type 2 a text comment (content), 3 a gift (giftRecord), 4 an
 * activity card (activityInfo); with the sender's id, name and head image, the live and site it
 * belongs to, its id, the gift record's id and the time. The chat screen builds entries for the
 * messages it receives live; Gson fills those loaded from the server.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveCommentBean {
    private String id;
    private String liveId;
    private String siteId;
    private String userId;
    private String userName;
    private String userHead;
    private String content;
    private String createtime;
    private int type;
    private String giftRecordId;
    private GiftRecordEntity giftRecord;
    private ActivityInfoBean activityInfo;

    public LiveCommentBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGiftRecordId(String giftRecordId) {
        this.giftRecordId = giftRecordId;
    }

    public void setGiftRecord(GiftRecordEntity giftRecord) {
        this.giftRecord = giftRecord;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
