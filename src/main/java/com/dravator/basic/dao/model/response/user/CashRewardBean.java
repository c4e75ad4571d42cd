/*
 * One cash reward the user received: who gave it, the kind of reward as text, the amount in yuan and
 * the time. The list opens its detail screen with it in the Intent, so it is Parcelable; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRewardBean extends CreateTimeBean {
    private String userName;
    private String cashTypeStr;
    private double money;

    public CashRewardBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CashRewardBean(Parcel in) {
        super(in);
        this.userName = in.readString();
        this.cashTypeStr = in.readString();
        this.money = in.readDouble();
    }

    public String getUserName() {
        return userName;
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public double getMoney() {
        return money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.cashTypeStr);
        dest.writeDouble(this.money);
    }

    public static final Creator<CashRewardBean> CREATOR = new Creator<CashRewardBean>() {
        @Override
        public CashRewardBean createFromParcel(Parcel source) {
            return new CashRewardBean(source);
        }

        @Override
        public CashRewardBean[] newArray(int size) {
            return new CashRewardBean[size];
        }
    };
}
