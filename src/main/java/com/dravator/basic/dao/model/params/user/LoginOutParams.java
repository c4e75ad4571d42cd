/*
 * Parameters for logging out; only the shared base parameters, which carry the user's id, are
 * sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LoginOutParams extends BaseParam {

    public LoginOutParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LoginOutParams(Parcel in) {
        super(in);
    }

    public static final Creator<LoginOutParams> CREATOR = new Creator<LoginOutParams>() {
        @Override
        public LoginOutParams createFromParcel(Parcel source) {
            return new LoginOutParams(source);
        }

        @Override
        public LoginOutParams[] newArray(int size) {
            return new LoginOutParams[size];
        }
    };
}
