/*
 * Parameters for reading the user's authentication information; only the shared base parameters
 * are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AuthInfoParams extends BaseParam {

    public AuthInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AuthInfoParams(Parcel in) {
        super(in);
    }

    public static final Creator<AuthInfoParams> CREATOR = new Creator<AuthInfoParams>() {
        @Override
        public AuthInfoParams createFromParcel(Parcel source) {
            return new AuthInfoParams(source);
        }

        @Override
        public AuthInfoParams[] newArray(int size) {
            return new AuthInfoParams[size];
        }
    };
}
