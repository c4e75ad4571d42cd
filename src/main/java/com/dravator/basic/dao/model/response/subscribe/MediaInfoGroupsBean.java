/*
 * A group a media account belongs to, known by its code (for example yiliaozhuanjia) and shown by
 * its name. It is parceled inside MediaBean and in the group picker's Intent; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfoGroupsBean implements Parcelable {
    private String code;
    private String name;

    public MediaInfoGroupsBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MediaInfoGroupsBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public static final Creator<MediaInfoGroupsBean> CREATOR = new Creator<MediaInfoGroupsBean>() {
        @Override
        public MediaInfoGroupsBean createFromParcel(Parcel source) {
            return new MediaInfoGroupsBean(source);
        }

        @Override
        public MediaInfoGroupsBean[] newArray(int size) {
            return new MediaInfoGroupsBean[size];
        }
    };
}
