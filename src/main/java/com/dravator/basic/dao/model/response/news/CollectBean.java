/*
 * One content the user collected: its title and publish time. Parcelable; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectBean implements Parcelable {

    private String title;
    private String publishTime;

    public CollectBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CollectBean(Parcel in) {
        this.title = in.readString();
        this.publishTime = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
    }

    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
