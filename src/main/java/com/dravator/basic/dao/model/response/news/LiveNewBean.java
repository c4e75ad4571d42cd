/*
 * One news live in the live lists: id, title, cover, publish and start times (server format
 * "yyyy-MM-dd HH:mm:ss"), the live state, whether it runs continuously, its list layout, and the
 * channel the screen listed it in, which the screen stamps on before opening the detail.
 * Parcelable so the lists can travel in Bundles; the Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveNewBean implements Parcelable {

    private String id;
    private String title;
    private String coverImg;
    private String publishTime;
    private String startTime;
    /**
     * 0 upcoming, 1 live now, 2 ended (playback).
     */
    private int liveState;
    /**
     * 1 for a live that runs without an end time.
     */
    private int isContinuous;
    private int mListpattern;
    private String channelId;
    private String channelName;

    public LiveNewBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LiveNewBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.publishTime = in.readString();
        this.startTime = in.readString();
        this.liveState = in.readInt();
        this.isContinuous = in.readInt();
        this.mListpattern = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public int getIsContinuous() {
        return isContinuous;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverImg);
        dest.writeString(this.publishTime);
        dest.writeString(this.startTime);
        dest.writeInt(this.liveState);
        dest.writeInt(this.isContinuous);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
    }

    public static final Creator<LiveNewBean> CREATOR = new Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(Parcel source) {
            return new LiveNewBean(source);
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };
}
