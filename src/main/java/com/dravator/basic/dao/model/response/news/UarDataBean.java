/*
 * The part of a news list entry that comes from the user-action recommendation: id, title,
 * source, channel, creation time and the three list covers. Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class UarDataBean implements Parcelable {

    private String id;
    private String title;
    private String sourceName;
    private String channelName;
    private String createtime;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;

    public UarDataBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UarDataBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sourceName = in.readString();
        this.channelName = in.readString();
        this.createtime = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sourceName);
        dest.writeString(this.channelName);
        dest.writeString(this.createtime);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
    }

    public static final Creator<UarDataBean> CREATOR = new Creator<UarDataBean>() {
        @Override
        public UarDataBean createFromParcel(Parcel source) {
            return new UarDataBean(source);
        }

        @Override
        public UarDataBean[] newArray(int size) {
            return new UarDataBean[size];
        }
    };
}
