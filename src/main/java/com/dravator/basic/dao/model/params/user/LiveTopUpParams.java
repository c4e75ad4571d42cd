/*
 * Parameters for topping up the account balance: the payment channel chosen in the dialog, the pay
 * type ("WXPAY_APP" or "ALIPAY_APP"), the id of the chosen recharge preset, and the user's name
 * and phone. getMap adds channel, payType, rechargeSetId, userName and phone to the map the parent
 * builds, leaving out channel, payType, rechargeSetId, userName and phone when empty. The Parcel
 * data carries channel, payType, rechargeSetId, userName and phone in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveTopUpParams extends BaseParam {

    private String channel;
    private String payType;
    private String rechargeSetId;
    private String userName;
    private String phone;

    public LiveTopUpParams() {
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPayType() {
        return this.payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRechargeSetId() {
        return this.rechargeSetId;
    }

    public void setRechargeSetId(String rechargeSetId) {
        this.rechargeSetId = rechargeSetId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channel)) {
            map.put("channel", channel);
        }
        if (!TextUtils.isEmpty(payType)) {
            map.put("payType", payType);
        }
        if (!TextUtils.isEmpty(rechargeSetId)) {
            map.put("rechargeSetId", rechargeSetId);
        }
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
        dest.writeString(this.payType);
        dest.writeString(this.rechargeSetId);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
    }

    public LiveTopUpParams(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.payType = in.readString();
        this.rechargeSetId = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<LiveTopUpParams> CREATOR = new Creator<LiveTopUpParams>() {
        @Override
        public LiveTopUpParams createFromParcel(Parcel source) {
            return new LiveTopUpParams(source);
        }

        @Override
        public LiveTopUpParams[] newArray(int size) {
            return new LiveTopUpParams[size];
        }
    };
}
