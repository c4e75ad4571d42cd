/*
 * One record of the user's coins: objValue 1 a reward the user gave (des names what was rewarded),
 * otherwise a top-up of money yuan; the coins it moved and the time. The record list opens its
 * detail screen with it in the Intent, so it is Parcelable; the Parcel constructor reads the fields
 * in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRecordBean extends CreateTimeBean {
    private int objValue;
    private String des;
    private double money;
    private int coinNumber;

    public CoinRecordBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CoinRecordBean(Parcel in) {
        super(in);
        this.objValue = in.readInt();
        this.des = in.readString();
        this.money = in.readDouble();
        this.coinNumber = in.readInt();
    }

    public int getObjValue() {
        return objValue;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.objValue);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.coinNumber);
    }

    public static final Creator<CoinRecordBean> CREATOR = new Creator<CoinRecordBean>() {
        @Override
        public CoinRecordBean createFromParcel(Parcel source) {
            return new CoinRecordBean(source);
        }

        @Override
        public CoinRecordBean[] newArray(int size) {
            return new CoinRecordBean[size];
        }
    };
}
