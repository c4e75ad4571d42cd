/*
 * The counters of one content and the user's own state on it: its id, visits, reads, praises
 * (and whether the user praised it), comments, shares, collects (and whether the user collected
 * it). Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsPropertiesBean implements Parcelable {

    private String id;
    private int visitCount;
    private int readCount;
    private int praiseCount;
    /**
     * 1 when the user praised the content.
     */
    private int isPraise;
    private int commentCount;
    private int shareCount;
    private int collectCount;
    /**
     * 1 when the user collected the content.
     */
    private int isCollect;

    public NewsPropertiesBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsPropertiesBean(Parcel in) {
        this.id = in.readString();
        this.visitCount = in.readInt();
        this.readCount = in.readInt();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.commentCount = in.readInt();
        this.shareCount = in.readInt();
        this.collectCount = in.readInt();
        this.isCollect = in.readInt();
    }

    public String getId() {
        return id;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public boolean isPraise() {
        return isPraise == 1;
    }

    public void setPraise(boolean praise) {
        this.isPraise = praise ? 1 : 0;
    }

    public boolean isCollected() {
        return isCollect == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.readCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.isCollect);
    }

    public static final Creator<NewsPropertiesBean> CREATOR = new Creator<NewsPropertiesBean>() {
        @Override
        public NewsPropertiesBean createFromParcel(Parcel source) {
            return new NewsPropertiesBean(source);
        }

        @Override
        public NewsPropertiesBean[] newArray(int size) {
            return new NewsPropertiesBean[size];
        }
    };
}
