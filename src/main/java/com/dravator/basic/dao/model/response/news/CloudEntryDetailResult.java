/*
 * One sign-up the user made through the cloud sign-up service: its code, the activity's name and
 * cover, the state of the sign-up and the page that shows it. Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudEntryDetailResult implements Parcelable {

    private String entryCode;
    private String name;
    private String coverImg;
    /**
     * 0 under review, 1 accepted, 2 refused.
     */
    private int entryStatus;
    private String url;

    public CloudEntryDetailResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CloudEntryDetailResult(Parcel in) {
        this.entryCode = in.readString();
        this.name = in.readString();
        this.coverImg = in.readString();
        this.entryStatus = in.readInt();
        this.url = in.readString();
    }

    public String getEntryCode() {
        return entryCode;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getEntryStatus() {
        return entryStatus;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.entryCode);
        dest.writeString(this.name);
        dest.writeString(this.coverImg);
        dest.writeInt(this.entryStatus);
        dest.writeString(this.url);
    }

    public static final Creator<CloudEntryDetailResult> CREATOR = new Creator<CloudEntryDetailResult>() {
        @Override
        public CloudEntryDetailResult createFromParcel(Parcel source) {
            return new CloudEntryDetailResult(source);
        }

        @Override
        public CloudEntryDetailResult[] newArray(int size) {
            return new CloudEntryDetailResult[size];
        }
    };
}
