/*
 * Parameters for reading or updating the payment password setting: the new password
 * (payPassword); getMap adds it to the map the parent builds. It is not parcelled: the parent's
 * Parcel support carries the rest.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import java.util.HashMap;

import com.dravator.basic.dao.model.params.BaseParam;

public class PaySettingPasswordParams extends BaseParam {
    public String payPassword;

    public PaySettingPasswordParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("payPassword", payPassword);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PaySettingPasswordParams(Parcel in) {
        super(in);
    }

    public static final Creator<PaySettingPasswordParams> CREATOR = new Creator<PaySettingPasswordParams>() {
        @Override
        public PaySettingPasswordParams createFromParcel(Parcel source) {
            return new PaySettingPasswordParams(source);
        }

        @Override
        public PaySettingPasswordParams[] newArray(int size) {
            return new PaySettingPasswordParams[size];
        }
    };
}
