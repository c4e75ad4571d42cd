/*
 * EventBus event carrying the new counts and states of a short video after the user acted on it:
 * its id, praise state and count, comment and share counts, collect state, and the flag of the
 * screen that posted it (activityFlag), so that this screen can skip its own event. Counts of -1
 * mean unchanged.
 */
package com.dravator.basic.dao.model.events;

public class PaiPraiseStateEvent {
    private String id;
    private int isPraise;
    private int praiseCount;
    private int commentCount;
    private int shareCount;
    private int isCollect;
    private int activityFlag;

    public PaiPraiseStateEvent() {
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }
}
