/*
 * One program of a radio or TV channel as the program and choice lists return it: its id and name,
 * the channel it runs on, the covers, the share link, whether it is on air now (isLiving 1) and the
 * chat room settings of its channel. The program screens mark the one they play as selected.
 * Parcelable for the program screens' Bundles; the Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {

    private String id;
    private String programName;
    private String channelId;
    private String cover;
    private String cover_s;
    private String shareUrl;
    private int isLiving;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private boolean select;

    public ProgramBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProgramBean(Parcel in) {
        this.id = in.readString();
        this.programName = in.readString();
        this.channelId = in.readString();
        this.cover = in.readString();
        this.cover_s = in.readString();
        this.shareUrl = in.readString();
        this.isLiving = in.readInt();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.select = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsLiving() {
        return isLiving;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.programName);
        dest.writeString(this.channelId);
        dest.writeString(this.cover);
        dest.writeString(this.cover_s);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.isLiving);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel source) {
            return new ProgramBean(source);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
