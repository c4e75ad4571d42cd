/*
 * The radio or TV program part of a news list entry: the program's name and small cover, its start
 * time ("yyyy-MM-dd HH:mm:ss") and the countdown text shown before it starts. Parcelable; the
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class TelevisionRadioProgramBean implements Parcelable {

    private String programName;
    private String cover_s;
    private String startTime;
    private String liveCountDown;

    public TelevisionRadioProgramBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TelevisionRadioProgramBean(Parcel in) {
        this.programName = in.readString();
        this.cover_s = in.readString();
        this.startTime = in.readString();
        this.liveCountDown = in.readString();
    }

    public String getProgramName() {
        return programName;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLiveCountDown() {
        return liveCountDown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programName);
        dest.writeString(this.cover_s);
        dest.writeString(this.startTime);
        dest.writeString(this.liveCountDown);
    }

    public static final Creator<TelevisionRadioProgramBean> CREATOR = new Creator<TelevisionRadioProgramBean>() {
        @Override
        public TelevisionRadioProgramBean createFromParcel(Parcel source) {
            return new TelevisionRadioProgramBean(source);
        }

        @Override
        public TelevisionRadioProgramBean[] newArray(int size) {
            return new TelevisionRadioProgramBean[size];
        }
    };
}
