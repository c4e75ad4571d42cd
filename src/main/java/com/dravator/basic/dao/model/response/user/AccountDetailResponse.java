/*
 * The user's wallet: coins earned (coin) and left to draw (balanceCoin), cash earned (money) and
 * left to draw (balance). Screens pass it in Intents, so it is Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AccountDetailResponse extends BaseResponse {
    private int coin;
    private int balanceCoin;
    private double money;
    private double balance;

    public AccountDetailResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AccountDetailResponse(Parcel in) {
        super(in);
        this.coin = in.readInt();
        this.balanceCoin = in.readInt();
        this.money = in.readDouble();
        this.balance = in.readDouble();
    }

    public int getCoin() {
        return coin;
    }

    public int getBalanceCoin() {
        return balanceCoin;
    }

    public double getMoney() {
        return money;
    }

    public double getBalance() {
        return balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coin);
        dest.writeInt(this.balanceCoin);
        dest.writeDouble(this.money);
        dest.writeDouble(this.balance);
    }

    public static final Creator<AccountDetailResponse> CREATOR = new Creator<AccountDetailResponse>() {
        @Override
        public AccountDetailResponse createFromParcel(Parcel source) {
            return new AccountDetailResponse(source);
        }

        @Override
        public AccountDetailResponse[] newArray(int size) {
            return new AccountDetailResponse[size];
        }
    };
}
