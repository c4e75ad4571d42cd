/*
 * One withdrawal of the user: the channel it was paid to, the amount in yuan and the review and
 * payment states. The list opens its detail screen with it in the Intent, so it is Parcelable; the
 * Parcel constructor reads the fields in the order writeToParcel writes them, after the
 * CreateTimeBean part.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawDetailBean extends CreateTimeBean {
    private String payChannel;
    private double money;
    private int examineStatus;
    private int status;

    public DrawDetailBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DrawDetailBean(Parcel in) {
        super(in);
        this.payChannel = in.readString();
        this.money = in.readDouble();
        this.examineStatus = in.readInt();
        this.status = in.readInt();
    }

    public String getPayChannel() {
        return payChannel;
    }

    public double getMoney() {
        return money;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.payChannel);
        dest.writeDouble(this.money);
        dest.writeInt(this.examineStatus);
        dest.writeInt(this.status);
    }

    public static final Creator<DrawDetailBean> CREATOR = new Creator<DrawDetailBean>() {
        @Override
        public DrawDetailBean createFromParcel(Parcel source) {
            return new DrawDetailBean(source);
        }

        @Override
        public DrawDetailBean[] newArray(int size) {
            return new DrawDetailBean[size];
        }
    };
}
