/*
 * One picture of a live report: the original and thumbnail URLs and whether it is the picture shown
 * now in the picture viewer's strip. The viewer keeps the pictures in saved state, so it is
 * Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveReportPictureBean implements Parcelable {
    private String original;
    private String thumbnail;
    private boolean selected;

    public LiveReportPictureBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LiveReportPictureBean(Parcel in) {
        this.original = in.readString();
        this.thumbnail = in.readString();
        this.selected = in.readByte() != 0;
    }

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.original);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<LiveReportPictureBean> CREATOR = new Creator<LiveReportPictureBean>() {
        @Override
        public LiveReportPictureBean createFromParcel(Parcel source) {
            return new LiveReportPictureBean(source);
        }

        @Override
        public LiveReportPictureBean[] newArray(int size) {
            return new LiveReportPictureBean[size];
        }
    };
}
