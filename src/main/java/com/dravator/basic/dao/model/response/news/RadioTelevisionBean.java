/*
 * The radio or TV part of a news list item: channel and program ids, channel and program names,
 * cover images (one small cover and three list covers), the stream and share URLs, the creation
 * time, a type and the chat room settings. Gson fills it from the item's JSON, the list holders
 * read it, and the VOD detail screens build one from their intent extras before handing it to the
 * floating player. Parcelable lets it travel between components; the Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. The no-argument constructor leaves every
 * string null and every int 0.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioTelevisionBean implements Parcelable {
    private String channelId;
    private String programId;
    private String channelName;
    /**
     * Name of the program now on air. List screens overwrite it when a fresh program schedule
     * arrives, so it can change after the bean was loaded.
     */
    private String liveProgramName;
    private String coverImg;
    private String coverImg_s;
    /**
     * The three covers of the three-picture layout; the accessors are named getmCoverImg1 and so
     * on.
     */
    private String mCoverImg1;
    private String mCoverImg2;
    private String mCoverImg3;
    /**
     * Live stream address. List cards show a live marker only when it is non-empty.
     */
    private String url;
    private String shareUrl;
    private String createtime;
    /**
     * 1 for TV and 2 for radio, as the VOD detail screens pass their RTFType.
     */
    private int type;
    private int chatType;
    private int chatRoomType;
    private String roomId;

    public RadioTelevisionBean() {
    }

    /**
     * Reads the values in the sequence writeToParcel writes them; a change on one side only would
     * shift every later value into the wrong field.
     */
    public RadioTelevisionBean(Parcel in) {
        channelId = in.readString();
        programId = in.readString();
        channelName = in.readString();
        liveProgramName = in.readString();
        coverImg = in.readString();
        coverImg_s = in.readString();
        mCoverImg1 = in.readString();
        mCoverImg2 = in.readString();
        mCoverImg3 = in.readString();
        url = in.readString();
        shareUrl = in.readString();
        createtime = in.readString();
        type = in.readInt();
        chatType = in.readInt();
        chatRoomType = in.readInt();
        roomId = in.readString();
    }

    public static final Creator<RadioTelevisionBean> CREATOR = new Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel in) {
            return new RadioTelevisionBean(in);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            return new RadioTelevisionBean[size];
        }
    };

    public String getChannelName() {
        return channelName;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getProgramId() {
        return programId;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getUrl() {
        return url;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(programId);
        dest.writeString(channelName);
        dest.writeString(liveProgramName);
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(mCoverImg1);
        dest.writeString(mCoverImg2);
        dest.writeString(mCoverImg3);
        dest.writeString(url);
        dest.writeString(shareUrl);
        dest.writeString(createtime);
        dest.writeInt(type);
        dest.writeInt(chatType);
        dest.writeInt(chatRoomType);
        dest.writeString(roomId);
    }
}
