/*
 * Parameters for resetting a forgotten password: the phone number, the SMS code (nonce) and the
 * new password, already encrypted or signed by the caller. getMap adds phone, nonce and pass to
 * the map the parent builds, leaving out phone, nonce and pass when empty. The Parcel data carries
 * phone, nonce and pass in that order after the parent's data, and the Parcel constructor reads
 * them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RetrievePwdParams extends BaseParam {

    private String phone;
    private String nonce;
    private String pass;

    public RetrievePwdParams() {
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

    public String getPass() {
        return this.pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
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
        if (!TextUtils.isEmpty(pass)) {
            map.put("pass", pass);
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
        dest.writeString(this.pass);
    }

    public RetrievePwdParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
        this.pass = in.readString();
    }

    public static final Creator<RetrievePwdParams> CREATOR = new Creator<RetrievePwdParams>() {
        @Override
        public RetrievePwdParams createFromParcel(Parcel source) {
            return new RetrievePwdParams(source);
        }

        @Override
        public RetrievePwdParams[] newArray(int size) {
            return new RetrievePwdParams[size];
        }
    };
}
