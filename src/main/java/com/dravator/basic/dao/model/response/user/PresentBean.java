/*
 * One gift received in a live room: who sent it, when, the gift's name, icon and price in coins and
 * how many were sent. The record list opens its detail screen with it in the Intent, so it is
 * Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentBean extends CreateTimeBean {
    /** The gift's id in the live's gift list (sent as presentId). */
    public String id;
    private String userName;
    private String presentName;
    private String presentIcon;
    private int presentPrice;
    private int presentNum;

    public PresentBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PresentBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userName = in.readString();
        this.presentName = in.readString();
        this.presentIcon = in.readString();
        this.presentPrice = in.readInt();
        this.presentNum = in.readInt();
    }

    public String getUserName() {
        return userName;
    }

    public String getPresentName() {
        return presentName;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public int getPresentNum() {
        return presentNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.presentName);
        dest.writeString(this.presentIcon);
        dest.writeInt(this.presentPrice);
        dest.writeInt(this.presentNum);
    }

    public static final Creator<PresentBean> CREATOR = new Creator<PresentBean>() {
        @Override
        public PresentBean createFromParcel(Parcel source) {
            return new PresentBean(source);
        }

        @Override
        public PresentBean[] newArray(int size) {
            return new PresentBean[size];
        }
    };
}
