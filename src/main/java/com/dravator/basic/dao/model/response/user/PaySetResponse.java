/*
 * The user's withdrawal settings: whether Alipay and WeChat are bound (status 0 not bound) with the
 * account and name to show, and whether a payment password is set (hasPwd 0 not set). Screens pass
 * it in Intents, so it is Parcelable; the Parcel constructor reads the fields in the order
 * writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySetResponse extends BaseResponse {
    private int aliStatus;
    private String aliAccount;
    private int wechatStatus;
    private String wechatName;
    private int hasPwd;

    public PaySetResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PaySetResponse(Parcel in) {
        super(in);
        this.aliStatus = in.readInt();
        this.aliAccount = in.readString();
        this.wechatStatus = in.readInt();
        this.wechatName = in.readString();
        this.hasPwd = in.readInt();
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public String getWechatName() {
        return wechatName;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.aliStatus);
        dest.writeString(this.aliAccount);
        dest.writeInt(this.wechatStatus);
        dest.writeString(this.wechatName);
        dest.writeInt(this.hasPwd);
    }

    public static final Creator<PaySetResponse> CREATOR = new Creator<PaySetResponse>() {
        @Override
        public PaySetResponse createFromParcel(Parcel source) {
            return new PaySetResponse(source);
        }

        @Override
        public PaySetResponse[] newArray(int size) {
            return new PaySetResponse[size];
        }
    };
}
