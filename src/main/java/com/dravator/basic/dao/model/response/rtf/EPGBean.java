/*
 * One entry of a radio or TV program schedule (EPG): its id, title, channel, start and end times
 * in milliseconds, the playback address once it has ended, the creation time, whether the
 * channel broadcasts a picture (isBroadcastImg) and whether the entry is shielded. The live
 * screens also build entries of their own, such as the highlights entry. Parcelable; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGBean implements Parcelable {

    private String id;
    private String title;
    private String channelId;
    private long startTime;
    private long endTime;
    private String playBackUrl;
    private String createtime;
    private int isBroadcastImg;
    /**
     * 1 when the entry must not be played back.
     */
    private int isShield;

    public EPGBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EPGBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.channelId = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.playBackUrl = in.readString();
        this.createtime = in.readString();
        this.isBroadcastImg = in.readInt();
        this.isShield = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public boolean isShield() {
        return isShield == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.channelId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.playBackUrl);
        dest.writeString(this.createtime);
        dest.writeInt(this.isBroadcastImg);
        dest.writeInt(this.isShield);
    }

    public static final Creator<EPGBean> CREATOR = new Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel source) {
            return new EPGBean(source);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
