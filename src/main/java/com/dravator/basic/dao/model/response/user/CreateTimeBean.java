/*
 * The base of the wallet records that the month-grouped record lists show (coins, rewards, presents,
 * cash, withdrawals): the record's time, by whose month the lists group them. It is Parcelable so
 * that the records can be passed to their detail screen; subclasses parcel this class's part first.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateTimeBean implements Parcelable {
    private String createTime;

    public CreateTimeBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CreateTimeBean(Parcel in) {
        this.createTime = in.readString();
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
    }

    public static final Creator<CreateTimeBean> CREATOR = new Creator<CreateTimeBean>() {
        @Override
        public CreateTimeBean createFromParcel(Parcel source) {
            return new CreateTimeBean(source);
        }

        @Override
        public CreateTimeBean[] newArray(int size) {
            return new CreateTimeBean[size];
        }
    };
}
