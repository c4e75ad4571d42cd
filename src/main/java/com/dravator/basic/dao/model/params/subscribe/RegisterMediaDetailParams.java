/*
 * Parameters for loading the detail of the user's registered media account; only the shared base
 * parameters are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries
 * it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RegisterMediaDetailParams extends BaseParam {

    public RegisterMediaDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RegisterMediaDetailParams(Parcel in) {
        super(in);
    }

    public static final Creator<RegisterMediaDetailParams> CREATOR = new Creator<RegisterMediaDetailParams>() {
        @Override
        public RegisterMediaDetailParams createFromParcel(Parcel source) {
            return new RegisterMediaDetailParams(source);
        }

        @Override
        public RegisterMediaDetailParams[] newArray(int size) {
            return new RegisterMediaDetailParams[size];
        }
    };
}
