/*
 * Parameters for logging in with phone number and SMS verification code, with the push client id
 * as deviceToken. getMap adds phone, authCode and deviceToken to the map the parent builds,
 * leaving out phone, authCode and deviceToken when empty. The Parcel data carries phone, authCode
 * and deviceToken in that order after the parent's data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginByCodeParams extends BaseParam {

    private String phone;
    private String authCode;
    private String deviceToken;

    public LoginByCodeParams() {
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(authCode)) {
            map.put("authCode", authCode);
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            map.put("deviceToken", deviceToken);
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
        dest.writeString(this.phone);
        dest.writeString(this.authCode);
        dest.writeString(this.deviceToken);
    }

    public LoginByCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.authCode = in.readString();
        this.deviceToken = in.readString();
    }

    public static final Creator<LoginByCodeParams> CREATOR = new Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel source) {
            return new LoginByCodeParams(source);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}
