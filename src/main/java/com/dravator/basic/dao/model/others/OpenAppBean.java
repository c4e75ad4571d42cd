/*
 * A flat data holder of string ids, a mini id and path, content and detail types, a URL, room and
 * chat settings, and a sign token, with plain getters and setters. Gson can fill it from JSON, and
 * Parcelable lets it pass between Android components. The Parcel constructor and writeToParcel
 * must keep the exact same field sequence, which differs from the declaration order. The
 * no-argument constructor leaves every string null and every int 0.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpenAppBean implements Parcelable {

    private String id;
    private String targetUserId;
    private String posterId;
    /**
     * Gson fills this field from either a "miniId" or an "appId" JSON key and writes it back as
     * "miniId"; when both keys appear, the later one in the JSON wins.
     */
    @SerializedName(value = "miniId", alternate = "appId")
    private String miniId;
    private String miniPath;
    private String contentType;
    private int detailType;
    private String mediaId;
    private String programId;
    private String url;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String signToken;
    /**
     * Parcelled right after mediaId rather than in declaration order; its accessors are named
     * getmListPattern and setmListPattern.
     */
    private String mListPattern;
    private String topicId;
    private String newContentType;

    public OpenAppBean() {
    }

    /**
     * Reads strings and ints in the sequence writeToParcel writes them: topicId comes third and
     * newContentType follows contentType, unlike the field list. Any mismatch would shift values
     * into the wrong fields or read an int where a string was written.
     */
    public OpenAppBean(Parcel in) {
        id = in.readString();
        targetUserId = in.readString();
        topicId = in.readString();
        posterId = in.readString();
        miniId = in.readString();
        miniPath = in.readString();
        contentType = in.readString();
        newContentType = in.readString();
        // detailType is the first int read, so adding or removing any entry before it moves every
        // later read.
        detailType = in.readInt();
        mediaId = in.readString();
        mListPattern = in.readString();
        programId = in.readString();
        url = in.readString();
        roomId = in.readString();
        chatRoomType = in.readInt();
        chatType = in.readInt();
        signToken = in.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel; newArray only
     * allocates and leaves every slot null.
     */
    public static final Creator<OpenAppBean> CREATOR = new Creator<OpenAppBean>() {
        @Override
        public OpenAppBean createFromParcel(Parcel in) {
            return new OpenAppBean(in);
        }

        @Override
        public OpenAppBean[] newArray(int size) {
            return new OpenAppBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getPosterId() {
        return posterId;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getContentType() {
        return contentType;
    }

    public int getDetailType() {
        return detailType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getUrl() {
        return url;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getSignToken() {
        return signToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    public String getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(String mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getNewContentType() {
        return newContentType;
    }

    public void setNewContentType(String newContentType) {
        this.newContentType = newContentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(targetUserId);
        parcel.writeString(topicId);
        parcel.writeString(posterId);
        parcel.writeString(miniId);
        parcel.writeString(miniPath);
        parcel.writeString(contentType);
        parcel.writeString(newContentType);
        parcel.writeInt(detailType);
        parcel.writeString(mediaId);
        parcel.writeString(mListPattern);
        parcel.writeString(programId);
        parcel.writeString(url);
        parcel.writeString(roomId);
        parcel.writeInt(chatRoomType);
        parcel.writeInt(chatType);
        parcel.writeString(signToken);
    }
}
