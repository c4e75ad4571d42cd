/*
 * One recording of a reporter's live: its name, duration as text and the URL to play. It is parceled
 * inside MediaBean; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRecordBean implements Parcelable {
    private String name;
    private String duration;
    private String recordUrl;

    public LiveRecordBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LiveRecordBean(Parcel in) {
        this.name = in.readString();
        this.duration = in.readString();
        this.recordUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.duration);
        dest.writeString(this.recordUrl);
    }

    public static final Creator<LiveRecordBean> CREATOR = new Creator<LiveRecordBean>() {
        @Override
        public LiveRecordBean createFromParcel(Parcel source) {
            return new LiveRecordBean(source);
        }

        @Override
        public LiveRecordBean[] newArray(int size) {
            return new LiveRecordBean[size];
        }
    };
}
