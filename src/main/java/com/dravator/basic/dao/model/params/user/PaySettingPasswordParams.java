/*
 * Parameters for reading or updating the payment password setting; only the shared base parameters
 * are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PaySettingPasswordParams extends BaseParam {

    public PaySettingPasswordParams() {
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
