/*
 * One message of a radio or TV chat room: who sent it (user id, name, head image, phone), to whom
 * it answers (reply ids, the addressee's name and head image), its text or attached resource (a
 * picture, voice or video: type, path, length in milliseconds, width and height), its kind
 * (commentType, 3 an activity) and the activity it links to, its review state and times, the site
 * and whether it is shielded. The chat screens build messages from pushed ones too. Parcelable;
 * the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * It implements Parcelable directly, so the parcel holds only this class's 24 values, starting
 * with id, with no BaseResponse part in front of them.
 */
public class MessageBean implements Parcelable {

    private String id;
    private String userId;
    private String userName;
    private String userHeadImg;
    private String phone;
    private String replyId;
    private String replyUserId;
    private String toUserName;
    private String toUserHeadImg;
    private String txt;
    /**
     * Primitive fields such as this one read as 0 when nothing sets them, so an unset commentType
     * cannot be told apart from an explicit 0.
     */
    private int commentType;
    private String createtime;
    private String auditTime;
    private int state;
    private int isShield;
    private String siteId;
    private String activityId;
    private int activityType;
    private String activityUrl;
    /**
     * 1 a picture, 2 a voice, 3 a video.
     */
    private int resourceType;
    private String resourcePath;
    /**
     * This is the one long field, so it is the only value written with writeLong and read with
     * readLong; using the int form on either side would misalign every value after it.
     */
    private long resourceLength;
    private int resourceWidth;
    private int resourceHeight;

    /**
     * Every String starts as null and every number as 0 until a setter runs. activityUrl and the
     * five resource fields have no setter, so a message built this way keeps them null or 0.
     */
    public MessageBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MessageBean(Parcel in) {
        // writeString marks a null distinctly, so a null field comes back as null here rather than
        // as an empty string.
        this.id = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userHeadImg = in.readString();
        this.phone = in.readString();
        this.replyId = in.readString();
        this.replyUserId = in.readString();
        this.toUserName = in.readString();
        this.toUserHeadImg = in.readString();
        this.txt = in.readString();
        // Ints and Strings alternate through this sequence. A read of the wrong kind at any point
        // shifts every later field, and it may throw while doing so.
        this.commentType = in.readInt();
        this.createtime = in.readString();
        this.auditTime = in.readString();
        this.state = in.readInt();
        this.isShield = in.readInt();
        this.siteId = in.readString();
        this.activityId = in.readString();
        this.activityType = in.readInt();
        this.activityUrl = in.readString();
        this.resourceType = in.readInt();
        this.resourcePath = in.readString();
        // This matches writeLong in writeToParcel; the two resource sizes after it are ints again.
        this.resourceLength = in.readLong();
        this.resourceWidth = in.readInt();
        this.resourceHeight = in.readInt();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public long getResourceLength() {
        return resourceLength;
    }

    public int getResourceWidth() {
        return resourceWidth;
    }

    public int getResourceHeight() {
        return resourceHeight;
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads by. Adding a field
        // means inserting its write and its read at the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.phone);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUserId);
        dest.writeString(this.toUserName);
        dest.writeString(this.toUserHeadImg);
        dest.writeString(this.txt);
        // commentType is written as an int between txt and createtime, the same slot the
        // constructor reads it from.
        dest.writeInt(this.commentType);
        dest.writeString(this.createtime);
        dest.writeString(this.auditTime);
        dest.writeInt(this.state);
        dest.writeInt(this.isShield);
        dest.writeString(this.siteId);
        dest.writeString(this.activityId);
        dest.writeInt(this.activityType);
        dest.writeString(this.activityUrl);
        // The resource block comes last: type as int, path as String, length as long, then width
        // and height as ints.
        dest.writeInt(this.resourceType);
        dest.writeString(this.resourcePath);
        dest.writeLong(this.resourceLength);
        dest.writeInt(this.resourceWidth);
        dest.writeInt(this.resourceHeight);
    }

    /**
     * Android locates this public static field by the name CREATOR when it unparcels a
     * MessageBean. createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            // The array comes back filled with nulls; the Parcel fills its slots when it reads a
            // typed array.
            return new MessageBean[size];
        }
    };
}
