/*
 * Parameters for logging in with phone number and password; the password arrives already encrypted
 * or encoded. deviceToken is the push client id, so the server can route pushes to this device.
 * getMap adds phone, password and deviceToken to the map the parent builds, leaving out phone,
 * password and deviceToken when empty. The Parcel data carries phone, password and deviceToken in
 * that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginParams extends BaseParam {

    private String phone;
    private String password;
    private String deviceToken;

    public LoginParams() {
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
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
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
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
        dest.writeString(this.password);
        dest.writeString(this.deviceToken);
    }

    public LoginParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.password = in.readString();
        this.deviceToken = in.readString();
    }

    public static final Creator<LoginParams> CREATOR = new Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel source) {
            return new LoginParams(source);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}
