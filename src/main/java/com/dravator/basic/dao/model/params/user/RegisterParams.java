/*
 * Parameters for registering with a phone number: the phone, the SMS code (nonce) and the
 * password, already encrypted or signed by the caller. getMap adds phone, nonce and password to
 * the map the parent builds, leaving out phone, nonce and password when empty. The Parcel data
 * carries phone, nonce and password in that order after the parent's data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RegisterParams extends BaseParam {

    private String phone;
    private String nonce;
    private String password;

    public RegisterParams() {
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(nonce)) {
            map.put("nonce", nonce);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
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
        dest.writeString(this.nonce);
        dest.writeString(this.password);
    }

    public RegisterParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
        this.password = in.readString();
    }

    public static final Creator<RegisterParams> CREATOR = new Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel source) {
            return new RegisterParams(source);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}
