/*
 * One record of the user's cash: the kind (cashType 5 money in, others money out) with its text and
 * description, the amount in yuan, the time and whether it was refunded (refundStatus 1). The list
 * opens its detail screen with it in the Intent, so it is Parcelable; the Parcel constructor reads
 * the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRecordBean extends CreateTimeBean {
    private int cashType;
    private String cashTypeStr;
    private String des;
    private double money;
    private int refundStatus;

    public CashRecordBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CashRecordBean(Parcel in) {
        super(in);
        this.cashType = in.readInt();
        this.cashTypeStr = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.refundStatus = in.readInt();
    }

    public int getCashType() {
        return cashType;
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cashType);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.refundStatus);
    }

    public static final Creator<CashRecordBean> CREATOR = new Creator<CashRecordBean>() {
        @Override
        public CashRecordBean createFromParcel(Parcel source) {
            return new CashRecordBean(source);
        }

        @Override
        public CashRecordBean[] newArray(int size) {
            return new CashRecordBean[size];
        }
    };
}
