/*
 * Tells the audio detail screen where it was opened from, so that it can load the matching audio
 * list: fromType 1 a comment or link, 2 a channel (channelId or channelCode), 3 a topic (topicId),
 * 4 the followed media and 5 the hot media (mediaId), 0 a search. Screens build it and pass it in an
 * Intent, so it is Parcelable; the Parcel constructor reads the fields in the order writeToParcel
 * writes them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioBean implements Parcelable {
    private int fromType;
    private String mediaId;
    private String channelId;
    private String channelCode;
    private String topicId;

    public AudioBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AudioBean(Parcel in) {
        this.fromType = in.readInt();
        this.mediaId = in.readString();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.topicId = in.readString();
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fromType);
        dest.writeString(this.mediaId);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.topicId);
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel source) {
            return new AudioBean(source);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }
}
